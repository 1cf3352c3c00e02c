/*
 * Settings screen for the message layout, built from two stored values. The night-mode flag from
 * SharedPrefColor picks the theme and the bubble drawables. The integer from SharedPrefDialog
 * picks which preview layout is inflated and which of the three selector panels is outlined as
 * active. onCreate builds the whole screen from those values, and each selector click stores a new
 * integer and calls recreate, so onCreate runs again and shows the change.
 */
package za.valnolio.teach.business.settings.settings_main;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefDialog;

/**
 * Lets the user pick one of three message layouts and previews it with light or dark bubbles.
 * 1 is the dialog look, 2 is classic and 3 is mixed, as the toasts name them.
 */
public class SettingsDialog extends AppCompatActivity {

    /**
     * Same tag value as SettingsColor, used by every lifecycle log in this class.
     */
    final String TAG = "States";
    SharedPrefColor sharedpref;
    SharedPrefDialog sharedprefdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both helpers are created before super.onCreate so that the theme can be set from the
        // stored flag before any view is inflated. Because recreate brings control back here, a
        // new layout choice reaches the screen by this same path.
        sharedpref = new SharedPrefColor(this);
        sharedprefdialog = new SharedPrefDialog(this);
        if (sharedpref.loadNightModeState()){
            setTheme(R.style.DarkAppTheme);}
        else {
            setTheme(R.style.AppTheme);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_dialog);

        // The stored number chooses which preview layout replaces the ViewStub. A ViewStub can
        // inflate only once, so only one branch may call inflate during each onCreate. A value
        // other than 1, 2 or 3 matches no branch: no preview appears, and the panels below keep
        // their layout backgrounds with none outlined.
        if (sharedprefdialog.loadDialogState()==1){
            ViewStub stub = (ViewStub) findViewById(R.id.include_dialog);
            stub.setLayoutResource(R.layout.dialog_choise_1);
            stub.inflate();

            // These ids live only in the inflated preview, so the lookups must come after inflate.
            // Layout 1 holds four left/right bubble pairs; the first pair is a TextView and the
            // rest are LinearLayouts, and the casts must match.
            TextView left1 = (TextView) findViewById(R.id.left_1);
            TextView right1 = (TextView) findViewById(R.id.right_1);
            LinearLayout left2 = (LinearLayout) findViewById(R.id.left_2);
            LinearLayout right2 = (LinearLayout) findViewById(R.id.right_2);
            LinearLayout left3 = (LinearLayout) findViewById(R.id.left_3);
            LinearLayout right3 = (LinearLayout) findViewById(R.id.right_3);
            LinearLayout left4 = (LinearLayout) findViewById(R.id.left_4);
            LinearLayout right4 = (LinearLayout) findViewById(R.id.right_4);

            // When the flag is true, the dark drawables are used. In both cases every left view
            // gets the left bubble shape and every right view the right one.
            if (sharedpref.loadNightModeState()){
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left3.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right3.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left4.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right4.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark)); }
            else  {
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left3.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right3.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left4.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right4.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
            }

        }else if (sharedprefdialog.loadDialogState()==2){
            ViewStub stub = (ViewStub) findViewById(R.id.include_dialog);
            stub.setLayoutResource(R.layout.dialog_choise_2);
            stub.inflate();

            // Layout 2 carries only two bubble pairs, so only those four views are looked up and
            // restyled.
            TextView left1 = (TextView) findViewById(R.id.left_1);
            TextView right1 = (TextView) findViewById(R.id.right_1);
            LinearLayout left2 = (LinearLayout) findViewById(R.id.left_2);
            LinearLayout right2 = (LinearLayout) findViewById(R.id.right_2);

            if (sharedpref.loadNightModeState()){
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
             }
            else  {
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
            }
        }
        else if (sharedprefdialog.loadDialogState()==3) {
            ViewStub stub = (ViewStub) findViewById(R.id.include_dialog);
            stub.setLayoutResource(R.layout.dialog_choise_3);
            stub.inflate();

            // Layout 3 uses pairs 1, 2, 5 and 6 and has no lookup of pairs 3 and 4, so its ids
            // must not be read here as if they were layout 1's.
            TextView left1 = (TextView) findViewById(R.id.left_1);
            TextView right1 = (TextView) findViewById(R.id.right_1);

            LinearLayout left2 = (LinearLayout) findViewById(R.id.left_2);
            LinearLayout right2 = (LinearLayout) findViewById(R.id.right_2);

            LinearLayout left5 = (LinearLayout) findViewById(R.id.left_5);
            LinearLayout right5 = (LinearLayout) findViewById(R.id.right_5);
            LinearLayout left6 = (LinearLayout) findViewById(R.id.left_6);
            LinearLayout right6 = (LinearLayout) findViewById(R.id.right_6);

            // All eight bubble views of layout 3 are restyled, in the same left/right pattern as
            // the other branches.
            if (sharedpref.loadNightModeState()){
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));

                left5.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right5.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                left6.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right6.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
             }
            else  {
                left1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left2.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right2.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left5.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right5.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                left6.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right6.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
            }
        }

        // The three selector panels are looked up after the preview has been inflated. Their
        // outline follows the same stored number; for example, with value 2 the second panel gets
        // the active border and panels 1 and 3 get the plain one.
        LinearLayout dialog1 = (LinearLayout) findViewById(R.id.button_dialog_1);
        LinearLayout dialog2 = (LinearLayout) findViewById(R.id.button_dialog_2);
        LinearLayout dialog3 = (LinearLayout) findViewById(R.id.button_dialog_3);

        if (sharedprefdialog.loadDialogState()==1) {
            dialog1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
            dialog2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            dialog3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
        } else if (sharedprefdialog.loadDialogState()==2){
            dialog1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            dialog2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
            dialog3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
        } else if (sharedprefdialog.loadDialogState()==3){
            dialog1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            dialog2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            dialog3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
        }

        // Each panel stores its own number and then calls recreate, which rebuilds the activity so
        // that the preview, the outline and the theme are all read again. The toast names the
        // chosen layout.
        dialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedprefdialog.setDialogState(1);
                recreate();
                Toast.makeText(getBaseContext(), "Выбран Диалоговый вид", Toast.LENGTH_SHORT).show();
            }
        });
        // Same flow as the first panel, storing 2.
        dialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedprefdialog.setDialogState(2);
                recreate();
                Toast.makeText(getBaseContext(), "Выбран Классический вид", Toast.LENGTH_SHORT).show();
            }
        });
        // Same flow as the first panel, storing 3.
        dialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedprefdialog.setDialogState(3);
                recreate();
                Toast.makeText(getBaseContext(), "Выбран Смешанный вид", Toast.LENGTH_SHORT).show();
            }
        });

        Log.d(TAG, "another_apps: onCreate()");
    }

    /**
     * The lifecycle overrides from here on only call super and log the callback name under TAG.
     */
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

    @Override
    public void onBackPressed() {
        // Back navigates up to this activity's declared parent instead of just popping the stack,
        // and finish then ends this instance.
        NavUtils.navigateUpFromSameTask(SettingsDialog.this);
        finish();
    }
}
