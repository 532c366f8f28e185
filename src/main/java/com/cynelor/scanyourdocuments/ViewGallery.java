/*
 * Browses the saved JPGs one at a time and acts on the one on screen together with its PDF twin.
 * onCreate lists the JPG folder once into files, and next and previous move indexScreenshot
 * through that array, show the image and label it with the PDF name. Delete, rename and send act
 * only once indexScreenshot is at least 0, and they derive the PDF path by swapping JPG/ for PDF/
 * and jpg for pdf. Delete and rename restart the activity so the list is read again.
 */
package com.cynelor.scanyourdocuments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ViewGallery extends Activity {
	/**
	 * The index of the file on screen, -1 while none has been shown.
	 */
	int indexScreenshot = -1;
	/**
	 * The JPG folder; rename builds the new names from it.
	 */
	String storagePath = null;
	File storageDir;
	/**
	 * Filled only in onCreate and never null afterwards; changes on disk show up only after the
	 * activity restarts.
	 */
	File[] files;
	ImageView MyImageView;
	TextView text;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewgallery);

		Button btn_nextScreenshot = (Button) findViewById(R.id.next_screenshot);
		btn_nextScreenshot.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// With no files, MyImageView was never looked up, so returning here keeps it
				// untouched.
				if (files.length == 0) {
				} else {
					// On the last file the index stays there.
					if (indexScreenshot >= files.length-1) { 
					} else {
						indexScreenshot++;
						String imgName = "";
						try {
							String fileNamePath = String.valueOf(files[indexScreenshot]);
							// The marker is 25 characters long, so index+26-1 starts right after
							// it: .../scan_your_documents/JPG/a.jpg gives a.jpg, then a.pdf.
							int index = fileNamePath.indexOf("/scan_your_documents/JPG/");										
							imgName = fileNamePath.substring(index + 26-1);			
							imgName = imgName.substring(0, imgName.length() - 3) + "pdf";	
						} 
						catch (Exception e){

						}
						text.setText(imgName);		
						try {
							// The image is decoded straight from the file path each time it is
							// shown.
							Drawable d = Drawable.createFromPath(files[indexScreenshot].toString());
							MyImageView.setImageDrawable(d);
						} catch (Exception e) {
						}
					}
				}
			}

		});

		Button btn_previousScreenshot = (Button) findViewById(R.id.previous_screenshot);
		btn_previousScreenshot.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (files.length == 0) {
				} else {
					// On the first file, or before any is shown, the index stays.
					if (indexScreenshot <= 0) {
					} 
					else {
						// Same label and image steps as the next button, one file back.
						indexScreenshot--;
						String imgName = "";
						try {
							String fileNamePath = String.valueOf(files[indexScreenshot]);
							int index = fileNamePath.indexOf("/scan_your_documents/JPG/");										
							imgName = fileNamePath.substring(index + 26-1);			
							imgName = imgName.substring(0, imgName.length() - 3) + "pdf";	
						} 
						catch (Exception e){

						}
						
						text.setText(imgName);					
						try {
							Drawable d = Drawable.createFromPath(files[indexScreenshot]
									.toString());
							MyImageView.setImageDrawable(d);

						} catch (Exception e) {
						}
					}
				}
			}
		});

		Button btn_contact = (Button) findViewById(R.id.button_contact);
		btn_contact.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						ViewGallery.this);
				// The dialog only shows text; the OK button with a null listener just closes it.
				String strContactText = getResources().getString(R.string.contactUs);
				strContactText = strContactText +"\n\n info@mail.example  \n\n help@mail.example";
				builder1.setMessage(strContactText);
				builder1.setCancelable(true);
				builder1.setPositiveButton("OK", null);

				AlertDialog alert11 = builder1.create();
				alert11.show();

			}
		});

		Button btn_delete = (Button) findViewById(R.id.button_delete);
		btn_delete.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// indexScreenshot stays -1 until next is pressed, so nothing is deleted before a
				// file is shown.
				if (indexScreenshot < 0) {
				} else {
					String path = String.valueOf(files[indexScreenshot]);
					// Splits at the first JPG/: for .../scan_your_documents/JPG/a.jpg, prePart is
					// .../scan_your_documents/, additionalPart is a. and the result is
					// .../scan_your_documents/PDF/a.pdf.
					int ind = path.indexOf("JPG/");
					String prePart = path.substring(0, ind);
					String desPart = path.substring(ind + 4);
					String additionalPart = desPart.substring(0,	desPart.length() - 3);
					final String pdfTodelete = prePart + "PDF/" + additionalPart
							+ "pdf";
				
					AlertDialog.Builder builder1 = new AlertDialog.Builder(ViewGallery.this);
					String strDeleteText = getResources().getString(R.string.deleteImage);
					builder1.setMessage(strDeleteText);
					builder1.setCancelable(true);
					builder1.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									try {
										File fdelete = new File(
												files[indexScreenshot]
														.toString());
										// The results of both deletes are ignored, so a missing
										// PDF is simply passed over.
										fdelete.delete();
										File pdfFdelete = new File(pdfTodelete);
										pdfFdelete.delete();
										// files is only built in onCreate, so the activity starts
										// itself afresh and finishes this copy to drop the deleted
										// entry.
										Intent i = new Intent(ViewGallery.this,
												ViewGallery.class);
										startActivity(i);
										finish();
									} catch (Exception i) {

									}
								}
							});
					builder1.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

					AlertDialog alert11 = builder1.create();
					alert11.show();
				}
			}
		});

		Button btn_rename = (Button) findViewById(R.id.button_rename);
		btn_rename.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (indexScreenshot < 0) {
				} else {
					
					
					final String path = String.valueOf(files[indexScreenshot]);
					int ind = path.indexOf("JPG/");
					String prePart = path.substring(0, ind);
					String desPart = path.substring(ind + 4);
					String additionalPart = desPart.substring(0,desPart.length() - 3);
					final String pdfPath = prePart + "PDF/" + additionalPart
							+ "pdf";
					
					// file extension (with dot) of the image, e.g. ".jpg"
					final String extension = path.substring(pdfPath.length()-4);
				

					AlertDialog.Builder builder = new AlertDialog.Builder(
							ViewGallery.this);
					builder.setTitle("Title");

					final EditText input = new EditText(ViewGallery.this);
					input.setInputType(InputType.TYPE_CLASS_TEXT);
					builder.setView(input);

					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									String m_Text = input.getText().toString();
									// A name of zero or one character does nothing and the dialog
									// just closes. Otherwise the text is used as typed, giving
									// m_Text plus the old extension in the JPG folder and
									// m_Text.pdf in the PDF folder.
									if (m_Text.length() > 1) {
										File oldFile = new File(path);
										File newFile = new File(storagePath
												+ m_Text + extension);
										oldFile.renameTo(newFile);
										
										File oldpdfFile = new File(pdfPath);
										File newpdfFile = new File(storagePath.substring(0, storagePath.length()-4) + "PDF/" + m_Text + ".pdf");
										oldpdfFile.renameTo(newpdfFile);
										
										// Restarting rereads the folder, so the list shows the new
										// name.
										Intent i = new Intent(ViewGallery.this,
												ViewGallery.class);
										startActivity(i);
										finish();
									}
								}
							});
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});

					builder.show();

				}
			}
		});

		Button btn_send = (Button) findViewById(R.id.button_send);
		btn_send.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (indexScreenshot < 0) {
					
				} else {

					// Same JPG-to-PDF path swap as in delete and rename.
					String path = String.valueOf(files[indexScreenshot]);
					int ind = path.indexOf("JPG/");
					String prePart = path.substring(0, ind);
					String desPart = path.substring(ind + 4);
					String additionalPart = desPart.substring(0,	desPart.length() - 3);
					String pdfPath = prePart + "PDF/" + additionalPart
							+ "pdf";
					try {
						
						Intent sendIntent = new Intent(Intent.ACTION_SEND);
						sendIntent.putExtra("sms_body", "default content");
						Uri uri = Uri.parse("file://" + pdfPath);
						sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
						sendIntent.setType("vnd.android-dir/mms-sms");
						ViewGallery.this.startActivity(sendIntent);
						
					} catch (Exception e) {
					}
				}
			}
		});


		// The folder is created if missing, so on a fresh install the listing finds an empty
		// folder rather than none.
		storagePath = Environment.getExternalStorageDirectory().getPath()
				+ "/DCIM/scan_your_documents/JPG/";
		storageDir = new File(storagePath);
		storageDir.mkdirs();
		
		text = (TextView) findViewById(R.id.textview_location);

		// Every click handler reads files.length, so this must be set in onCreate. Browse order is
		// whatever listFiles returns; a folder that cannot be listed gives an empty list.
		files = (new File(storagePath)).listFiles();
		if (files == null) {
			files = new File[0];
		}
		if (files.length == 0) {
					
			
		} else {
			// Looked up only when there are files; with none, every handler that would use it
			// returns first.
			MyImageView = (ImageView) findViewById(R.id.ImageViewPreview);
		}				

	}	

}
