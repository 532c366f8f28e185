/*
 * Photographs a page and saves it as a timestamped JPG and a matching one-page PDF. The camera
 * opens on create and from the retake button, and onActivityResult stores each returned bitmap in
 * theImage and shows it. The save button writes theImage to the external DCIM folder, then passes
 * that file to CreatePDF.
 */
package com.cynelor.scanyourdocuments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Capture extends Activity{
	ImageView iv =null;
	String storagePath =null;
	File storageDir;
	Bitmap theImage = null;
	Bitmap bmp;
	String fileEncoding;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		iv = (ImageView)findViewById(R.id.imageView);
		Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, 0);
		
		
		Button btn_takeAnotherPhoto = (Button) findViewById(R.id.takeAnotherPhoto);
		btn_takeAnotherPhoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, 0);

			}
		});
		
	    Button btn_saveImage = (Button) findViewById(R.id.saveImage);
	    btn_saveImage.setOnClickListener(new OnClickListener() {			
			public void onClick(View v) {
				
				storagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/scan_your_documents/JPG/";
				storageDir = new File(storagePath);
				storageDir.mkdirs();
				// Names look like hour_minute_second___day_month_year, so two saves within one
				// second map to the same file name.
				SimpleDateFormat sdf = new SimpleDateFormat("HH_mm_ss___dd_MM_yyyy");
				String currentDateandTime = sdf.format(new Date());
				fileEncoding = "jpg"; 
				File file = new File(storagePath, currentDateandTime+"."+fileEncoding);
				try {
					// If no photo has come back yet, theImage is null and the compress call
					// throws, so the catch shows the failure toast and no PDF is made.
					OutputStream fOut = new FileOutputStream(file);
					if (fileEncoding == "jpg"){
						theImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					}
					else if (fileEncoding == "png"){
						theImage.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					}
					fOut.flush();
					fOut.close();
					String whereSaveIs =  getResources().getString(R.string.whereSaved);
					// Dropping the last four characters turns the folder ending JPG/ into its
					// parent, so for a name N the toast shows .../scan_your_documents/PDF/N.pdf,
					// the path CreatePDF writes next.
					whereSaveIs = whereSaveIs + "\n\n"+storagePath.substring(0, storagePath.length()-4) + "PDF/" +currentDateandTime+".pdf";
					Toast.makeText(Capture.this, whereSaveIs  , Toast.LENGTH_LONG).show();					
				} 
				catch (Exception e) {
					Toast.makeText(Capture.this, "The photo could not be saved.", Toast.LENGTH_LONG).show();	
					return;
				}

				Context context = getApplicationContext();
				// CreatePDF reads the JPG back from disk, so this must come after the stream is
				// closed, and is skipped when the write failed.
				new CreatePDF(file,context);			
			}
		});
	}	
	  
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		if (requestCode == 0)
		{
			try{
				// Request code 0 matches both camera launches. The reply carries its bitmap under
				// the data extra; a cancelled shot gives no data, the exception is swallowed and
				// the previous image stays.
				theImage = (Bitmap)data.getExtras().get("data");
				iv.setImageBitmap(theImage);
			}
			catch (Exception e)
			{
			}
		}	
	}
	static ImageView img;
	static Bitmap bt;
	static byte[] bArray;
	static Image image;
	
}
