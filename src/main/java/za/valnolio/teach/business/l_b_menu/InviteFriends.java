package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/** класс отвечает за функционал в Invite friends
 *
 */

public class InviteFriends extends BaseActivity {

     SharedPrefColor sharedpref;

     private LinearLayout mBtnShare;

     final String TAG = "States";

    /** Происходит инициализация активити
     *
     * @param savedInstanceState любое сохраненное состояние активити
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be picked before super.onCreate and setContentView, otherwise the
        // window and inflated views keep the default theme.
        sharedpref = new SharedPrefColor(this);

        if (sharedpref.loadNightModeState()==true)
        {
            setTheme(R.style.DarkAppThemeNoBar);
        }

        else
        {
            setTheme(R.style.AppThemeNoBar);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_screen);
        initToolbar(true);
        enableUpButton();
        Log.d(TAG, "another_apps: onCreate()");

        mBtnShare = (LinearLayout) findViewById(R.id.btn_share);

        mBtnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The package name doubles as the store id, so the shared link follows the id the
                // app is installed under.
                String link = getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Самое лучшее приложение для изучения Английского языка!\n#BilfoEnglish\n\n" +
                                "https://play.google.com/store/apps/details?id=" +link);
                sendIntent.setType("text/plain");
                // The chooser is shown on every tap, even if the user has set a default app for
                // sharing text; its title comes from R.string.send_to.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));


            }
        });

    }

    /** метод отвечает за процесс жизненного цикла активити
     *  В этом случае, активити перезапускается после остановки
     */
    @Override
    protected void onRestart() {
        // These lifecycle callbacks only log under TAG; each one must still call super, or Android
        // throws SuperNotCalledException.
        super.onRestart();
        Log.d(TAG, "another_apps: onRestart()");
    }

    /** метод отвечает за процесс жизненного цикла активити
     *
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "another_apps: onStart()");
    }

    /** метод отвечает за процесс жизненного цикла активити
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "another_apps: onResume()");
    }

    /** метод отвечает за процесс жизненного цикла активити
     *
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "another_apps: onPause()");
    }

    /** метод отвечает за процесс жизненного цикла активити
     *
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "another_apps: onStop()");
    }

    /** метод отвечает за процесс жизненного цикла активити
     *
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "another_apps: onDestroy()");

    }

    /** При нажатии кнопки "назад" в панели, в приложении закрывается окно Invite friends
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow closes this screen the same way as the system back button.
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Метод, отвечающий за нажатие на кнопку BackPressed.
     *   при завершении срабатывает метод finish()
     *
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
