/*
 * Shows a themed screen with a toolbar up button and one image that opens an app-store details
 * page through a market: URI. The theme comes from a stored night-mode flag, and each lifecycle
 * callback writes a line to the log under the shared States tag.
 */
package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

public class another_apps extends BaseActivity {

	// Для отлавливания методов lifecycle
	final String TAG = "States";

	// Цвет тем.
	SharedPrefColor sharedpref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView, otherwise the views
		// inflate with the default theme.
		sharedpref = new SharedPrefColor(this);
		if (sharedpref.loadNightModeState()) {
			setTheme(R.style.DarkAppThemeNoBar);
		} else {
			setTheme(R.style.AppThemeNoBar);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.another_apps);

		initToolbar(true);
		enableUpButton();

		final ImageView mBtnGermanApp = (ImageView) findViewById(R.id.german_app);

		mBtnGermanApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If no installed app handles the market: URI, startActivity throws; the catch
				// prints the error and the tap does nothing.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=za.deu.teach.business"));
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Log.d(TAG, "another_apps: onCreate()");
	}

	// Чтобы обработать кнопку «Назад» в ActionBar просто переопределите callback метод onOptionsItemSelected().
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar up arrow arrives as android.R.id.home and is handled like Back: it closes
		// this screen and returns true so the event counts as consumed.
		case android.R.id.home:
			super.onBackPressed();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// finish() after the default back handling makes sure this activity is closed.
		super.onBackPressed();
		finish();
	}

	//******************************************************************
	// Lifecycle
	//******************************************************************
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "another_apps: onRestart()");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "another_apps: onStart()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "another_apps: onResume()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "another_apps: onPause()");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "another_apps: onStop()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "another_apps: onDestroy()");
	}
}
