/*
 * Robolectric tests for ViewGallery, run against paired empty files in the JPG and PDF folders
 * under DCIM/scan_your_documents. Helpers create the files before setup, so the activity lists
 * them when it starts. Other helpers click views and dialog buttons. The tests step through files
 * with next and previous, then check delete, rename, send and contact. They also check that
 * actions do nothing until a file is shown, and that the gallery opens empty when its folder
 * cannot be listed.
 */
package com.cynelor.scanyourdocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewGalleryTest {
	/**
	 * The same root is used by Capture, so these paths match what saving a photo produces.
	 */
	private final File root = new File(Environment.getExternalStorageDirectory(), "DCIM/scan_your_documents");

	/**
	 * The files are created before the activity is built because the gallery reads the folder
	 * during setup. A file added later would not be listed.
	 */
	private ViewGallery open(String... names) throws Exception {
		new File(root, "JPG").mkdirs();
		new File(root, "PDF").mkdirs();
		for (String name : names) {
			new FileOutputStream(new File(root, "JPG/" + name + ".jpg")).close();
			new FileOutputStream(new File(root, "PDF/" + name + ".pdf")).close();
		}
		return Robolectric.buildActivity(ViewGallery.class).setup().get();
	}

	private static String base(File jpg) {
		return jpg.getName().replace(".jpg", "");
	}

	private File pdf(String base) {
		return new File(root, "PDF/" + base + ".pdf");
	}

	private static void click(ViewGallery gallery, int id) {
		gallery.findViewById(id).performClick();
	}

	/**
	 * Idling the main looper runs any work the dialog button posted, such as file moves or
	 * restarts, before the test asserts.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * None of delete, rename or send may open a dialog or start an activity while no file is
	 * shown.
	 */
	private static void assertNothingHappens(ViewGallery gallery) {
		for (int id : new int[] {R.id.button_delete, R.id.button_rename, R.id.button_send}) {
			click(gallery, id);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(gallery).getNextStartedActivity());
	}

	@Test
	public void nextAndPreviousShowEachPdfNameAndStopAtTheEnds() throws Exception {
		ViewGallery gallery = open("A", "B");
		TextView label = gallery.findViewById(R.id.textview_location);
		// The expected labels come from gallery.files rather than from "A" and "B", so the test
		// does not depend on the order in which the folder is listed.
		String first = base(gallery.files[0]) + ".pdf", second = base(gallery.files[1]) + ".pdf";
		// Trace: nothing is shown at first; next shows files[0], next shows files[1], a third next
		// stays on files[1], previous goes back to files[0], and another previous stays there.
		int[] presses = {R.id.next_screenshot, R.id.next_screenshot, R.id.next_screenshot,
				R.id.previous_screenshot, R.id.previous_screenshot};
		String[] shown = {first, second, second, first, first};
		for (int i = 0; i < presses.length; i++) {
			click(gallery, presses[i]);
			assertEquals("press " + i, shown[i], label.getText().toString());
		}
	}

	@Test
	public void deleteAsksAndRemovesTheShownPairOnYesOnly() throws Exception {
		ViewGallery gallery = open("A", "B");
		// After one next, files[0] is the shown file, so it is the pair delete must act on.
		File shown = gallery.files[0], other = gallery.files[1];
		click(gallery, R.id.next_screenshot);
		click(gallery, R.id.button_delete);
		assertEquals(gallery.getString(R.string.deleteImage),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Answering no must keep both the JPG and the PDF, and must not reload the gallery.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shown.exists() && pdf(base(shown)).exists());
		assertNull(shadowOf(gallery).getNextStartedActivity());

		click(gallery, R.id.button_delete);
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.exists() || pdf(base(shown)).exists());
		assertTrue(other.exists() && pdf(base(other)).exists());
		// After a yes, both files of the shown pair are removed and ViewGallery is started again
		// to relist the folder; the other pair stays.
		assertEquals(ViewGallery.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void renameMovesTheShownPairAndReloadsOnce() throws Exception {
		ViewGallery gallery = open("A", "B");
		File shown = gallery.files[0];
		click(gallery, R.id.next_screenshot);
		click(gallery, R.id.button_rename);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("x");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shown.exists() && pdf(base(shown)).exists());
		assertNull(shadowOf(gallery).getNextStartedActivity());

		click(gallery, R.id.button_rename);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("renamed");
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.exists() || pdf(base(shown)).exists());
		assertTrue(new File(root, "JPG/renamed.jpg").exists() && pdf("renamed").exists());
		assertEquals(ViewGallery.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
		// A valid rename starts exactly one reload, so the second getNextStartedActivity finds
		// nothing.
		assertNull(shadowOf(gallery).getNextStartedActivity());
	}

	@Test
	public void sendHandsOnTheShownPdf() throws Exception {
		ViewGallery gallery = open("A", "B");
		click(gallery, R.id.next_screenshot);
		click(gallery, R.id.button_send);
		Intent sent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("vnd.android-dir/mms-sms", sent.getType());
		assertEquals(Uri.parse("file://" + pdf(base(gallery.files[0])).getPath()),
				sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void contactShowsTheAddresses() throws Exception {
		ViewGallery gallery = open();
		click(gallery, R.id.button_contact);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// The message begins with the contactUs string, and the two expected contact strings
		// follow it.
		assertTrue(message.startsWith(gallery.getString(R.string.contactUs)));
		assertTrue(message.contains("info@mail.example") && message.contains("help@mail.example"));
	}

	@Test
	public void actionsWaitForAShownFile() throws Exception {
		// With no files, next and previous leave the label empty and keep every action disabled.
		ViewGallery empty = open();
		click(empty, R.id.next_screenshot);
		click(empty, R.id.previous_screenshot);
		assertEquals("", ((TextView) empty.findViewById(R.id.textview_location)).getText().toString());
		assertNothingHappens(empty);

		ViewGallery gallery = open("A");
		// With one file, pressing previous first does not show a file, so the actions still do
		// nothing.
		click(gallery, R.id.previous_screenshot);
		assertNothingHappens(gallery);
	}

	@Test
	public void unlistableFolderOpensAnEmptyGallery() throws Exception {
		root.mkdirs();
		// A plain file named JPG makes File.listFiles return null for that path, and the gallery
		// must still open with no files instead of crashing.
		new FileOutputStream(new File(root, "JPG")).close();
		ViewGallery gallery = Robolectric.buildActivity(ViewGallery.class).setup().get();
		click(gallery, R.id.next_screenshot);
		assertNothingHappens(gallery);
	}
}
