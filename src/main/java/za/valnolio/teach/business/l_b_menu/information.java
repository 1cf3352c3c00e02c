/*
 * Themed information screen with a toolbar up button and three text links. Each link starts
 * privacy_policy with the extra information_documents set to policy, terms or QA, and that value
 * alone decides which document the next screen shows. The heading gets a font loaded from the
 * app's assets, and lifecycle callbacks log under the States tag.
 */
package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

public class information extends BaseActivity {

	public TextView textView998;

	// Для отлавливания методов lifecycle
	final String TAG = "States";

	// Цвет тем.
	SharedPrefColor sharedpref;
	TextView currentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The stored night-mode flag picks the dark or light no-action-bar theme; this has to run
		// before super.onCreate so the inflated views use it.
		sharedpref = new SharedPrefColor(this);
		if (sharedpref.loadNightModeState()) {
			setTheme(R.style.DarkAppThemeNoBar);
		} else {
			setTheme(R.style.AppThemeNoBar);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_screen);

		initToolbar(true);
		enableUpButton();

		currentText = (TextView) findViewById(R.id.textView998);
		// Typeface.createFromAsset throws if the asset path does not exist, so the font file must
		// ship under assets/fonts.
		Typeface typetext992 = Typeface.createFromAsset(getAssets(), "fonts/Archive.ttf");
		currentText.setTypeface(typetext992);

		TextView mPolicy = (TextView) findViewById(R.id.policy);
		TextView mTerms = (TextView) findViewById(R.id.terms);
		TextView mQa = (TextView) findViewById(R.id.QA);

		mPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(information.this, privacy_policy.class);
					// The key and the value must exactly match the strings privacy_policy compares
					// against, case included: policy, terms, QA.
					intent.putExtra("information_documents","policy");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mTerms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(information.this, privacy_policy.class);
					intent.putExtra("information_documents","terms");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mQa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(information.this, privacy_policy.class);
					// QA is upper case both here and in privacy_policy; any other spelling would
					// match none of its branches.
					intent.putExtra("information_documents","QA");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Log.d(TAG, "information: onCreate()");
	}

	// Чтобы обработать кнопку «Назад» в ActionBar просто переопределите callback метод onOptionsItemSelected().
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow behaves like Back: this screen closes and true marks the item as handled.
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
