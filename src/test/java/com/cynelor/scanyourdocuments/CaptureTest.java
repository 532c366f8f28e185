/*
 * Robolectric tests that drive Capture through its camera request, the results it receives, its
 * save button and the CreatePDF helper. Each test builds a fresh activity with setup(), which
 * already triggers the first photo request. The tests then check the shown bitmap, the JPG and PDF
 * written under DCIM/scan_your_documents, and the toasts that report success or failure.
 */
package com.cynelor.scanyourdocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
	/**
	 * Puts the bitmap under the "data" extra, the key under which a camera ACTION_IMAGE_CAPTURE
	 * result carries its thumbnail.
	 */
	private static Intent photo(Bitmap bitmap) {
		return new Intent().putExtra("data", bitmap);
	}

	@Test
	public void cameraResultShowsAndAnotherReplacesIt() {
		Capture capture = Robolectric.buildActivity(Capture.class).setup().get();
		ShadowActivity shadow = shadowOf(capture);
		// Capture asks for a photo as soon as it is set up, so a request is already pending here,
		// with request code 0.
		ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
		assertEquals(0, asked.requestCode);
		Bitmap first = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(asked.intent, Activity.RESULT_OK, photo(first));
		ImageView iv = capture.findViewById(R.id.imageView);
		assertSame(first, ((BitmapDrawable) iv.getDrawable()).getBitmap());

		capture.findViewById(R.id.takeAnotherPhoto).performClick();
		asked = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
		// A cancelled result with no data must leave the earlier bitmap on screen rather than
		// clear it or crash.
		shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		assertSame(first, ((BitmapDrawable) iv.getDrawable()).getBitmap());
		Bitmap second = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		// The same request can be answered again, and a later OK result replaces the shown bitmap.
		shadow.receiveResult(asked.intent, Activity.RESULT_OK, photo(second));
		assertSame(second, ((BitmapDrawable) iv.getDrawable()).getBitmap());
	}

	@Test
	public void saveWritesJpgAndOnePagePdf() throws Exception {
		Capture capture = Robolectric.buildActivity(Capture.class).setup().get();
		ShadowActivity shadow = shadowOf(capture);
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo(bitmap));
		capture.findViewById(R.id.saveImage).performClick();

		File root = new File(Environment.getExternalStorageDirectory(), "DCIM/scan_your_documents");
		File[] jpgs = new File(root, "JPG").listFiles();
		assertEquals(1, jpgs.length);
		String name = jpgs[0].getName();
		// The file name must be three two-digit groups, three underscores, two two-digit groups
		// and a four-digit group, ending in .jpg.
		assertTrue(name, name.matches("\\d\\d_\\d\\d_\\d\\d___\\d\\d_\\d\\d_\\d{4}\\.jpg"));
		assertTrue(jpgs[0].length() > 0);
		// The PDF shares the JPG's base name, and the success toast ends with its path.
		File pdf = new File(root, "PDF/" + name.replace(".jpg", ".pdf"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(pdf.getPath()));
		PdfReader reader = new PdfReader(pdf.getPath());
		assertEquals(1, reader.getNumberOfPages());
		// " Do" is the PDF operator that paints an XObject, so its presence shows that the image
		// was drawn on the single page.
		assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains(" Do"));
	}

	@Test
	public void saveWithoutPhotoDoesNotCrash() {
		// Saving before any photo has arrived must show a toast instead of throwing.
		Capture capture = Robolectric.buildActivity(Capture.class).setup().get();
		capture.findViewById(R.id.saveImage).performClick();
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pdfFailureIsShown() {
		Capture capture = Robolectric.buildActivity(Capture.class).setup().get();
		// The CreatePDF constructor does the work itself, so a missing source JPG must surface as
		// a toast on the given activity.
		new CreatePDF(new File(Environment.getExternalStorageDirectory(), "missing.jpg"), capture);
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
