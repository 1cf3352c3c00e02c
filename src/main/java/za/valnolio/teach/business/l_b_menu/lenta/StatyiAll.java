/*
 * An Android screen lists fourteen article categories, and tapping a row opens LentaSeeAll with
 * three extras: a title key, a details key and a display title, all taken from the same array
 * index. Seven rows are gated. When no subscription is stored, a gated tap saves that row's values
 * in the pending fields and opens a bottom sheet offering Premium or a rewarded video. When the
 * video finishes, nextPage replays the saved values. The subscription flag is read in onCreate and
 * again in each onResume, and setLocks must run after it so the lock icons match the flag the
 * click handlers test.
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

/**
 * Activity holding the category list. All navigation state lives in fields shared between the
 * click handlers, the ad sheet and the rewarded-video callbacks.
 */
public class StatyiAll extends BaseActivity {

    final String TAG = "States";
    /**
     * Three parallel arrays indexed 0 to 13, one slot per row. Row n reads slot n-1 from each, so
     * the three arrays must stay the same length and order.
     */
    String[] seeAll = new String[14];
    String[] seeAllDesc = new String[14];
    String[] seeAllTitle = new String[14];
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Cached subscription flag. It is set only by onSubscribe and read by setLocks and by every
     * gated click handler at tap time.
     */
    public boolean subscribe;
    /**
     * Seven lock icons. setLocks always gives them all the same image, so none of them is tied to
     * a particular row in this code.
     */
    ImageView pointer1, pointer2, pointer3, pointer4, pointer5;
    ImageView pointer6, pointer7;
    /**
     * Copies the stored subscription state into the field. Both branches just mirror
     * loadSubscribeState(), so the flag equals the stored value after each call.
     */
    public void onSubscribe(){
        if (sharedprefsubscribe.loadSubscribeState()){
            subscribe = true;
        }else {
            subscribe = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe= new SharedPrefSubscribe(this);
        // The theme is chosen from the saved night-mode flag before super.onCreate and
        // setContentView, because Android applies a theme only to views inflated after setTheme.
        if(sharedpref.loadNightModeState()==true){
            setTheme(R.style.DarkAppThemeNoBar); //DarkMode
        }
        else setTheme(R.style.AppThemeNoBar); //LightMode
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statyi_all);

        initToolbar(true);
        enableUpButton();
        // This must come before setLocks below; otherwise the locks would be drawn from the
        // field's default of false.
        onSubscribe();
        // A single sheet is created per activity instance and reused. ShowAds replaces its content
        // view on each call, so it never stacks a second dialog.
        bottomSheetDialog = new BottomSheetDialog(this);
        pointer1 = (ImageView) findViewById(R.id.pointer1);
        pointer2 = (ImageView) findViewById(R.id.pointer2);
        pointer3 = (ImageView) findViewById(R.id.pointer3);
        pointer4 = (ImageView) findViewById(R.id.pointer4);
        pointer5 = (ImageView) findViewById(R.id.pointer5);
        pointer6 = (ImageView) findViewById(R.id.pointer6);
        pointer7 = (ImageView) findViewById(R.id.pointer7);
        // Icons are set once here and refreshed in onResume, so they also update after returning
        // from another screen.
        setLocks();

        LinearLayout statyi1Layout = (LinearLayout)this.findViewById(R.id.statyi_1);
        LinearLayout statyi2Layout = (LinearLayout)this.findViewById(R.id.statyi_2);
        LinearLayout statyi3Layout = (LinearLayout)this.findViewById(R.id.statyi_3);
        LinearLayout statyi4Layout = (LinearLayout)this.findViewById(R.id.statyi_4);
        LinearLayout statyi5Layout = (LinearLayout)this.findViewById(R.id.statyi_5);
        LinearLayout statyi6Layout = (LinearLayout)this.findViewById(R.id.statyi_6);
        LinearLayout statyi7Layout = (LinearLayout)this.findViewById(R.id.statyi_7);
        LinearLayout statyi8Layout = (LinearLayout)this.findViewById(R.id.statyi_8);
        LinearLayout statyi9Layout = (LinearLayout)this.findViewById(R.id.statyi_9);
        LinearLayout statyi10Layout = (LinearLayout)this.findViewById(R.id.statyi_10);
        LinearLayout statyi11Layout = (LinearLayout)this.findViewById(R.id.statyi_11);
        LinearLayout statyi12Layout = (LinearLayout)this.findViewById(R.id.statyi_12);
        LinearLayout statyi13Layout = (LinearLayout)this.findViewById(R.id.statyi_13);
        LinearLayout statyi14Layout = (LinearLayout)this.findViewById(R.id.statyi_14);

        // Each slot pairs a title key and a details key with a display title. The keys are passed
        // to LentaSeeAll as plain strings without any lookup here.
        seeAll[0] = "title_statyi_1";
        seeAllDesc[0] = "details_statyi_1";
        seeAllTitle[0] = "Грамматика";
        seeAll[1] = "title_statyi_2";
        seeAllDesc[1] = "details_statyi_2";
        seeAllTitle[1] = "Лексика и словообразование";
        seeAll[2] = "title_statyi_3";
        seeAllDesc[2] = "details_statyi_3";
        seeAllTitle[2] = "Советы";
        seeAll[3] = "title_statyi_4";
        seeAllDesc[3] = "details_statyi_4";
        seeAllTitle[3] = "О Великобритании и США";
        seeAll[4] = "title_statyi_5";
        seeAllDesc[4] = "details_statyi_5";
        seeAllTitle[4] = "Английский для детей";
        seeAll[5] = "title_statyi_6";
        seeAllDesc[5] = "details_statyi_6";
        seeAllTitle[5] = "В чем разница";
        seeAll[6] = "title_statyi_7";
        seeAllDesc[6] = "details_statyi_7";
        seeAllTitle[6] = "Фонетика";
        seeAll[7] = "title_statyi_8";
        seeAllDesc[7] = "details_statyi_8";
        seeAllTitle[7] = "Биографии";
        seeAll[8] = "title_statyi_9";
        seeAllDesc[8] = "details_statyi_9";
        seeAllTitle[8] = "Идиомы";
        seeAll[9] = "title_statyi_10";
        seeAllDesc[9] = "details_statyi_10";
        seeAllTitle[9] = "Учеба, работа, экзамены";
        seeAll[10] = "title_statyi_11";
        seeAllDesc[10] = "details_statyi_11";
        seeAllTitle[10] = "Деловой английский";
        seeAll[11] = "title_statyi_12";
        seeAllDesc[11] = "details_statyi_12";
        seeAllTitle[11] = "Афоризмы";
        seeAll[12] = "title_statyi_13";
        seeAllDesc[12] = "details_statyi_13";
        seeAllTitle[12] = "Пословицы и поговорки";
        seeAll[13] = "title_statyi_14";
        seeAllDesc[13] = "details_statyi_14";
        seeAllTitle[13] = "Разговорный английский";


        // Ungated row: it always opens the article directly. A failing startActivity is caught and
        // only logged, so the tap does nothing visible.
        statyi1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[0]);
                    intent.putExtra("dStory", seeAllDesc[0]);
                    intent.putExtra("Title", seeAllTitle[0]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated row, the pattern used for rows 2, 3, 6, 8, 9, 12 and 13 (indices 1, 2, 5,
                // 7, 8, 11, 12). The flag is read when the tap happens, so a subscription picked
                // up by onResume takes effect without rebuilding the listeners.
                if(subscribe == false){
                    ShowAds();
                    // The pending fields are written right after the sheet is shown. Showing is
                    // asynchronous, so they hold this row's values before any video callback can
                    // read them. A later tap on another gated row overwrites them, and the next
                    // finished video opens that row instead.
                    pendingStory = seeAll[1];
                    pendingDesc = seeAllDesc[1];
                    pendingTitle = seeAllTitle[1];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[1]);
                    intent.putExtra("dStory", seeAllDesc[1]);
                    intent.putExtra("Title", seeAllTitle[1]);
                    startActivity(intent);
                }
            }
        });

        statyi3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[2];
                    pendingDesc = seeAllDesc[2];
                    pendingTitle = seeAllTitle[2];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[2]);
                    intent.putExtra("dStory", seeAllDesc[2]);
                    intent.putExtra("Title", seeAllTitle[2]);
                    startActivity(intent);
                }
            }
        });

        // Ungated, like row 1. It uses the same try/catch launch with index 3.
        statyi4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[3]);
                    intent.putExtra("dStory", seeAllDesc[3]);
                    intent.putExtra("Title", seeAllTitle[3]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[4]);
                    intent.putExtra("dStory", seeAllDesc[4]);
                    intent.putExtra("Title", seeAllTitle[4]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[5];
                    pendingDesc = seeAllDesc[5];
                    pendingTitle = seeAllTitle[5];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[5]);
                    intent.putExtra("dStory", seeAllDesc[5]);
                    intent.putExtra("Title", seeAllTitle[5]);
                    startActivity(intent);
                }
            }
        });

        statyi7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[6]);
                    intent.putExtra("dStory", seeAllDesc[6]);
                    intent.putExtra("Title", seeAllTitle[6]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[7];
                    pendingDesc = seeAllDesc[7];
                    pendingTitle = seeAllTitle[7];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[7]);
                    intent.putExtra("dStory", seeAllDesc[7]);
                    intent.putExtra("Title", seeAllTitle[7]);
                    startActivity(intent);
                }
            }
        });

        // Gated row using index 8 in the same way as row 2.
        statyi9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[8];
                    pendingDesc = seeAllDesc[8];
                    pendingTitle = seeAllTitle[8];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[8]);
                    intent.putExtra("dStory", seeAllDesc[8]);
                    intent.putExtra("Title", seeAllTitle[8]);
                    startActivity(intent);
                }
            }
        });

        statyi10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[9]);
                    intent.putExtra("dStory", seeAllDesc[9]);
                    intent.putExtra("Title", seeAllTitle[9]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[10]);
                    intent.putExtra("dStory", seeAllDesc[10]);
                    intent.putExtra("Title", seeAllTitle[10]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        statyi12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[11];
                    pendingDesc = seeAllDesc[11];
                    pendingTitle = seeAllTitle[11];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[11]);
                    intent.putExtra("dStory", seeAllDesc[11]);
                    intent.putExtra("Title", seeAllTitle[11]);
                    startActivity(intent);
                }
            }
        });

        statyi13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false){
                    ShowAds();
                    pendingStory = seeAll[12];
                    pendingDesc = seeAllDesc[12];
                    pendingTitle = seeAllTitle[12];
                }else if(subscribe == true) {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[12]);
                    intent.putExtra("dStory", seeAllDesc[12]);
                    intent.putExtra("Title", seeAllTitle[12]);
                    startActivity(intent);
                }
            }
        });

        // Last ungated row, index 13. Adding a fifteenth row would need larger arrays, since they
        // are fixed at 14.
        statyi14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[13]);
                    intent.putExtra("dStory", seeAllDesc[13]);
                    intent.putExtra("Title", seeAllTitle[13]);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // These callbacks are registered once per onCreate. They use progressBar, which is only
        // assigned inside ShowAds(), so a failed load before the sheet was opened finds none.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            // No action on load. The show button checks Appodeal.isLoaded itself when pressed.
            @Override
            public void onRewardedVideoLoaded(boolean b) {}

            // The null check matters here because a load can fail before the sheet has ever been
            // opened.
            @Override
            public void onRewardedVideoFailedToLoad() {
                if (progressBar != null) progressBar.setVisibility(View.GONE);}

            // Each of the terminal or interrupting events below hides the spinner that the show
            // button made visible.
            @Override
            public void onRewardedVideoShown() {
                progressBar.setVisibility(View.GONE);}

            @Override
            public void onRewardedVideoShowFailed() {
                progressBar.setVisibility(View.GONE);}

            @Override
            public void onRewardedVideoClicked() {
                progressBar.setVisibility(View.GONE);}

            // The reward path. nextPage dismisses the sheet and schedules the article launch using
            // whatever pending values the last gated tap stored.
            @Override
            public void onRewardedVideoFinished(double v, String s) {
                nextPage();
                progressBar.setVisibility(View.GONE);}

            @Override
            public void onRewardedVideoClosed(boolean b) {
                progressBar.setVisibility(View.GONE);}

            // An expired video needs no UI change. The spinner is only shown after isLoaded
            // returned true, so this handler leaves it alone.
            @Override
            public void onRewardedVideoExpired() {}
        });

        Log.d(TAG, "StatyiAll: onCreate()");
    }

    /**
     * Row values saved by a gated tap while the user decides. They are null until the first gated
     * tap and are only read in nextPage.
     */
    String pendingStory, pendingDesc, pendingTitle;

    /**
     * Closes the sheet first, then launches the article 500 ms later on a Handler bound to the
     * calling thread's looper. The article therefore opens after the dismissal has been posted
     * rather than over the sheet.
     */
    public void nextPage(){
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pending fields are read when the Runnable runs, not when it is posted, so a
                // change in the next 500 ms would send the new values.
                Intent intent = new Intent(StatyiAll.this, LentaSeeAll.class);
                intent.putExtra("tStory", pendingStory);
                intent.putExtra("dStory", pendingDesc);
                intent.putExtra("Title", pendingTitle);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Connectivity snapshot taken each time the sheet opens. The show button tests this value and
     * does not re-check the network when pressed.
     */
    boolean status;
    BottomSheetDialog bottomSheetDialog;
    public ProgressBar progressBar;
    /**
     * Rebuilds the ad sheet's contents, wires its three buttons and shows it. Each call
     * re-inflates the layout, so the views found below are fresh and the progressBar field always
     * points at the current sheet's spinner.
     */
    public void ShowAds(){
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        status = hasConnection();
        // Stored in a field rather than a local so the rewarded-video callbacks registered in
        // onCreate can reach it. It starts hidden until a video is actually requested.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);
        ImageView closeBtn = (ImageView) bottomSheetDialog.findViewById(R.id.close_img);
        // Uses the light close icon when night mode is on and the dark one otherwise, so the icon
        // contrasts with the theme chosen in onCreate.
        if(sharedpref.loadNightModeState()==true){
            closeBtn.setImageResource(R.drawable.close_2_light);
        }else {
            closeBtn.setImageResource(R.drawable.close_2_dark);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
            }
        });


        Button activeBtn = (Button) bottomSheetDialog.findViewById(R.id.activePremium);
        // Opens the Premium screen and closes the sheet. When the user comes back, onResume
        // re-reads the subscription, so a purchase unlocks the rows without a restart.
        activeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(StatyiAll.this, Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        Button showAdBtn = (Button) bottomSheetDialog.findViewById(R.id.showAd);
        // Three outcomes: offline at sheet-open time shows the no-connection dialog, online with a
        // loaded video plays it, and online without one shows a short toast.
        showAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status == true) {
                    // The video is only shown if one is already loaded, else a toast says to try
                    // later. The progress bar stays until one of the rewarded callbacks hides it.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(StatyiAll.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(StatyiAll.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    noInternetDialog();
                }
            }
        });

        bottomSheetDialog.show();

    }


    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected, and
     * false only if none of the three does. The NetworkInfo lookups can return null for a network
     * type the device lacks, hence each null check.
     */
    boolean hasConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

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


    Dialog dialog;
    public void noInternetDialog(){
        // A new Dialog is built on each call and kept in a field so the two button listeners,
        // which run later, can dismiss it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside taps are ignored. Only the two buttons below close
        // it.
        dialog.setCancelable(false);
        Button continueBtn = (Button) dialog.findViewById(R.id.button_continue);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before recreate, which tears the activity down and runs onCreate
                // again. That re-reads the subscription, rebuilds the sheet and re-registers the
                // video callbacks.
                dialog.dismiss();
                recreate();
            }
        });
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.close_dialog_first);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Just closes the dialog. The ad sheet behind it stays as it was, with the same
                // stale connectivity flag.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Maps the cached flag to one icon for all seven locks: open when subscribed, closed
     * otherwise. Because subscribe is a plain boolean, exactly one branch runs.
     */
    public void setLocks(){
        if (subscribe == true){
            pointer1. setImageResource(R.drawable.lock_open);
            pointer2. setImageResource(R.drawable.lock_open);
            pointer3. setImageResource(R.drawable.lock_open);
            pointer4. setImageResource(R.drawable.lock_open);
            pointer5. setImageResource(R.drawable.lock_open);
            pointer6. setImageResource(R.drawable.lock_open);
            pointer7. setImageResource(R.drawable.lock_open);
        }else if(subscribe == false){
            pointer1. setImageResource(R.drawable.lock_close);
            pointer2. setImageResource(R.drawable.lock_close);
            pointer3. setImageResource(R.drawable.lock_close);
            pointer4. setImageResource(R.drawable.lock_close);
            pointer5. setImageResource(R.drawable.lock_close);
            pointer6. setImageResource(R.drawable.lock_close);
            pointer7. setImageResource(R.drawable.lock_close);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "StatyiAll: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();


        Log.d(TAG, "StatyiAll: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "StatyiAll: onResume()");
        // Re-reading here covers returns from Premium or any other screen. setLocks must follow
        // onSubscribe so the icons reflect the fresh value.
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "StatyiAll: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "StatyiAll: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "StatyiAll: onDestroy()");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Toolbar up arrow: handled like the back key, then finish, returning true so the
            // event goes no further.
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
