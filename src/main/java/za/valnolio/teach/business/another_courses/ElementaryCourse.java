/*
 * Screen that lists five elementary lessons; each card opens WebElem with the lesson's link under
 * the extra "linksElem". Cards one to three always open directly, while cards four and five open
 * directly only when the saved subscription flag is set. Otherwise a bottom sheet offers the
 * Premium screen or a rewarded video. For the video path, the chosen link is parked in
 * pendingUrl/pendingExtraKey, and the video-finished callback calls nextPage to open it. The
 * subscription flag and lock icons are refreshed on every resume.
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

public class ElementaryCourse extends BaseActivity {

    /**
     * Assigned only inside ShowAds from the sheet's layout, so it stays null until the sheet has
     * been opened once; the rewarded-video callbacks use it to hide the spinner.
     */
    public ProgressBar progressBar;
    SharedPrefSubscribe sharedprefsubscribe;
    SharedPrefColor sharedpref;
    Dialog dialog;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Connectivity snapshot taken when the sheet opens, not when the video button is pressed.
     */
    boolean status;
    /**
     * Mirrors the saved subscription state; read by the cards for lessons four and five and by
     * setLocks.
     */
    public boolean subscribe;
    ImageView pointer4, pointer5;
    final String TAG = "States";
    /**
     * Index i holds the link for lesson i+1; filled in onCreate before any card listener can run.
     */
    String[] urlsElem = new String[5];

    // Extra key and link opened after the rewarded video has been watched
    String pendingUrl, pendingExtraKey;


    /**
     * Copies the stored subscription state into subscribe; it runs again from onResume, so
     * returning from the Premium screen after subscribing unlocks lessons four and five without
     * recreating the screen.
     */
    public void onSubscribe() {
        if (sharedprefsubscribe.loadSubscribeState()) {
            subscribe = true;
        } else {
            subscribe = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both preference helpers are created first because the theme must be chosen from night
        // mode before super.onCreate and setContentView.
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);

        if (sharedpref.loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.elementary_course_screen);

        initToolbar(true);
        enableUpButton();

        onSubscribe();

        // One sheet instance is reused; ShowAds replaces its content view on each call, so its
        // views and listeners are rebound every time.
        bottomSheetDialog = new BottomSheetDialog(this);

        pointer4 = findViewById(R.id.pointer4);
        pointer5 = findViewById(R.id.pointer5);

        // Needs subscribe already set by onSubscribe and both pointer views found, or the wrong
        // lock image is shown.
        setLocks();

        CardView btn1 = findViewById(R.id.btn_1);
        CardView btn2 = findViewById(R.id.btn_2);
        CardView btn3 = findViewById(R.id.btn_3);
        CardView btn4 = findViewById(R.id.btn_4);
        CardView btn5 = findViewById(R.id.btn_5);

        urlsElem[0] = "http://courses.example/bilfo_web/main_page/elementary_1.html";
        urlsElem[1] = "http://courses.example/bilfo_web/main_page/elementary_2.html";
        urlsElem[2] = "http://courses.example/bilfo_web/main_page/elementary_3.html";
        urlsElem[3] = "http://courses.example/bilfo_web/main_page/elementary_4.html";
        urlsElem[4] = "http://courses.example/bilfo_web/main_page/elementary_5.html";

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                intent.putExtra("linksElem", urlsElem[0]);
                startActivity(intent);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                intent.putExtra("linksElem", urlsElem[1]);
                startActivity(intent);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                intent.putExtra("linksElem", urlsElem[2]);
                startActivity(intent);
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                // The link is parked after ShowAds returns; ShowAds only opens the sheet, and the
                // video starts later from the sheet's button, so nextPage still finds these values
                // set.
                if (!subscribe) {
                    ShowAds();
                    pendingExtraKey = "linksElem";
                    pendingUrl = urlsElem[3];
                } else if (subscribe) {
                    intent.putExtra("linksElem", urlsElem[3]);
                    startActivity(intent);
                }
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                if (!subscribe) {
                    ShowAds();
                    pendingExtraKey = "linksElem";
                    pendingUrl = urlsElem[4];
                } else if (subscribe) {
                    intent.putExtra("linksElem", urlsElem[4]);
                    startActivity(intent);
                }
            }
        });

        // progressBar is only assigned in ShowAds, so a failed load that comes before the sheet
        // was ever opened finds none. Every ending hides the spinner, but only a finished video
        // opens the lesson.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() {
                // Unlike the failed-load callback, no null check is made here; this class only
                // calls show after ShowAds has assigned progressBar.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShown() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double v, String s) {
                // Opens the lesson that was parked when the locked card was tapped; only this
                // callback grants the lesson.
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

            @Override
            public void onRewardedVideoClicked() {
                progressBar.setVisibility(View.GONE);
            }
        });
        Log.d(TAG, "Elementary_Screen: onCreate()");
    }

    /**
     * Dismisses the sheet, then waits 500 ms before starting WebElem with whatever pendingExtraKey
     * and pendingUrl hold when the delayed task runs.
     */
    public void nextPage() {
        bottomSheetDialog.dismiss();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(ElementaryCourse.this, WebElem.class);
                intent.putExtra(pendingExtraKey, pendingUrl);
                startActivity(intent);
            }
        }, 500L);
    }

    /**
     * Rebuilds the sheet and shows it: resets the spinner, themes the close icon, wires the
     * Premium and video buttons, and records whether a network is up.
     */
    public void ShowAds() {
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Captured once here; if the connection changes while the sheet is open, the video button
        // still acts on this value.
        status = hasConnection();

        // Re-fetched from the fresh content view and hidden, so a spinner left visible by an
        // earlier sheet does not carry over.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView imageView = bottomSheetDialog.findViewById(R.id.close_img);

        // Light close icon on the dark theme and dark icon on the light theme, so it contrasts
        // with the background.
        if (sharedpref.loadNightModeState()) {
            imageView.setImageResource(R.drawable.close_2_light);
        } else {
            imageView.setImageResource(R.drawable.close_2_dark);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing())
                    bottomSheetDialog.dismiss();
            }
        });

        Button btnActivePrem = bottomSheetDialog.findViewById(R.id.activePremium);
        btnActivePrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // A failure to start Premium is only printed, and the sheet then stays open
                // because dismiss is skipped.
                try {
                    intent = new Intent(ElementaryCourse.this, Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        Button btnShowAd = bottomSheetDialog.findViewById(R.id.showAd);
        btnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network at sheet-opening time, the no-connection dialog replaces any
                // attempt to show a video.
                if (status) {
                    // The spinner is shown with a loaded video and stays visible until one of
                    // the rewarded-video callbacks hides it. With none, a toast says to try later.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(ElementaryCourse.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(ElementaryCourse.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    noInternetDialog();
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true at the first one that is
     * non-null and connected. For example, with Wi-Fi off and mobile data on, the second check
     * returns true; if all three are null or disconnected, it returns false.
     */
    boolean hasConnection() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else {
                networkInfo = conManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new title-less dialog with a transparent window background on each call and
     * replaces the previous reference in dialog.
     */
    public void noInternetDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close it; only the continue button or the close
        // icon does.
        dialog.setCancelable(false);

        Button button = dialog.findViewById(R.id.button_continue);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue closes both dialogs and recreates the activity, which re-runs onCreate
                // and clears fields such as the parked link.
                dialog.dismiss();
                bottomSheetDialog.dismiss();
                recreate();
            }
        });

        ImageView close_dialog_first = dialog.findViewById(R.id.close_dialog_first);
        close_dialog_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this dialog, leaving the bottom sheet open so the user can retry or
                // choose Premium.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows open padlocks on lessons four and five for subscribers and closed ones otherwise;
     * lessons one to three have no lock icon here.
     */
    public void setLocks() {
        if (subscribe) {
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
        } else if (!subscribe) {
            pointer4.setImageResource(R.drawable.lock_close);
            pointer5.setImageResource(R.drawable.lock_close);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "Elementary_Screen: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Elementary_Screen: onStart()");
    }

    /**
     * Re-reads the subscription and redraws the locks, so a change made on another screen shows up
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "Elementary_Screen: onResume()");
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "Elementary_Screen: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "Elementary_Screen: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Elementary_Screen: onDestroy()");
    }

    /**
     * The toolbar's up arrow behaves like the back button and also finishes this screen
     * explicitly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes the activity after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
