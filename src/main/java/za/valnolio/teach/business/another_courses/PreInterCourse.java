/*
 * Shows a screen of eleven pre-intermediate lesson cards, and each card opens WebPreInter with its
 * lesson URL passed under the "linksPreInter" extra. The first six cards open straight away. For
 * the last five, a user without a subscription gets a bottom sheet that offers either a rewarded
 * video or the Premium screen. The chosen URL waits in extraKey and pendingUrl until the video's
 * finished callback calls nextPage. The subscribe flag is loaded from SharedPrefSubscribe in
 * onCreate and again in every onResume, and it decides both the path a locked card takes and the
 * lock icons that setLocks draws.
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

/**
 * An activity built on BaseActivity, whose initToolbar and enableUpButton set up the toolbar and
 * its up arrow. The Appodeal rewarded-video callbacks registered in onCreate share progressBar,
 * extraKey and pendingUrl with ShowAds and nextPage.
 */
public class PreInterCourse extends BaseActivity {
    /**
     * Spinner inside the bottom sheet, looked up again each time ShowAds runs. It stays null until
     * the sheet has been built once.
     */
    public ProgressBar progressBar;
    Dialog dialog;
    /**
     * Result of hasConnection, taken when the sheet is built rather than when its button is
     * tapped.
     */
    boolean connected;
    /**
     * Extra key that nextPage uses. Only the locked-card listeners set it, always to
     * "linksPreInter".
     */
    String extraKey;
    /**
     * URL of the most recently tapped locked card. A later tap overwrites an earlier one, so
     * nextPage opens the last card chosen.
     */
    String pendingUrl;
    BottomSheetDialog bottomSheetDialog;
    final String TAG = "States";
    public boolean subscribe;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    ImageView pointer7, pointer8, pointer9, pointer10, pointer11;
    /**
     * Index n-1 holds the URL for card btn_n, so card 7 reads index 6 and card 11 reads index 10.
     */
    String[] urlsPreInter = new String[11];



