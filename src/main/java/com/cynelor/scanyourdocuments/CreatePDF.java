/*
 * Builds the PDF within its constructor. It opens an iText document on a file in the PDF folder
 * beside the JPG folder, adds the JPG read back from disk as the only image, and closes it.
 */
package com.cynelor.scanyourdocuments;

import android.content.Context;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a one-page PDF holding the given JPG, named like it. A failure is shown in a toast.
 */
public class CreatePDF{
	Context context;
	File file;
	private Button createPDF;
	private Button openPDF;
	
	public CreatePDF(File fileName, Context c){
		file = fileName;
		try {
			Document document = new Document();
			String storagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/scan_your_documents/PDF/";
			File storageDir = new File(storagePath);
			storageDir.mkdirs();
			// Cutting the last three characters keeps the dot, so N.jpg becomes N.pdf.
			PdfWriter.getInstance(document, new FileOutputStream(storagePath +
					file.getName().substring(0, file.getName().length() - 3) +"pdf"));
			document.open();
			Image img = Image.getInstance(file.getPath());			
			// The image is stretched to 500 by 700 whatever the photo's shape.
			img.scaleAbsoluteWidth(500);
			img.scaleAbsoluteHeight(700);			
			document.add(img);
			document.close();
		}
		catch (Exception i) {
			Toast.makeText(c, "The PDF could not be saved.", Toast.LENGTH_LONG).show();
		}
	}
}
