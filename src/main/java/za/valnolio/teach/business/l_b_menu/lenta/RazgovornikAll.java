/*
 * Shows a phrase-book menu of fourteen topic rows, and tapping a row starts LentaSeeAll with three
 * extras taken from parallel arrays at that row's index. Seven rows (indices 2, 4, 5, 6, 8, 11,
 * 12) are gated by the stored subscription state. Subscribers open those rows directly. Everyone
 * else gets a bottom sheet offering Premium or a rewarded video, and the tapped row's extras are
 * parked in the pending fields. Only the rewarded-video finished callback calls nextPage, which
 * then opens the parked topic. Subscription state is read in onCreate and again in onResume, and
 * setLocks redraws seven lock icons from it.
 */
package za.valnolio.teach.business.l_b_menu.lenta;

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

public class RazgovornikAll extends BaseActivity {

    /**
     * Tag shared by every lifecycle log line below, so the whole screen's state changes can be
     * filtered together.
     */
    final String TAG="States";

    /**
     * Cached copy of the stored subscription flag. Every gated click handler and setLocks read it
     * at the moment they run. It is refreshed in onCreate and onResume, so it follows a change
     * made on another screen once this one resumes.
     */
    public boolean subscribe;
    /**
     * A single sheet is created in onCreate and reused. ShowAds replaces its content on every
     * call, and nextPage dismisses it before opening the topic.
     */
    BottomSheetDialog bottomSheetDialog;
    Dialog dialog;
    /**
     * Assigned only inside ShowAds from the sheet's layout, so it stays null until the sheet has
     * been shown once. The rewarded-video callbacks hide it.
     */
    public ProgressBar progressBar;
    /**
     * Extras of the last gated row tapped without a subscription. The click handler writes them,
     * and nextPage reads them after a video is finished. The video starts only on a second tap
     * inside the sheet, so these are already set by the time the reward arrives.
     */
    String pendingTStory, pendingDStory, pendingTitle;
    /**
     * Connectivity captured when the sheet is built, not when the show button is tapped. A
     * connection that drops or returns while the sheet is open is not noticed.
     */
    boolean status;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;

    /**
     * Lock icons that setLocks switches as a group between the open and the closed drawable.
     */
    ImageView pointer1,pointer2,pointer3,pointer4,pointer5,pointer6,pointer7;

    /**
     * Three parallel arrays, one slot per row: index i serves row r(i+1), so r3 uses index 2. The
     * size is fixed at 14, so adding a row means growing all three arrays and wiring a new
     * listener.
     */
    String[] seeAll =new String[14];
    String[] seeAllDesc=new String[14];
    String[] seeAllTitle=new String[14];