    /**
     * Copies the stored subscription state into subscribe. Nothing else in this class changes the
     * flag.
     */
    public void onSubscribe(){
        if(sharedprefsubscribe.loadSubscribeState()){
            subscribe = true;
        }else{
            subscribe = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The preference helpers are created before super.onCreate because the theme choice below
        // depends on the stored night-mode value.
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);
        // setTheme has to run before super.onCreate and setContentView so that the inflated views
        // pick up the dark or light no-action-bar theme.
        if(sharedpref.loadNightModeState() == true){
            setTheme(R.style.DarkAppThemeNoBar);
        }
        else{
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_inter_course_screen);

        initToolbar(true);
        enableUpButton();

        // One sheet serves the whole activity. ShowAds replaces its content view on every call, so
        // its buttons and listeners are always fresh.
        bottomSheetDialog = new BottomSheetDialog(this);
        // Runs before setLocks so the lock icons match the stored state on first display.
        onSubscribe();

        pointer7 = (ImageView) findViewById(R.id.pointer7);
        pointer8 = (ImageView) findViewById(R.id.pointer8);
        pointer9 = (ImageView) findViewById(R.id.pointer9);
        pointer10 = (ImageView) findViewById(R.id.pointer10);
        pointer11 = (ImageView) findViewById(R.id.pointer11);

        // Needs the five pointer views found just above. Calling it earlier would dereference null
        // fields.
        setLocks();

        CardView first = (CardView) findViewById(R.id.btn_1);
        CardView second = (CardView) findViewById(R.id.btn_2);
        CardView third = (CardView) findViewById(R.id.btn_3);
        CardView fourth = (CardView) findViewById(R.id.btn_4);
        CardView fifth = (CardView) findViewById(R.id.btn_5);
        CardView sixth = (CardView) findViewById(R.id.btn_6);
        CardView seventh = (CardView) findViewById(R.id.btn_7);
        CardView eighth = (CardView) findViewById(R.id.btn_8);
        CardView ninth = (CardView) findViewById(R.id.btn_9);
        CardView tenth = (CardView) findViewById(R.id.btn_10);
        CardView eleventh = (CardView) findViewById(R.id.btn_11);

        urlsPreInter[0] = "http://lessons.example/bilfo_web/main_page/pre_inter_1.html";
        urlsPreInter[1] = "http://lessons.example/bilfo_web/main_page/pre_inter_2.html";
        urlsPreInter[2] = "http://lessons.example/bilfo_web/main_page/pre_inter_3.html";
        urlsPreInter[3] = "http://lessons.example/bilfo_web/main_page/pre_inter_4.html";
        urlsPreInter[4] = "http://lessons.example/bilfo_web/main_page/pre_inter_5.html";
        urlsPreInter[5] = "http://lessons.example/bilfo_web/main_page/pre_inter_6.html";
        urlsPreInter[6] = "http://lessons.example/bilfo_web/main_page/pre_inter_7.html";
        urlsPreInter[7] = "http://lessons.example/bilfo_web/main_page/pre_inter_8.html";
        urlsPreInter[8] = "http://lessons.example/bilfo_web/main_page/pre_inter_9.html";
        urlsPreInter[9] = "http://lessons.example/bilfo_web/main_page/pre_inter_10.html";
        urlsPreInter[10] = "http://lessons.example/bilfo_web/main_page/pre_inter_11.html";

        // The free cards wrap the launch in try/catch. A failed start only prints a stack trace
        // and gives the user no message.
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[0];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[1];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[2];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[3];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[4];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        sixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                    String link = urlsPreInter[5];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Lessons 7-11 are locked for non-subscribers: the link is remembered
        // and opened only after a rewarded video has been watched.
        seventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                // Without a subscription nothing opens here. The sheet is shown and the URL is
                // kept for nextPage, which runs only after a rewarded video finishes.
                if(subscribe != true){
                    ShowAds();
                    String link = urlsPreInter[6];
                    extraKey = "linksPreInter";
                    pendingUrl = link;
                }else if(subscribe == true) {
                    String link = urlsPreInter[6];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }
            }
        });

        eighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                if(subscribe != true){
                    ShowAds();
                    String link = urlsPreInter[7];
                    extraKey = "linksPreInter";
                    pendingUrl = link;
                }else if (subscribe == true){
                    String link = urlsPreInter[7];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }
            }
        });

        ninth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                if(subscribe != true){
                    ShowAds();
                    String link = urlsPreInter[8];
                    extraKey = "linksPreInter";
                    pendingUrl = link;
                }else if(subscribe == true) {
                    String link = urlsPreInter[8];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }
            }
        });

        tenth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                if(subscribe != true){
                    ShowAds();
                    String link = urlsPreInter[9];
                    extraKey = "linksPreInter";
                    pendingUrl = link;
                }else if (subscribe == true){
                    String link = urlsPreInter[9];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }
            }
        });

        eleventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                if(subscribe != true){
                    ShowAds();
                    String link = urlsPreInter[10];
                    extraKey = "linksPreInter";
                    pendingUrl = link;
                }else if(subscribe == true) {
                    String link = urlsPreInter[10];
                    intent.putExtra("linksPreInter", link);
                    startActivity(intent);
                }
            }
        });

        // The callbacks go to Appodeal rather than to a view. Every event that ends or aborts a
        // show hides the spinner that the sheet's show button made visible.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // Guarded because a load failure can arrive before any ShowAds call has assigned
                // progressBar.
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
                // Only a finished video unlocks the lesson. Closing the video early goes to
                // onRewardedVideoClosed, which just hides the spinner, so no lesson opens.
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

        Log.d(TAG, "PreIntermediate_Screen: onCreate()");

    }


    // Opens the remembered lesson once the rewarded video has finished.
    public void nextPage(){
        // Dismisses the sheet first, then opens the lesson 500 ms later. The Runnable reads
        // extraKey and pendingUrl when it fires, not when it is posted.
        bottomSheetDialog.dismiss();
        // A Handler created without arguments posts to the looper of the thread that calls
        // nextPage.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PreInterCourse.this, WebPreInter.class);
                intent.putExtra(extraKey, pendingUrl);
                startActivity(intent);
            }
        },500);
    }


    /**
     * Builds and shows the offer sheet: a close icon, a Premium button and a rewarded-video
     * button. It also resets progressBar to hidden and samples connectivity once for the show
     * button.
     */
    public void ShowAds(){
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Captured once per sheet. If the network comes back while the sheet is open, the show
        // button still sees the old value until the sheet is built again.
        connected = hasConnection();
        // Overwrites the field that the Appodeal callbacks use, so they always act on the spinner
        // of the sheet built most recently.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView close_img = bottomSheetDialog.findViewById(R.id.close_img);


        // A light close icon is used in night mode and a dark one otherwise, so the icon stays
        // visible against the sheet.
        if(sharedpref.loadNightModeState() == true){
            close_img.setImageResource(R.drawable.close_2_light);
        }
        else{
            close_img.setImageResource(R.drawable.close_2_dark);
        }

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button btn_activePremium = bottomSheetDialog.findViewById(R.id.activePremium);
        // Starts the Premium screen and then closes the sheet. On return, onResume reloads the
        // subscription state.
        btn_activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(PreInterCourse.this, Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });



        Button btn_showAds = bottomSheetDialog.findViewById(R.id.showAd);
        btn_showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline leads to noInternetDialog. Online with a cached rewarded video shows the
                // spinner and plays the video. Online without one only shows a toast, so the user
                // must tap again later.
                if(connected){
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(PreInterCourse.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(PreInterCourse.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }

                }else{
                    noInternetDialog();
                }
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Checks Wi-Fi, then mobile data, then the active network, and returns true at the first one
     * that reports connected. A null NetworkInfo counts as disconnected, so a device with no such
     * network type falls through to the next check.
     */
    boolean hasConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = manager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    /**
     * A new dialog is built on every call, with a transparent background so the layout's own shape
     * shows through. setCancelable(false) means back and outside taps do nothing, so only its two
     * controls close it.
     */
    public void noInternetDialog(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button buttonContinueDialog = dialog.findViewById(R.id.button_continue);
        buttonContinueDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the dialog and the sheet before recreate, which runs onCreate again:
                // the theme, subscription state, lock icons and Appodeal callbacks are all set up
                // anew.
                dialog.dismiss();
                bottomSheetDialog.dismiss();
                recreate();
            }
        });

        ImageView closeDialog = dialog.findViewById(R.id.close_dialog_first);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this dialog closes. The sheet underneath stays open with its old connected
                // value, so tapping show again brings this dialog straight back.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets the lock icons on cards 7 to 11 from subscribe: an open lock for subscribers and a
     * closed lock otherwise. Cards 1 to 6 have no pointer view and are never locked.
     */
    public void setLocks() {
        if (subscribe == true) {
            pointer7.setImageResource(R.drawable.lock_open);
            pointer8.setImageResource(R.drawable.lock_open);
            pointer9.setImageResource(R.drawable.lock_open);
            pointer10.setImageResource(R.drawable.lock_open);
            pointer11.setImageResource(R.drawable.lock_open);
        } else if (subscribe == false) {
            pointer7.setImageResource(R.drawable.lock_close);
            pointer8.setImageResource(R.drawable.lock_close);
            pointer9.setImageResource(R.drawable.lock_close);
            pointer10.setImageResource(R.drawable.lock_close);
            pointer11.setImageResource(R.drawable.lock_close);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "PreIntermediate_Screen: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "PreIntermediate_Screen: onStart()");
    }

    /**
     * Also runs after returning from Premium or WebPreInter. Reloading subscribe and redrawing the
     * locks here is what makes a new subscription unlock cards 7 to 11 without restarting the
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"PreIntermediate_Screen: onResume()");
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG,"PreIntermediate_Screen: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG,"PreIntermediate_Screen: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"PreIntermediate_Screen: onDestroy()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, turned on by enableUpButton, is handled like the back key and
        // closes this activity.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called after super.onBackPressed, so this screen is ended explicitly as well.
        super.onBackPressed();
        finish();
    }
}
