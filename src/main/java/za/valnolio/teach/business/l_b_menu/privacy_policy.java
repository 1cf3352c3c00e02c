/*
 * Shows one of three static documents, chosen by the information_documents extra on the launching
 * intent: policy, terms and QA each set their own title and layout. The theme is picked from the
 * stored night-mode flag before anything inflates, and toolbar setup runs after the chosen layout
 * is set.
 */
package za.valnolio.teach.business.l_b_menu;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

public class privacy_policy extends BaseActivity {

	// Для отлавливания методов lifecycle
	final String TAG = "States";

	// Цвет тем.
	SharedPrefColor sharedpref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		sharedpref = new SharedPrefColor(this);
		// The flag is read before super.onCreate so the chosen theme applies to every view
		// inflated below.
		if (sharedpref.loadNightModeState()) {
			setTheme(R.style.DarkAppThemeNoBar);
		} else {
			setTheme(R.style.AppThemeNoBar);
		}
		super.onCreate(savedInstanceState);

		// The comparison is exact and case-sensitive, so a caller must pass one of these three
		// strings as written.
		String information = getIntent().getStringExtra("information_documents");

		if (information.equals("policy")) {
			setTitle("Политика конфиденциальности");
			setContentView(R.layout.privacy_policy_screen);
		} else if (information.equals("terms")) {
			setTitle("Пользовательское соглашение");
			setContentView(R.layout.terms_of_use_screen);
		} else if (information.equals("QA")) {
			setTitle("Часто задаваемые вопросы");
			setContentView(R.layout.qa_screen);
		}

		initToolbar(true);
		enableUpButton();
		Log.d(TAG, "information: onCreate()");
	}

	// Чтобы обработать кнопку «Назад» в ActionBar просто переопределите callback метод onOptionsItemSelected().
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow closes this document and returns to the screen that launched it, marking
		// the item as handled.
		case android.R.id.home:
			super.onBackPressed();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	//******************************************************************
	// Lifecycle
	//******************************************************************
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "information: onRestart()");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "information: onStart()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "information: onResume()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "information: onPause()");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "information: onStop()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "information: onDestroy()");
	}
}
