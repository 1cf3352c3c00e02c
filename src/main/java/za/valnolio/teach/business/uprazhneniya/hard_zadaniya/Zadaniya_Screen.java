/*
 * Shows a list of twenty exercise rows. Tapping a row opens B1_FirstPractice and passes the row's
 * number as the string extra "number_of_zadaniye". Rows 1 to 10 open directly. Rows 11 to 20 open
 * directly only when the stored subscription flag is true; otherwise a bottom sheet offers either
 * the Premium screen or a rewarded video. Only the video's finished callback reaches nextPage,
 * which launches the practice screen after a short delay. The click listeners, ShowAds and the
 * Appodeal callbacks share the fields zadaniyeNumber, subscribe, status, progressBar and
 * bottomSheetDialog, so the order in which they are set matters.
 */
package za.valnolio.teach.business.uprazhneniya.hard_zadaniya;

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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

public class Zadaniya_Screen extends BaseActivity{
    /**
     * Every lifecycle method logs under this one tag, so the screen's state changes can be
     * filtered together in logcat.
     */
    final String TAG = "States";
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Cached copy of the stored subscription state. onSubscribe reloads it in onCreate and
     * onResume; the listeners for rows 11 to 20 and setLocks read it.
     */
    public boolean subscribe;
    /**
     * Ten lock icons whose image setLocks switches between open and closed according to subscribe.
     */
    ImageView pointer1,pointer2,pointer3,pointer4,pointer5,pointer6,pointer7,pointer8,pointer9,pointer10;
    /**
     * One bottom sheet, created in onCreate and refilled by every ShowAds call. nextPage and the
     * no-connection dialog's continue button dismiss it.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Number of the last tapped row, as a string. A locked row stores it here so that nextPage,
     * which runs later from the rewarded-video callback, sends that same number.
     */
    String zadaniyeNumber;
    /**
     * Connection result taken when ShowAds builds the sheet; the showAd button uses this snapshot
     * instead of checking again when tapped.
     */
    boolean status;
    /**
     * Stays null until ShowAds first runs, because it is looked up inside the bottom sheet's
     * content, not in the activity layout.
     */
    public ProgressBar progressBar;
    /**
     * Kept as a field so the button listeners inside noInternetDialog can dismiss the dialog they
     * belong to.
     */
    Dialog dialog;
    /**
     * Copies the stored flag into subscribe; setLocks and the row listeners see a new value only
     * after this has run.
     */
    public void onSubscribe(){
        if(sharedprefsubscribe.loadSubscribeState()){
            subscribe = true;
        }else {
            subscribe = false;
        }
    }

