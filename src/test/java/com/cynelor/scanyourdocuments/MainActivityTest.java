/*
 * Robolectric test that clicks both launcher buttons and checks which activity each one started.
 * Each click leaves one started intent on the shadow.
 */
package com.cynelor.scanyourdocuments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void buttonsOpenCaptureAndGallery() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.takePhoto).performClick();
		// getNextStartedActivity consumes the intent, so the second check sees only the gallery
		// intent.
		assertEquals(Capture.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.viewGallery).performClick();
		assertEquals(ViewGallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
