/*
 * Shows fourteen reference sections and opens the chosen one in LentaSeeAll, passing three string
 * extras taken by index from parallel arrays. Seven sections always open directly. The other seven
 * open directly only when the stored subscription flag is set; otherwise they show a bottom sheet
 * that offers the premium page or a rewarded video. Tapping a gated section stores its extras in
 * the pending fields, and the video's finish callback calls nextPage, which launches the activity
 * with those values. The subscribe flag and the seven lock icons are refreshed in onCreate and
 * again on every onResume.
 */
package za.valnolio.teach.business.l_b_menu.lenta;

import android.app.Dialog;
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

public class SpravochnikAll extends BaseActivity {

    /**
     * Log tag used by every lifecycle log call below, so the whole lifecycle can be followed with
     * one logcat filter.
     */
    final String TAG = "States";
    /**
     * Preference wrappers created at the start of onCreate. Every later read of night mode or
     * subscription goes through them, so they must exist before onSubscribe, setLocks or ShowAds
     * run.
     */
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Connectivity result taken once each time ShowAds opens the sheet. The Show ad button reads
     * this saved value instead of checking again, so a connection that appears after the sheet
     * opened is not seen until the sheet is opened again.
     */
    boolean status;
    Dialog dialog;
    /**
     * Assigned only inside ShowAds from the sheet's layout, so it stays null until a
     * non-subscriber first taps a gated section; the rewarded video callbacks use it to hide the
     * spinner.
     */
    public ProgressBar progressBar;
    /**
     * Cached copy of the stored subscription flag. Click handlers read it at click time, so a new
     * value loaded by onSubscribe in onResume also applies to listeners that were set up earlier.
     */
    public boolean subscribe;
    /**
     * Seven lock icons; setLocks always gives all of them the same image.
     */
    ImageView pointer1,pointer2,pointer3,pointer4,pointer5,pointer6,pointer7;
    /**
     * Parallel arrays indexed by section number minus one, so section 5 reads index 4 from each.
     * seeAll and seeAllDesc supply the tStory and dStory extras and seeAllTitle supplies Title, so
     * all three must stay in the same order.
     */
    String[] seeAll = new String[14];
    String[] seeAllDesc = new String[14];
    String[] seeAllTitle = new String[14];
    /**
     * Extras of the gated section tapped last. They are written when a non-subscriber taps one and
     * read by nextPage after the video finishes, so a later tap on another gated section replaces
     * the target before that happens.
     */
    String pendingStoryTitle,pendingStoryDesc,pendingStoryHeading;

    /**
     * Copies the persisted subscription state into the subscribe field. Call setLocks afterwards
     * if the icons should reflect the new value.
     */
    public void onSubscribe(){

        // Subscribe True or False
        if (sharedprefsubscribe.loadSubscribeState())
            subscribe = true;
        else subscribe = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Night Mode or Light mode
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);