    Class activityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both preference helpers are created first because the theme choice below reads from one
        // of them.
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);

        // The theme must be set before super.onCreate and setContentView so that the layout
        // inflates with the night or day style.
        if(sharedpref.loadNightModeState()){
            setTheme(R.style.DarkAppThemeNoBar);
        }else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zadaniya_screen);
        initToolbar(true);
        enableUpButton();

        // Created before any listener exists, so ShowAds always has a sheet to fill.
        bottomSheetDialog = new BottomSheetDialog(this);

        // Must run before setLocks, which reads subscribe; before this call the field holds Java's
        // default of false.
        onSubscribe();

        pointer1 = (ImageView)findViewById(R.id.pointer1);
        pointer2 = (ImageView)findViewById(R.id.pointer2);
        pointer3 = (ImageView)findViewById(R.id.pointer3);
        pointer4 = (ImageView)findViewById(R.id.pointer4);
        pointer5 = (ImageView)findViewById(R.id.pointer5);
        pointer6 = (ImageView)findViewById(R.id.pointer6);
        pointer7 = (ImageView)findViewById(R.id.pointer7);
        pointer8 = (ImageView)findViewById(R.id.pointer8);
        pointer9 = (ImageView)findViewById(R.id.pointer9);
        pointer10 = (ImageView)findViewById(R.id.pointer10);

        setLocks();

        pointer1.setImageResource(R.drawable.lock_close);
        pointer2.setImageResource(R.drawable.lock_close);
        pointer3.setImageResource(R.drawable.lock_close);
        pointer4.setImageResource(R.drawable.lock_close);
        pointer5.setImageResource(R.drawable.lock_close);
        pointer6.setImageResource(R.drawable.lock_close);
        pointer7.setImageResource(R.drawable.lock_close);
        pointer8.setImageResource(R.drawable.lock_close);
        pointer9.setImageResource(R.drawable.lock_close);
        pointer10.setImageResource(R.drawable.lock_close);

        // Rows 1 to 10 get unconditional listeners; rows 11 to 20 get listeners gated on
        // subscribe.
        final LinearLayout zadaniyaLayout1 = (LinearLayout) findViewById(R.id.zadaniya_1);
        final LinearLayout zadaniyaLayout2 = (LinearLayout) findViewById(R.id.zadaniya_2);
        final LinearLayout zadaniyaLayout3 = (LinearLayout) findViewById(R.id.zadaniya_3);
        final LinearLayout zadaniyaLayout4 = (LinearLayout) findViewById(R.id.zadaniya_4);
        final LinearLayout zadaniyaLayout5 = (LinearLayout) findViewById(R.id.zadaniya_5);
        final LinearLayout zadaniyaLayout6 = (LinearLayout) findViewById(R.id.zadaniya_6);
        final LinearLayout zadaniyaLayout7 = (LinearLayout) findViewById(R.id.zadaniya_7);
        final LinearLayout zadaniyaLayout8 = (LinearLayout) findViewById(R.id.zadaniya_8);
        final LinearLayout zadaniyaLayout9 = (LinearLayout) findViewById(R.id.zadaniya_9);
        final LinearLayout zadaniyaLayout10 = (LinearLayout) findViewById(R.id.zadaniya_10);
        final LinearLayout zadaniyaLayout11 = (LinearLayout) findViewById(R.id.zadaniya_11);
        final LinearLayout zadaniyaLayout12 = (LinearLayout) findViewById(R.id.zadaniya_12);
        final LinearLayout zadaniyaLayout13 = (LinearLayout) findViewById(R.id.zadaniya_13);
        final LinearLayout zadaniyaLayout14 = (LinearLayout) findViewById(R.id.zadaniya_14);
        final LinearLayout zadaniyaLayout15 = (LinearLayout) findViewById(R.id.zadaniya_15);
        final LinearLayout zadaniyaLayout16 = (LinearLayout) findViewById(R.id.zadaniya_16);
        final LinearLayout zadaniyaLayout17 = (LinearLayout) findViewById(R.id.zadaniya_17);
        final LinearLayout zadaniyaLayout18 = (LinearLayout) findViewById(R.id.zadaniya_18);
        final LinearLayout zadaniyaLayout19 = (LinearLayout) findViewById(R.id.zadaniya_19);
        final LinearLayout zadaniyaLayout20 = (LinearLayout) findViewById(R.id.zadaniya_20);

        // Each of the first ten listeners stores its number and starts the practice screen. For
        // example, tapping row 3 sends the extra "3". Any exception from startActivity is printed
        // and the tap then has no other effect.
        zadaniyaLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "1";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "2";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "3";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "4";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "5";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "6";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "7";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "8";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "9";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        zadaniyaLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    zadaniyeNumber = "10";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // When subscribe is false, the ad sheet opens and "11" is stored for nextPage to use after
        // the video. When it is true, the row launches like rows 1 to 10, but without a try/catch.
        // The number is set after ShowAds, which is fine because nextPage reads it only later,
        // from a callback.
        zadaniyaLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "11";
                }else if(subscribe){
                    zadaniyeNumber = "11";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same pattern as row 11. For example, an unsubscribed user who taps row 12 and finishes
        // the video is taken by nextPage to the practice screen with "12".
        zadaniyaLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "12";
                }else if(subscribe){
                    zadaniyeNumber = "12";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "13".
        zadaniyaLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "13";
                }else if(subscribe){
                    zadaniyeNumber = "13";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "14".
        zadaniyaLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "14";
                }else if(subscribe){
                    zadaniyeNumber = "14";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "15".
        zadaniyaLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "15";
                }else if(subscribe){
                    zadaniyeNumber = "15";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "16".
        zadaniyaLayout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "16";
                }else if(subscribe){
                    zadaniyeNumber = "16";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "17".
        zadaniyaLayout17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "17";
                }else if(subscribe){
                    zadaniyeNumber = "17";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "18".
        zadaniyaLayout18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "18";
                }else if(subscribe){
                    zadaniyeNumber = "18";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "19".
        zadaniyaLayout19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "19";
                }else if(subscribe){
                    zadaniyeNumber = "19";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });

        // Same gating as row 11, with the number "20".
        zadaniyaLayout20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscribe) {
                    ShowAds();
                    zadaniyeNumber = "20";
                }else if(subscribe){
                    zadaniyeNumber = "20";
                    Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                    intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                    startActivity(intent);
                }
            }
        });


        // The rewarded-video callbacks are registered once, in onCreate. Most of them only hide
        // the spinner that the showAd button made visible; only onRewardedVideoFinished moves on
        // to the exercise.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // A load failure can be reported before ShowAds has ever run, while progressBar is
                // still null, so this callback checks for null before hiding it.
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
            public void onRewardedVideoFinished(double amount, String name) {
                // Called only when the video has played to the end. It dismisses the sheet and
                // schedules the launch using the number stored by the tapped row.
                nextPage();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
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

        Log.d(TAG, "Zadaniya_Screen: onCreate()");
    }

    /**
     * Dismisses the ad sheet, then starts the practice screen 500 ms later. zadaniyeNumber is read
     * when the Runnable runs, not when it is posted, so another tap during the delay would change
     * the number that is sent.
     */
    public void nextPage(){
        bottomSheetDialog.dismiss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Zadaniya_Screen.this, B1_FirstPractice.class);
                intent.putExtra("number_of_zadaniye", zadaniyeNumber);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Each call sets a fresh content view on the shared sheet, so progressBar, the buttons and
     * their listeners always belong to the views that are currently showing.
     */
    public void ShowAds(){

        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Connectivity is sampled once per sheet. If the network comes back while the sheet is
        // open, the showAd button still sees the old value.
        status = hasConnection();
        progressBar = (ProgressBar) bottomSheetDialog.findViewById(R.id.prg);
        // The spinner stays hidden until the user asks for a video.
        progressBar.setVisibility(View.GONE);

        ImageView closeAdsDialog = (ImageView)bottomSheetDialog.findViewById(R.id.close_img);
        // Picks the close icon variant that matches the night or day theme chosen in onCreate.
        if(sharedpref.loadNightModeState()){
            closeAdsDialog.setImageResource(R.drawable.close_2_light);
        }else {
            closeAdsDialog.setImageResource(R.drawable.close_2_dark);
        }
        closeAdsDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only if the sheet is still showing, so a repeated tap after dismissal
                // does nothing.
                if(bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button activePremium = (Button)bottomSheetDialog.findViewById(R.id.activePremium);
        activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Opens the Premium screen, then closes the sheet so it is no longer up when
                    // the user comes back; onResume then re-reads the subscription state.
                    Intent intent = new Intent(Zadaniya_Screen.this, Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        Button showAd = (Button)bottomSheetDialog.findViewById(R.id.showAd);
        showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection at the time the sheet was built, the user gets the
                // no-connection dialog instead of an attempt to play the video.
                if(status){
                    // Shows the video only if one is already loaded, with the spinner, which a
                    // rewarded-video callback hides again. Otherwise a toast says to try later.
                    if(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)){
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(Zadaniya_Screen.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(Zadaniya_Screen.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    noInternetDialog();
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns true as soon as one of three checks finds a connected network: Wi-Fi first, then
     * mobile, then whatever network is active. Each lookup may return null, which counts as not
     * connected, so the method returns false when all three are null or disconnected.
     */
    boolean hasConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Builds a new untitled dialog on each call. The transparent window background lets the
     * layout's own shape show. Because it is not cancelable, only its two buttons close it.
     */
    public void noInternetDialog(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);


        Button buttonContinue = (Button)dialog.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the dialog and the sheet, then recreate() rebuilds the activity.
                // onCreate and onResume then run again and re-read the preferences, and the next
                // ShowAds takes a new connection snapshot.
                dialog.dismiss();
                bottomSheetDialog.dismiss();
                recreate();
            }
        });

        ImageView closeBut = (ImageView) dialog.findViewById(R.id.close_dialog_first);
        closeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this dialog. The sheet stays open with its old status, so tapping
                // showAd again brings this dialog back until the sheet is built anew.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets all ten icons to open when subscribe is true and to closed otherwise. It must run after
     * the pointer views have been looked up and after onSubscribe.
     */
    public void setLocks(){
        if(subscribe){
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
            pointer8.setImageResource(R.drawable.lock_open);
            pointer9.setImageResource(R.drawable.lock_open);
            pointer10.setImageResource(R.drawable.lock_open);
        }else if(!subscribe){
            pointer1.setImageResource(R.drawable.lock_close);
            pointer2.setImageResource(R.drawable.lock_close);
            pointer3.setImageResource(R.drawable.lock_close);
            pointer4.setImageResource(R.drawable.lock_close);
            pointer5.setImageResource(R.drawable.lock_close);
            pointer6.setImageResource(R.drawable.lock_close);
            pointer7.setImageResource(R.drawable.lock_close);
            pointer8.setImageResource(R.drawable.lock_close);
            pointer9.setImageResource(R.drawable.lock_close);
            pointer10.setImageResource(R.drawable.lock_close);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "Zadaniya_Screen: onRestart()");

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Zadaniya_Screen: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "Zadaniya_Screen: onResume()");
        // Re-reading the flag here means a change to the stored state made while another activity
        // was in front is picked up when this screen returns. The icons are refreshed right after
        // so they match.
        onSubscribe();
        setLocks();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "Zadaniya_Screen: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "Zadaniya_Screen: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Zadaniya_Screen: onDestroy()");
    }


    /**
     * The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and is handled as
     * back navigation. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                super.onBackPressed();
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        // Back runs the default handling and then also finishes this activity explicitly.
        super.onBackPressed();
        finish();
    }
}
