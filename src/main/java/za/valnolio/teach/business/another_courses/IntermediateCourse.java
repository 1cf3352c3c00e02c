/*
 * Lists the seven lessons of a course as cards, and each card opens the lesson's page in WebInter
 * under the extra key "linksInter". Lessons 1–4 always open. Lessons 5–7 open directly only when
 * the stored subscription flag is set. Otherwise ShowAds builds a bottom sheet that offers the
 * Premium screen or a rewarded video, and the chosen lesson is parked in linkExtraKey and
 * pendingLink until the video's finish callback calls nextPage. The subscribe field is read from
 * preferences by onSubscribe and then drives setLocks and the three gated click handlers, so
 * onSubscribe must always run first; onCreate and onResume both keep that order.
 */
package za.valnolio.teach.business.another_courses;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

public class IntermediateCourse extends BaseActivity {

    // *************************************************************************************************************
    // Variables
    // *************************************************************************************************************
    BottomSheetDialog bottomSheetDialog;
    /**
     * No-connection popup. noInternetDialog builds a new one on every call and keeps it here so
     * the popup's own button handlers can dismiss it.
     */
    Dialog dialog;
    /**
     * Connection result taken when ShowAds builds the sheet. The watch button reads this value, so
     * a network change while the sheet is open is not seen until the sheet is opened again.
     */
    boolean status;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Copy of the stored subscription state made by onSubscribe. setLocks and the lesson 5–7
     * handlers read it, so it must be refreshed before either of them runs.
     */
    public boolean subscribe;
    /**
     * Spinner inside the bottom sheet's current content. It stays null until ShowAds runs for the
     * first time, and it is replaced each time ShowAds inflates the layout again. The rewarded
     * video callbacks hide it.
     */
    public ProgressBar progressBar;

    /**
     * Tag for every lifecycle log line written by this screen.
     */
    final String TAG = "States";

    /**
     * Lock icons for the three gated lessons only. Lessons 1–4 have none because they never need a
     * subscription.
     */
    ImageView pointer5, pointer6, pointer7;

    /**
     * Index i holds the page for lesson i+1, so lesson 5 uses urlsInter[4]. onCreate fills all
     * seven slots before any click handler can read them.
     */
    String[] urlsInter = new String[7];

    // *************************************************************************************************************
    // OnSubscribe state
    // *************************************************************************************************************
    public void onSubscribe() {
        // Mirrors the saved flag into the field. The if/else gives the same result as a direct
        // assignment of the loaded value.
        if (sharedprefsubscribe.loadSubscribeState()) {
            subscribe = true;
        } else {
            subscribe = false;
        }
    }

    // *************************************************************************************************************
    // Variables for next page
    // *************************************************************************************************************
    String linkExtraKey, pendingLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // -----------------------------------------------------------------------------------------------------------
        // ---getting access to classes====
        sharedpref = new SharedPrefColor(this);
        // Both preference helpers are created before the theme is chosen, because that choice
        // depends on the saved night-mode state.
        sharedprefsubscribe = new SharedPrefSubscribe(this);
        // -----------------------------------------------------------------------------------------------------------
        // ---the theme chosen by the user has to be set before super.onCreate() to take effect----
        if (sharedpref.loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);

        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        // -----------------------------------------------------------------------------------------------------------
        super.onCreate(savedInstanceState);
        // -----------------------------------------------------------------------------------------------------------
        setContentView(R.layout.inter_course_screen);
        initToolbar(true);
        enableUpButton();
        // -----------------------------------------------------------------------------------------------------------

        bottomSheetDialog = new BottomSheetDialog(this);

        // The flag must be loaded before setLocks below, which picks the open or closed icons from
        // it.
        onSubscribe();

        // Pointers of locked lessons
        pointer5 = findViewById(R.id.pointer5);
        pointer6 = findViewById(R.id.pointer6);
        pointer7 = findViewById(R.id.pointer7);
        // Method for checking locks of closed lessons
        setLocks();