        // The theme is chosen before super.onCreate and setContentView so that the inflated views
        // take the night or the light style.
        if (sharedpref.loadNightModeState()==true){
            setTheme(R.style.DarkAppThemeNoBar);
        }else setTheme(R.style.AppThemeNoBar);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.spravochnik_all);
        initToolbar(true);
        enableUpButton();

        // Loads subscribe before setLocks, which picks the icons from it. In the reverse order the
        // icons would start from the field's default of false.
        onSubscribe();

        // A single sheet instance is created here and reused by every ShowAds call, which replaces
        // its content each time.
        bottomSheetDialog = new BottomSheetDialog(this);
        pointer1 = (ImageView) findViewById(R.id.pointer1);
        pointer2 = (ImageView) findViewById(R.id.pointer2);
        pointer3 = (ImageView) findViewById(R.id.pointer3);
        pointer4 = (ImageView) findViewById(R.id.pointer4);
        pointer5 = (ImageView) findViewById(R.id.pointer5);
        pointer6 = (ImageView) findViewById(R.id.pointer6);
        pointer7 = (ImageView) findViewById(R.id.pointer7);
        /**
         * Set locks
         */
        setLocks();

        // Only section1 and section2 are cast explicitly; the rest rely on the generic
        // findViewById. All fourteen ids must exist in spravochnik_all, or the setOnClickListener
        // calls below throw a NullPointerException.
        LinearLayout
                section1 = (LinearLayout) findViewById(R.id.spravochnik_1),
                section2 = (LinearLayout) findViewById(R.id.spravochnik_2),
                section3 = findViewById(R.id.spravochnik_3),
                section4 = findViewById(R.id.spravochnik_4),
                section5 = findViewById(R.id.spravochnik_5),
                section6 = findViewById(R.id.spravochnik_6),
                section7 = findViewById(R.id.spravochnik_7),
                section8 = findViewById(R.id.spravochnik_8),
                section9 = findViewById(R.id.spravochnik_9),
                section10 = findViewById(R.id.spravochnik_10),
                section11 = findViewById(R.id.spravochnik_11),
                section12 = findViewById(R.id.spravochnik_12),
                section13 = findViewById(R.id.spravochnik_13),
                section14 = findViewById(R.id.spravochnik_14);
        // Index n feeds section n+1. Each key follows the pattern title_spravochnik_N or
        // details_spravochnik_N with N equal to the index plus one; for example, index 6 holds
        // title_spravochnik_7.
        seeAll[0] = "title_spravochnik_1";
        seeAllDesc[0] = "details_spravochnik_1";
        seeAllTitle[0] = "Имя существительное";
        seeAll[1] = "title_spravochnik_2";
        seeAllDesc[1] = "details_spravochnik_2";
        seeAllTitle[1] = "Имя прилагательное";
        seeAll[2] = "title_spravochnik_3";
        seeAllDesc[2] = "details_spravochnik_3";
        seeAllTitle[2] = "Имя числительное";
        seeAll[3] = "title_spravochnik_4";
        seeAllDesc[3] = "details_spravochnik_4";
        seeAllTitle[3] = "Местоимения. Союзы. Междометия";
        seeAll[4] = "title_spravochnik_5";
        seeAllDesc[4] = "details_spravochnik_5";
        seeAllTitle[4] = "Предлоги";
        seeAll[5] = "title_spravochnik_6";
        seeAllDesc[5] = "details_spravochnik_6";
        seeAllTitle[5] = "Глагол. Основные глагольные формы";
        seeAll[6] = "title_spravochnik_7";
        seeAllDesc[6] = "details_spravochnik_7";
        seeAllTitle[6] = "Времена английского глагола. Залоги";
        seeAll[7] = "title_spravochnik_8";
        seeAllDesc[7] = "details_spravochnik_8";
        seeAllTitle[7] = "Герундий";
        seeAll[8] = "title_spravochnik_9";
        seeAllDesc[8] = "details_spravochnik_9";
        seeAllTitle[8] = "Причастие";
        seeAll[9] = "title_spravochnik_10";
        seeAllDesc[9] = "details_spravochnik_10";
        seeAllTitle[9] = "Фразовые глаголы";
        seeAll[10] = "title_spravochnik_11";
        seeAllDesc[10] = "details_spravochnik_11";
        seeAllTitle[10] = "Модальные глаголы";
        seeAll[11] = "title_spravochnik_12";
        seeAllDesc[11] = "details_spravochnik_12";
        seeAllTitle[11] = "Наклонение";
        seeAll[12] = "title_spravochnik_13";
        seeAllDesc[12] = "details_spravochnik_13";
        seeAllTitle[12] = "Предложение";
        seeAll[13] = "title_spravochnik_14";
        seeAllDesc[13] = "details_spravochnik_14";
        seeAllTitle[13] = "Пунктуация";

        /**
         * Open [themes*]
         */

        section1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Free section: it opens whatever the subscription state is, and a failure to
                    // start the activity is printed instead of crashing the screen.
                    Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                    story.putExtra("tStory",seeAll[0]);
                    story.putExtra("dStory",seeAllDesc[0]);
                    story.putExtra("Title",seeAllTitle[0]);
                    startActivity(story);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated section. A non-subscriber gets the ad sheet, and the target is kept in the
                // pending fields for nextPage. ShowAds only opens the sheet, so these values are
                // still set before any video can finish.
                if (subscribe == false){
                    ShowAds();
                    pendingStoryTitle = seeAll[1];
                    pendingStoryDesc = seeAllDesc[1];
                    pendingStoryHeading = seeAllTitle[1];

                }else if (subscribe == true){
                    Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                    story.putExtra("tStory",seeAll[1]);
                    story.putExtra("dStory",seeAllDesc[1]);
                    story.putExtra("Title",seeAllTitle[1]);
                    startActivity(story);
                }

            }
        });

        section3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                    story.putExtra("tStory",seeAll[2]);
                    story.putExtra("dStory",seeAllDesc[2]);
                    story.putExtra("Title",seeAllTitle[2]);
                    startActivity(story);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        section4 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated in the same way as section 2; index 3 selects the fourth entry of each
                // array.
                if (subscribe == false){
                    ShowAds();
                    pendingStoryTitle = seeAll[3];
                    pendingStoryDesc = seeAllDesc[3];
                    pendingStoryHeading = seeAllTitle[3];

                }else if (subscribe == true){
                    Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                    story.putExtra("tStory",seeAll[3]);
                    story.putExtra("dStory",seeAllDesc[3]);
                    story.putExtra("Title",seeAllTitle[3]);
                    startActivity(story);
                }

            }
        });

        section5 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated; index 4 feeds section 5.
                if (subscribe == false){
                    ShowAds();
                    pendingStoryTitle = seeAll[4];
                    pendingStoryDesc = seeAllDesc[4];
                    pendingStoryHeading = seeAllTitle[4];

                }else if (subscribe == true){
                    Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                    story.putExtra("tStory",seeAll[4]);
                    story.putExtra("dStory",seeAllDesc[4]);
                    story.putExtra("Title",seeAllTitle[4]);
                    startActivity(story);
                }
            }
        });

        section6 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Free section using index 5.
                    try {
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[5]);
                        story.putExtra("dStory",seeAllDesc[5]);
                        story.putExtra("Title",seeAllTitle[5]);
                        startActivity(story);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        section7 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gated; index 6 feeds section 7.
                    if (subscribe == false){
                        ShowAds();
                        pendingStoryTitle = seeAll[6];
                        pendingStoryDesc = seeAllDesc[6];
                        pendingStoryHeading = seeAllTitle[6];

                    }else if (subscribe == true){
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[6]);
                        story.putExtra("dStory",seeAllDesc[6]);
                        story.putExtra("Title",seeAllTitle[6]);
                        startActivity(story);
                    }
                }
            });

        section8 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Free section; index 7 feeds section 8.
                    try {
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[7]);
                        story.putExtra("dStory",seeAllDesc[7]);
                        story.putExtra("Title",seeAllTitle[7]);
                        startActivity(story);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        section9 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[8]);
                        story.putExtra("dStory",seeAllDesc[8]);
                        story.putExtra("Title",seeAllTitle[8]);
                        startActivity(story);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        section10 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gated; index 9 feeds section 10.
                    if (subscribe == false){
                        ShowAds();
                        pendingStoryTitle = seeAll[9];
                        pendingStoryDesc = seeAllDesc[9];
                        pendingStoryHeading = seeAllTitle[9];

                    }else if (subscribe == true){
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[9]);
                        story.putExtra("dStory",seeAllDesc[9]);
                        story.putExtra("Title",seeAllTitle[9]);
                        startActivity(story);
                    }
                }
            });

        section11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gated; index 10 feeds section 11.
                    if (subscribe == false){
                        ShowAds();
                        pendingStoryTitle = seeAll[10];
                        pendingStoryDesc = seeAllDesc[10];
                        pendingStoryHeading = seeAllTitle[10];

                    }else if (subscribe == true){
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[10]);
                        story.putExtra("dStory",seeAllDesc[10]);
                        story.putExtra("Title",seeAllTitle[10]);
                        startActivity(story);
                    }
                }
            });

        section12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[11]);
                        story.putExtra("dStory",seeAllDesc[11]);
                        story.putExtra("Title",seeAllTitle[11]);
                        startActivity(story);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        section13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[12]);
                        story.putExtra("dStory",seeAllDesc[12]);
                        story.putExtra("Title",seeAllTitle[12]);
                        startActivity(story);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        section14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gated; index 13, the last slot of each 14-element array, feeds section 14.
                    if (subscribe == false){
                        ShowAds();
                        pendingStoryTitle = seeAll[13];
                        pendingStoryDesc = seeAllDesc[13];
                        pendingStoryHeading = seeAllTitle[13];

                    }else if (subscribe == true){
                        Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                        story.putExtra("tStory",seeAll[13]);
                        story.putExtra("dStory",seeAllDesc[13]);
                        story.putExtra("Title",seeAllTitle[13]);
                        startActivity(story);
                    }
                }
            });

        /**
         * Rewarded video callbacks
         */

        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            // Nothing happens on load. Readiness is checked on demand by the Show ad button
            // through Appodeal.isLoaded.
            @Override
            public void onRewardedVideoLoaded(boolean b) {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // The null check covers a load failure that arrives before any sheet has been
                // opened, while progressBar is still unassigned.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShown() {
                // This and the other spinner-only callbacks hide the spinner that was shown when
                // the video was requested. They read progressBar, which ShowAds assigns.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double v, String s) {
                // Only a finished video opens the story, through nextPage. Closing, clicking or a
                // failure to show only hides the spinner.
                nextPage();
            progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClosed(boolean b) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClicked() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoExpired() {
                // Video has expired
            }
        });

        Log.d(TAG, "SpravochnikAll: onCreate()");
    }

    /**
     * Dismisses the ad sheet and opens LentaSeeAll with the pending extras 500 ms later. The
     * pending fields are read when the delayed runnable runs, not when nextPage is called, so they
     * hold whatever the last gated tap stored by then.
     */
    public void nextPage(){
        bottomSheetDialog.dismiss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent story = new Intent(SpravochnikAll.this,LentaSeeAll.class);
                story.putExtra("tStory",pendingStoryTitle);
                story.putExtra("dStory",pendingStoryDesc);
                story.putExtra("Title",pendingStoryHeading);
                startActivity(story);
            }
        },500);
    }

    public void ShowAds(){
        // The content is reset on every call, so the views looked up below are new instances, and
        // listeners from an earlier opening are not kept.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Connectivity is checked only here, at the moment the sheet opens; see the status field.
        status = hasConnection();
        progressBar = (ProgressBar)bottomSheetDialog.findViewById(R.id.prg);
        // The spinner starts hidden and is shown only when a loaded video is actually requested.
        progressBar.setVisibility(View.GONE);

        ImageView
                closeAds = (ImageView)bottomSheetDialog.findViewById(R.id.close_img);

        // Set icon dialog
        if (sharedpref.loadNightModeState()==true){
            // Night mode uses the light close icon and the light theme uses the dark one.
            closeAds.setImageResource(R.drawable.close_2_light);
        }else closeAds.setImageResource(R.drawable.close_2_dark);

        closeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the sheet is showing, so a repeated tap does nothing.
                if (bottomSheetDialog.isShowing())
                    bottomSheetDialog.dismiss();
            }
        });

        Button activePremium = bottomSheetDialog.findViewById(R.id.activePremium);
        activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Open Premium page
                    Intent premium = new Intent(SpravochnikAll.this, Premium.class);
                    // The sheet is closed after Premium starts. When the user returns, onResume
                    // reloads the subscription so the locks and gates match it.
                    startActivity(premium);
                    bottomSheetDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        Button showAds = bottomSheetDialog.findViewById(R.id.showAd);

        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes. If offline when the sheet opened, the no-connection
                // dialog appears. If online with a loaded video, the spinner appears and the video
                // plays. If online with no loaded video, a short toast appears and the sheet stays
                // open.
                if (status == true){
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)){
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(SpravochnikAll.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(SpravochnikAll.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                }else noInternetDialog();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected.
     * getNetworkInfo returns null for an unsupported network type, so each result is null-checked.
     * Returns false only when none of the three is connected.
     */
    boolean hasConnection(){
        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()){
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()){
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()){
            return true;
        }

        else {
            return false;
        }
    }

    /**
     * Builds a new dialog on each call. Because it is not cancelable, Back does not close it; only
     * its two controls do. Continue dismisses it and recreates the activity, which runs onCreate
     * again and so reloads the theme, subscription and locks. The close icon only dismisses it.
     */
    public void noInternetDialog(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button buttonContinue = dialog.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before recreate, so it is not left attached to the
                // window being torn down.
                dialog.dismiss();
                recreate();
            }
        });
        ImageView closeDialog = dialog.findViewById(R.id.close_dialog_first);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets all seven icons to open when subscribed and to closed otherwise. It reads the cached
     * field, so onSubscribe must run first for the icons to match the stored state.
     */
    public void setLocks(){
        if (subscribe == true){
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
        }else if (subscribe == false){
            pointer1.setImageResource(R.drawable.lock_close);
            pointer2.setImageResource(R.drawable.lock_close);
            pointer3.setImageResource(R.drawable.lock_close);
            pointer4.setImageResource(R.drawable.lock_close);
            pointer5.setImageResource(R.drawable.lock_close);
            pointer6.setImageResource(R.drawable.lock_close);
            pointer7.setImageResource(R.drawable.lock_close);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "SpravochnikAll: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "SpravochnikAll: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "SpravochnikAll: onResume()");

        // Refreshed on every resume, so a subscription bought on the Premium screen unlocks the
        // gated sections and their icons as soon as the user comes back.
        onSubscribe();

        /**
         * Set locks
         */
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "SpravochnikAll: onPause()");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "SpravochnikAll: onStop()");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "SpravochnikAll: onDestroy()");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like Back: the default back handling closes the activity,
                // and finish is called afterwards as well.
                super.onBackPressed();

                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // Exit with Back button
    @Override
    public void onBackPressed()
    {
        // The default back handling is followed by an explicit finish, so Back always closes this
        // screen.
        super.onBackPressed();
        finish();
    }

}