    /**
     * After the if/else, subscribe simply equals the value loaded from SharedPrefSubscribe;
     * neither branch changes it.
     */
    public void onSubscribe(){
        subscribe = sharedprefsubscribe.loadSubscribeState();
        if (subscribe) subscribe = true;
        else subscribe = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are built before super.onCreate because the theme has to be chosen with
        // setTheme before the layout is inflated.
        sharedpref=new SharedPrefColor(this);
        sharedprefsubscribe=new SharedPrefSubscribe(this);
        if (sharedpref.loadNightModeState()==true){
            setTheme(R.style.DarkAppThemeNoBar);
        }
        else{
            setTheme(R.style.AppThemeNoBar);
        }

        // Called after setTheme, so the inflated views pick up the dark or light style chosen
        // above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.razgovornik_all);
        initToolbar(true);
        enableUpButton();
        onSubscribe();

        // Created once here so that ShowAds, nextPage and the close button all act on the same
        // instance.
        bottomSheetDialog=new BottomSheetDialog(this);

        pointer1=(ImageView)findViewById(R.id.pointer1);
        pointer2=(ImageView)findViewById(R.id.pointer2);
        pointer3=(ImageView)findViewById(R.id.pointer3);
        pointer4=(ImageView)findViewById(R.id.pointer4);
        pointer5=(ImageView)findViewById(R.id.pointer5);
        pointer6=(ImageView)findViewById(R.id.pointer6);
        pointer7=(ImageView)findViewById(R.id.pointer7);

        setLocks();

        LinearLayout r1=(LinearLayout)findViewById(R.id.razgovornik_1);
        LinearLayout r2=(LinearLayout)findViewById(R.id.razgovornik_2);
        LinearLayout r3=(LinearLayout)findViewById(R.id.razgovornik_3);
        LinearLayout r4=(LinearLayout)findViewById(R.id.razgovornik_4);
        LinearLayout r5=(LinearLayout)findViewById(R.id.razgovornik_5);
        LinearLayout r6=(LinearLayout)findViewById(R.id.razgovornik_6);
        LinearLayout r7=(LinearLayout)findViewById(R.id.razgovornik_7);
        LinearLayout r8=(LinearLayout)findViewById(R.id.razgovornik_8);
        LinearLayout r9=(LinearLayout)findViewById(R.id.razgovornik_9);
        LinearLayout r10=(LinearLayout)findViewById(R.id.razgovornik_10);
        LinearLayout r11=(LinearLayout)findViewById(R.id.razgovornik_11);
        LinearLayout r12=(LinearLayout)findViewById(R.id.razgovornik_12);
        LinearLayout r13=(LinearLayout)findViewById(R.id.razgovornik_13);
        LinearLayout r14=(LinearLayout)findViewById(R.id.razgovornik_14);

        // Each index holds one triple. The first two strings are passed unchanged as the "tStory"
        // and "dStory" extras, and the third is passed as "Title".
        seeAll[0]="title_razgovornik_1";
        seeAllDesc[0]="details_razgovornik_1";
        seeAllTitle[0]="Повседневные фразы";

        seeAll[1]="title_razgovornik_2";
        seeAllDesc[1]="details_razgovornik_2";
        seeAllTitle[1]="Знакомство";

        seeAll[2]="title_razgovornik_3";
        seeAllDesc[2]="details_razgovornik_3";
        seeAllTitle[2]="Гостиница";

        seeAll[3]="title_razgovornik_4";
        seeAllDesc[3]="details_razgovornik_4";
        seeAllTitle[3]="Путешествия";

        seeAll[4]="title_razgovornik_5";
        seeAllDesc[4]="details_razgovornik_5";
        seeAllTitle[4]="Экскурсии";

        seeAll[5]="title_razgovornik_6";
        seeAllDesc[5]="details_razgovornik_6";
        seeAllTitle[5]="В ресторане";

        seeAll[6]="title_razgovornik_7";
        seeAllDesc[6]="details_razgovornik_7";
        seeAllTitle[6]="В банке";

        seeAll[7]="title_razgovornik_8";
        seeAllDesc[7]="details_razgovornik_8";
        seeAllTitle[7]="Здоровье";

        seeAll[8]="title_razgovornik_9";
        seeAllDesc[8]="details_razgovornik_9";
        seeAllTitle[8]="Покупки";

        seeAll[9]="title_razgovornik_10";
        seeAllDesc[9]="details_razgovornik_10";
        seeAllTitle[9]="Спорт";

        seeAll[10]="title_razgovornik_11";
        seeAllDesc[10]="details_razgovornik_11";
        seeAllTitle[10]="Средства связи";

        seeAll[11]="title_razgovornik_12";
        seeAllDesc[11]="details_razgovornik_12";
        seeAllTitle[11]="Транспорт";

        seeAll[12]="title_razgovornik_13";
        seeAllDesc[12]="details_razgovornik_13";
        seeAllTitle[12]="Салон красоты";

        seeAll[13]="title_razgovornik_14";
        seeAllDesc[13]="details_razgovornik_14";
        seeAllTitle[13]="Вызов полиции";

        // Open row: there is no subscription check. Any exception from building or starting the
        // intent is printed and swallowed, and the user stays on this screen.
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[0]);
                    intent.putExtra("dStory", seeAllDesc[0]);
                    intent.putExtra("Title", seeAllTitle[0]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[1]);
                    intent.putExtra("dStory", seeAllDesc[1]);
                    intent.putExtra("Title", seeAllTitle[1]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Gated row, index 2. A non-subscriber gets the sheet and the pending fields are set to
        // this topic. A subscriber starts LentaSeeAll at once, without the try/catch that the open
        // rows use.
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    // Setting these after ShowAds is fine because ShowAds only displays the sheet.
                    // Nothing reads the pending fields until a video finishes later.
                    pendingTStory = seeAll[2];
                    pendingDStory = seeAllDesc[2];
                    pendingTitle = seeAllTitle[2];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[2]);
                    intent.putExtra("dStory", seeAllDesc[2]);
                    intent.putExtra("Title", seeAllTitle[2]);
                    startActivity(intent);
                }
            }
        });

        // Open row for index 3, handled like r1.
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[3]);
                    intent.putExtra("dStory", seeAllDesc[3]);
                    intent.putExtra("Title", seeAllTitle[3]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Gated row for index 4. It uses the same sheet and pending-field path as r3.
        r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[4];
                    pendingDStory = seeAllDesc[4];
                    pendingTitle = seeAllTitle[4];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[4]);
                    intent.putExtra("dStory", seeAllDesc[4]);
                    intent.putExtra("Title", seeAllTitle[4]);
                    startActivity(intent);
                }
            }
        });

        // Gated row for index 5. For example, a non-subscriber who taps here and watches the video
        // to the end reaches LentaSeeAll with the index-5 extras through nextPage.
        r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[5];
                    pendingDStory = seeAllDesc[5];
                    pendingTitle = seeAllTitle[5];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[5]);
                    intent.putExtra("dStory", seeAllDesc[5]);
                    intent.putExtra("Title", seeAllTitle[5]);
                    startActivity(intent);
                }
            }
        });

        // Gated row for index 6, with the same flow as r3.
        r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[6];
                    pendingDStory = seeAllDesc[6];
                    pendingTitle = seeAllTitle[6];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[6]);
                    intent.putExtra("dStory", seeAllDesc[6]);
                    intent.putExtra("Title", seeAllTitle[6]);
                    startActivity(intent);
                }
            }
        });

        // Open row for index 7.
        r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[7]);
                    intent.putExtra("dStory", seeAllDesc[7]);
                    intent.putExtra("Title", seeAllTitle[7]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Gated row for index 8, with the same flow as r3.
        r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[8];
                    pendingDStory = seeAllDesc[8];
                    pendingTitle = seeAllTitle[8];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[8]);
                    intent.putExtra("dStory", seeAllDesc[8]);
                    intent.putExtra("Title", seeAllTitle[8]);
                    startActivity(intent);
                }
            }
        });

        // Open row for index 9.
        r10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[9]);
                    intent.putExtra("dStory", seeAllDesc[9]);
                    intent.putExtra("Title", seeAllTitle[9]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Open row for index 10.
        r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[10]);
                    intent.putExtra("dStory", seeAllDesc[10]);
                    intent.putExtra("Title", seeAllTitle[10]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Gated row for index 11, with the same flow as r3.
        r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[11];
                    pendingDStory = seeAllDesc[11];
                    pendingTitle = seeAllTitle[11];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[11]);
                    intent.putExtra("dStory", seeAllDesc[11]);
                    intent.putExtra("Title", seeAllTitle[11]);
                    startActivity(intent);
                }
            }
        });

        // Gated row for index 12, with the same flow as r3.
        r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false){
                    ShowAds();
                    pendingTStory = seeAll[12];
                    pendingDStory = seeAllDesc[12];
                    pendingTitle = seeAllTitle[12];
                }
                else if (subscribe == true){
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[12]);
                    intent.putExtra("dStory", seeAllDesc[12]);
                    intent.putExtra("Title", seeAllTitle[12]);
                    startActivity(intent);
                }
            }
        });

        // Open row for the last index, 13.
        r14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[13]);
                    intent.putExtra("dStory", seeAllDesc[13]);
                    intent.putExtra("Title", seeAllTitle[13]);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Registered during onCreate. Every terminal video event hides the spinner that the
        // sheet's show button made visible. Only onRewardedVideoFinished grants access to content.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // Guarded because a load failure can be reported before ShowAds has ever run,
                // while progressBar is still unassigned.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShown() {
                // The video now covers the screen, so the spinner started on the show tap is no
                // longer needed.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() {
                // A failed show leaves the sheet open with the spinner hidden, so the user can try
                // again or pick Premium.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClicked() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double v, String s) {
                // The reward path. nextPage dismisses the sheet and opens the pending topic half a
                // second later.
                nextPage();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClosed(boolean b) {
                // Closing without a finished event opens nothing; the spinner is only hidden.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoExpired() {

            }
        });
        Log.d(TAG,"RazgovornikAll: onCreate()");
    }

    // Opens the locked entry chosen before the rewarded video was watched.
    public void nextPage(){
        // The sheet is dismissed at once, and the activity starts only after a 500 ms delay posted
        // to the calling thread's Looper through a no-argument Handler.
        bottomSheetDialog.dismiss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(RazgovornikAll.this, LentaSeeAll.class);
                // The pending values are read when the runnable runs, not when it is posted. A
                // gated tap inside those 500 ms would change which topic opens.
                intent.putExtra("tStory", pendingTStory);
                intent.putExtra("dStory", pendingDStory);
                intent.putExtra("Title", pendingTitle);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Rebuilds the sheet's content, close icon, both buttons and the connectivity snapshot on
     * every call, then shows it. progressBar starts hidden.
     */
    public void ShowAds(){
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        status = hasConnection();
        // This assignment is what the rewarded-video callbacks rely on when they hide the spinner.
        progressBar = (ProgressBar) bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView imageViewClose = (ImageView)bottomSheetDialog.findViewById(R.id.close_img);
        // Picks the close icon variant from the stored night-mode flag, the same one that chose
        // the theme in onCreate.
        if(sharedpref.loadNightModeState()==true){
            imageViewClose.setImageResource(R.drawable.close_2_light);
        }
        else{
            imageViewClose.setImageResource(R.drawable.close_2_dark);
        }
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // Opens Premium and dismisses the sheet. When the user returns, onResume rereads the
        // subscription and redraws the locks.
        Button btn1=(Button)bottomSheetDialog.findViewById(R.id.activePremium);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(RazgovornikAll.this, Premium.class);
                    startActivity(i);
                    bottomSheetDialog.dismiss();
                }  catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        Button btn2=(Button)bottomSheetDialog.findViewById(R.id.showAd);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the snapshot taken when the sheet opened. The two ifs together cover both
                // values of status.
                if (status == true) {
                    // Show is requested only when a rewarded video is already loaded, with the
                    // spinner, which the rewarded callbacks hide. Else a toast says to try later.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(RazgovornikAll.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(RazgovornikAll.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                }
                // Offline path: the no-connection dialog opens over the sheet, and no video is
                // requested.
                if (status == false) { noInternetDialog();}
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns true at the first connected network it finds, checking Wi-Fi, then mobile, then the
     * active network. It returns false only when all three are null or disconnected.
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

    public void noInternetDialog() {
        // A fresh Dialog is built on each call and stored in the field, so the listeners below
        // dismiss the latest one.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close it. Only the continue button and the close image
        // dismiss it.
        dialog.setCancelable(false);
        Button buttonContinue = (Button) dialog.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // recreate reruns onCreate, which rebuilds the sheet and rereads preferences, so
                // the next gated tap measures connectivity again.
                recreate();
            }
        });
        ImageView close = (ImageView) dialog.findViewById(R.id.close_dialog_first);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * All seven icons always share one state. The two branches together cover both values of
     * subscribe, so every call redraws them.
     */
    public void setLocks(){
        if(subscribe == true){
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
        }
        else if (subscribe == false){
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
        Log.d(TAG,"RazgovornikAll: onRestart()");
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG,"RazgovornikAll: onStart()");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"RazgovornikAll: onResume()");
        // Rereads the subscription and redraws the locks each time the screen comes back, for
        // example after Premium. The click handlers read subscribe when tapped, so gating follows
        // the new value at once.
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG,"RazgovornikAll: onPause()");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG,"RazgovornikAll: onStop()");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"RazgovornikAll: onDestroy()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar up arrow is handled like back. Any other item is passed to the base class.
        switch (itemId) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                // Returning true marks the up event as consumed, so the base class does not also
                // act on it.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and then finish closes the screen.
        super.onBackPressed();
        finish();
    }
}