        final CardView btn_1 = findViewById(R.id.btn_1);
        final CardView btn_2 = findViewById(R.id.btn_2);
        final CardView btn_3 = findViewById(R.id.btn_3);
        final CardView btn_4 = findViewById(R.id.btn_4);
        final CardView btn_5 = findViewById(R.id.btn_5);
        final CardView btn_6 = findViewById(R.id.btn_6);
        final CardView btn_7 = findViewById(R.id.btn_7);

        // Each card handler reads its address from this array when it is clicked, so these
        // assignments only need to finish before onCreate returns.
        urlsInter[0] = "http://lessons.example/bilfo_web/main_page/inter_1.html";
        urlsInter[1] = "http://lessons.example/bilfo_web/main_page/inter_2.html";
        urlsInter[2] = "http://lessons.example/bilfo_web/main_page/inter_3.html";
        urlsInter[3] = "http://lessons.example/bilfo_web/main_page/inter_4.html";
        urlsInter[4] = "http://lessons.example/bilfo_web/main_page/inter_5.html";
        urlsInter[5] = "http://lessons.example/bilfo_web/main_page/inter_6.html";
        urlsInter[6] = "http://lessons.example/bilfo_web/main_page/inter_7.html";

        // Free lesson: it opens at once whatever the subscription state. Any exception from
        // startActivity is printed and swallowed, so a failed launch leaves the user on this
        // screen.
        btn_1.setOnClickListener(new View.OnClickListener() { // Lesson 1
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                    intent.putExtra("linksInter", urlsInter[0]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() { // Lesson 2
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                    intent.putExtra("linksInter", urlsInter[1]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() { // Lesson 3
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                    intent.putExtra("linksInter", urlsInter[2]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() { // Lesson 4
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                    intent.putExtra("linksInter", urlsInter[3]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // ---------------------------------------------------------------------------------------------------------
        // for closed courses
        // ---------------------------------------------------------------------------------------------------------

        btn_5.setOnClickListener(new View.OnClickListener() { // Lesson 5
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                // A non-subscriber gets the ad sheet, and the lesson is parked for nextPage.
                // Storing it after ShowAds still works because the video can only start on a later
                // tap. Each tap overwrites pendingLink: for example, tapping lesson 5, closing the
                // sheet and then finishing a video after tapping lesson 7 opens urlsInter[6].
                if (!subscribe) {
                    ShowAds();
                    linkExtraKey = "linksInter";
                    pendingLink = urlsInter[4];
                } else if (subscribe) {
                    intent.putExtra("linksInter", urlsInter[4]);
                    startActivity(intent);
                }

            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() { // Lesson 6
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                if (!subscribe) {
                    ShowAds();
                    linkExtraKey = "linksInter";
                    pendingLink = urlsInter[5];
                } else if (subscribe) {
                    intent.putExtra("linksInter", urlsInter[5]);
                    startActivity(intent);
                }
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() { // Lesson 7
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                if (!subscribe) {
                    ShowAds();
                    linkExtraKey = "linksInter";
                    pendingLink = urlsInter[6];
                } else if (subscribe) {
                    intent.putExtra("linksInter", urlsInter[6]);
                    startActivity(intent);
                }
            }
        });

        // *************************************************************************************************************
        // Rewarded video callbacks
        // *************************************************************************************************************
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShown() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClicked() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double v, String s) {
                // A finished video is the reward: nextPage opens whichever lesson was last parked
                // by a gated card. The spinner is hidden right after, while the lesson launch is
                // still waiting on its delay.
                nextPage();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClosed(boolean b) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoExpired() {

            }
        });

        Log.d(TAG, "Intermediate_Screen: onCreate()");
    }
    // -----------------------------------------------------------------------------------------------------------
    // Method for next Page display
    // -----------------------------------------------------------------------------------------------------------
    public void nextPage() {
        // The sheet is closed first so it is gone when the user comes back from the lesson. The
        // launch itself is posted 500 ms later with the parked key and address, so a lesson tapped
        // after the video finishes changes nothing.
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(IntermediateCourse.this, WebInter.class);
                intent.putExtra(linkExtraKey, pendingLink);
                startActivity(intent);
            }
        }, 500);
    }
    // *************************************************************************************************************
    // Process for video viewing
    // *************************************************************************************************************
    public void ShowAds() {
        // One sheet object is reused, and each call inflates the layout again. That is why the
        // spinner, icons and listeners below are looked up again and rebound every time.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // Connectivity is sampled only here, once per opening of the sheet.
        status = hasConnection();

        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView close = bottomSheetDialog.findViewById(R.id.close_img);
        // The close icon is chosen to match the theme: the light image in night mode, the dark one
        // otherwise.
        if(sharedpref.loadNightModeState()){
            close.setImageResource(R.drawable.close_2_light);
        }else{
            close.setImageResource(R.drawable.close_2_dark);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Premium path. The sheet is dismissed after the Premium screen starts. When the user
        // returns, onResume rereads the subscription and updates the locks, so a new subscriber
        // sees lessons 5–7 unlocked without reopening this screen.
        Button activate = bottomSheetDialog.findViewById(R.id.activePremium);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
            try{
            Intent intent = new Intent(IntermediateCourse.this, Premium.class);
            startActivity(intent);
            bottomSheetDialog.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
        });

        Button watch = bottomSheetDialog.findViewById(R.id.showAd);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watch button checks the stored connection state first. With no connection,
                // the no-internet popup opens on top of the sheet instead of trying the ad.
                if (status) {
                    // If no rewarded video has loaded yet, a toast says to try later. Otherwise the
                    // spinner is shown with the video, and the rewarded video callbacks hide it.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(IntermediateCourse.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(IntermediateCourse.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    noInternetDialog();
                }
            }
        });
        bottomSheetDialog.show();
    }
    // *************************************************************************************************************
    // Checks whether Wi-Fi, mobile or any active network is connected
    // *************************************************************************************************************
    boolean hasConnection() {
        // Checks Wi-Fi, then mobile, then whatever network is active, and returns true at the
        // first one that is connected. A null NetworkInfo at any step counts as not connected, so
        // it returns false when all three are null or disconnected.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // ---------------------------------------------------------------------------------------------------------
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) return true;
        // ---------------------------------------------------------------------------------------------------------
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.isConnected()) return true;
        // ---------------------------------------------------------------------------------------------------------
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }
    // *************************************************************************************************************
    // Dialog of no Internet connection
    // *************************************************************************************************************
    public void noInternetDialog() {
        // Back and outside touches are disabled, so only the two controls bound below can close
        // this popup. The transparent window background lets the layout's own shape show.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // ---------------------------------------------------------------------------------------------------------
        Button button_continue = dialog.findViewById(R.id.button_continue);
        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue closes both the popup and the sheet, then recreate() runs onCreate
                // again. That rereads the preferences, rebuilds the locks and registers the video
                // callbacks again.
                dialog.dismiss();
                bottomSheetDialog.dismiss();
                recreate();
            }
        });
        // ---------------------------------------------------------------------------------------------------------
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog_first);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only hides the popup. The sheet stays open with its old connection result,
                // so pressing watch again shows this popup again until the sheet is reopened.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // **********************************************************************************************************************************************
    // LOCKS FOR LESSONS
    // **********************************************************************************************************************************************
    public void setLocks(){
        // Only the three gated lessons have lock icons. The else-if branch is taken exactly when
        // subscribe is false, the same as a plain else.
        if(subscribe){
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
        }else if(!subscribe){
            pointer5.setImageResource(R.drawable.lock_close);
            pointer6.setImageResource(R.drawable.lock_close);
            pointer7.setImageResource(R.drawable.lock_close);
        }
    }

    /**
     * Each lifecycle override logs its transition under TAG, and onResume is the only one that
     * does any extra work.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "Intermediate_Screen: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Intermediate_Screen: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "Intermediate_Screen: onResume()");
        // Refreshes the flag and the icons every time the screen returns to the front, for example
        // after the Premium screen. onSubscribe has to come before setLocks.
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "Intermediate_Screen: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "Intermediate_Screen: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Intermediate_Screen: onDestroy()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow acts as back. It calls the base back handling directly, not
            // this class's override, and then finishes the activity.
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then finish() ends the activity explicitly.
        super.onBackPressed();
        finish();
    }
}
