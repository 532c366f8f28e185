/*
 * Inflates the main layout and gives each of its two buttons a click listener that starts another
 * screen through an explicit intent; nothing comes back to this screen.
 */
package com.cynelor.scanyourdocuments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The launcher screen: opens Capture or ViewGallery.
 */
public class MainActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The buttons are looked up only after setContentView, because findViewById finds nothing
		// before a layout is set.
		Button btn_takePhoto = (Button) findViewById(R.id.takePhoto);
		btn_takePhoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Capture.class));
			}
		});

		Button btn_viewGallery = (Button) findViewById(R.id.viewGallery);
		btn_viewGallery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ViewGallery.class));
			}
		});
	}
}
