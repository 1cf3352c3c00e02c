/*
 * Shows sixteen topic tiles and opens LentaSeeAll for the chosen one, passing its key, its detail
 * key and its title from three parallel arrays. Eight tiles open at once. The other eight open
 * directly only for subscribers; for everyone else they store the topic in the pending fields and
 * raise a bottom sheet offering a rewarded video or Premium. The subscribe flag is read from
 * SharedPrefSubscribe in onCreate and again in each onResume, and it drives both that choice and
 * the lock icons set by setLocks. When Appodeal reports the video finished, nextPage dismisses the
 * sheet and opens the stored topic.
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
import android.support.annotation.NonNull;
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
 * Extends BaseActivity, from which the unqualified initToolbar and enableUpButton calls in
 * onCreate are inherited.
 */
public class TopikiAll extends BaseActivity {

    /**
     * Log tag shared by every lifecycle message below; each message also carries the class name,
     * so this screen's entries can be told apart under the same tag.
     */
    final String TAG = "States";

    /**
     * Night-mode preference, read in two places: in onCreate to pick the theme, and in ShowAds to
     * pick the light or dark close icon.
     */
    SharedPrefColor sharedpref;
    /**
     * One sheet reused for every ad prompt. ShowAds and nextPage use it directly, which is why
     * onCreate builds it before any tile listener can run.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the latest no-connection dialog so its button listeners can dismiss it; each call to
     * noInternetDialog replaces it with a new one.
     */
    Dialog dialog;

    /**
     * Eight lock icons, which setLocks always switches together, all open or all closed.
     */
    ImageView
            pointer1, pointer2, pointer3, pointer4,
            pointer5, pointer6, pointer7, pointer8;

    /**
     * Parallel arrays indexed 0 to 15, where index i belongs to tile topiki_(i+1). The three
     * entries at one index travel together as the tStory, dStory and Title extras.
     */
    String[] seeAll = new String[16];
    String[] seeAllDesc = new String[16];
    String[] seeAllTitle = new String[16];

    /**
     * Connectivity snapshot taken when the sheet opens. The showAd button checks this stored value
     * rather than a fresh one, so it reflects the network at the moment the sheet appeared.
     */
    boolean status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both preference wrappers are created first, because the theme choice below needs
        // sharedpref and onSubscribe needs sharedprefsubscribe.
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);

        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with the night or day style.
        if(sharedpref.loadNightModeState() == true) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.topiki_all);
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        initToolbar(true);
        enableUpButton();

        // Reads the subscription before setLocks below, which picks its icons from the flag.
        onSubscribe();

        // The sheet and the pointer views must exist before setLocks runs and before any tile
        // listener can call ShowAds.
        bottomSheetDialog = new BottomSheetDialog(this);
        pointer1 = findViewById(R.id.pointer1);
        pointer2 = findViewById(R.id.pointer2);
        pointer3 = findViewById(R.id.pointer3);
        pointer4 = findViewById(R.id.pointer4);
        pointer5 = findViewById(R.id.pointer5);
        pointer6 = findViewById(R.id.pointer6);
        pointer7 = findViewById(R.id.pointer7);
        pointer8 = findViewById(R.id.pointer8);
        setLocks();

        LinearLayout
                topiki_1 = findViewById(R.id.topiki_1),
                topiki_2 = findViewById(R.id.topiki_2),
                topiki_3 = findViewById(R.id.topiki_3),
                topiki_4 = findViewById(R.id.topiki_4),
                topiki_5 = findViewById(R.id.topiki_5),
                topiki_6 = findViewById(R.id.topiki_6),
                topiki_7 = findViewById(R.id.topiki_7),
                topiki_8 = findViewById(R.id.topiki_8),
                topiki_9 = findViewById(R.id.topiki_9),
                topiki_10 = findViewById(R.id.topiki_10),
                topiki_11 = findViewById(R.id.topiki_11),
                topiki_12 = findViewById(R.id.topiki_12),
                topiki_13 = findViewById(R.id.topiki_13),
                topiki_14 = findViewById(R.id.topiki_14),
                topiki_15 = findViewById(R.id.topiki_15),
                topiki_16 = findViewById(R.id.topiki_16);

        // Indices 0 through 15 all follow the same pattern: two keys built from the tile number,
        // plus a fixed display title.
        seeAll[0] = "title_topiki_1";
        seeAllDesc[0] = "details_topiki_1";
        seeAllTitle[0] = "География";

        seeAll[1] = "title_topiki_2";
        seeAllDesc[1] = "details_topiki_2";
        seeAllTitle[1] = "Биографии";

        seeAll[2] = "title_topiki_3";
        seeAllDesc[2] = "details_topiki_3";
        seeAllTitle[2] = "Кино, музыка, театр";

        seeAll[3] = "title_topiki_4";
        seeAllDesc[3] = "details_topiki_4";
        seeAllTitle[3] = "Научные открытия";

        seeAll[4] = "title_topiki_5";
        seeAllDesc[4] = "details_topiki_5";
        seeAllTitle[4] = "Компьютеры";

        seeAll[5] = "title_topiki_6";
        seeAllDesc[5] = "details_topiki_6";
        seeAllTitle[5] = "Образование";

        seeAll[6] = "title_topiki_7";
        seeAllDesc[6] = "details_topiki_7";
        seeAllTitle[6] = "Культура и искусство";

        seeAll[7] = "title_topiki_8";
        seeAllDesc[7] = "details_topiki_8";
        seeAllTitle[7] = "Здоровье";

        seeAll[8] = "title_topiki_9";
        seeAllDesc[8] = "details_topiki_9";
        seeAllTitle[8] = "Моя жизнь";

        seeAll[9] = "title_topiki_10";
        seeAllDesc[9] = "details_topiki_10";
        seeAllTitle[9] = "Шопинг";

        seeAll[10] = "title_topiki_11";
        seeAllDesc[10] = "details_topiki_11";
        seeAllTitle[10] = "Спорт";

        seeAll[11] = "title_topiki_12";
        seeAllDesc[11] = "details_topiki_12";
        seeAllTitle[11] = "Рестораны и еда";

        seeAll[12] = "title_topiki_13";
        seeAllDesc[12] = "details_topiki_13";
        seeAllTitle[12] = "Погода";

        seeAll[13] = "title_topiki_14";
        seeAllDesc[13] = "details_topiki_14";
        seeAllTitle[13] = "Литература";

        seeAll[14] = "title_topiki_15";
        seeAllDesc[14] = "details_topiki_15";
        seeAllTitle[14] = "Путешествия";

        seeAll[15] = "title_topiki_16";
        seeAllDesc[15] = "details_topiki_16";
        seeAllTitle[15] = "Рождество и Новый год";

        // Free tiles (1, 3, 6, 8, 10, 12, 14 and 16) open LentaSeeAll whatever the subscription
        // state. An Exception while building or starting the intent is printed, and the tap then
        // has no other effect.
        topiki_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[0]);
                    story.putExtra("dStory", seeAllDesc[0]);
                    story.putExtra("Title", seeAllTitle[0]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Gated tiles (2, 4, 5, 7, 9, 11, 13 and 15) branch on subscribe. Take tile 5 without a
        // subscription: ShowAds opens the sheet, then index 4 is stored, so pendingStory becomes
        // title_topiki_5 and pendingDesc becomes details_topiki_5. If the user later watches the
        // video through, nextPage sends these three values.
        topiki_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    // Storing the topic after ShowAds still works, because ShowAds only shows the
                    // sheet and returns. The video, and so nextPage, can start only after a later
                    // tap on showAd.
                    pendingStory = seeAll[1];
                    pendingDesc = seeAllDesc[1];
                    pendingTitle = seeAllTitle[1];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[1]);
                    story.putExtra("dStory", seeAllDesc[1]);
                    story.putExtra("Title", seeAllTitle[1]);
                    startActivity(story);
                }
            }
        });
        topiki_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[2]);
                    story.putExtra("dStory", seeAllDesc[2]);
                    story.putExtra("Title", seeAllTitle[2]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[3];
                    pendingDesc = seeAllDesc[3];
                    pendingTitle = seeAllTitle[3];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[3]);
                    story.putExtra("dStory", seeAllDesc[3]);
                    story.putExtra("Title", seeAllTitle[3]);
                    startActivity(story);
                }
            }
        });

        topiki_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[4];
                    pendingDesc = seeAllDesc[4];
                    pendingTitle = seeAllTitle[4];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[4]);
                    story.putExtra("dStory", seeAllDesc[4]);
                    story.putExtra("Title", seeAllTitle[4]);
                    startActivity(story);
                }
            }
        });

        topiki_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[5]);
                    story.putExtra("dStory", seeAllDesc[5]);
                    story.putExtra("Title", seeAllTitle[5]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[6];
                    pendingDesc = seeAllDesc[6];
                    pendingTitle = seeAllTitle[6];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[6]);
                    story.putExtra("dStory", seeAllDesc[6]);
                    story.putExtra("Title", seeAllTitle[6]);
                    startActivity(story);
                }
            }
        });

        topiki_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[7]);
                    story.putExtra("dStory", seeAllDesc[7]);
                    story.putExtra("Title", seeAllTitle[7]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[8];
                    pendingDesc = seeAllDesc[8];
                    pendingTitle = seeAllTitle[8];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[8]);
                    story.putExtra("dStory", seeAllDesc[8]);
                    story.putExtra("Title", seeAllTitle[8]);
                    startActivity(story);
                }
            }
        });


        topiki_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[9]);
                    story.putExtra("dStory", seeAllDesc[9]);
                    story.putExtra("Title", seeAllTitle[9]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[10];
                    pendingDesc = seeAllDesc[10];
                    pendingTitle = seeAllTitle[10];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[10]);
                    story.putExtra("dStory", seeAllDesc[10]);
                    story.putExtra("Title", seeAllTitle[10]);
                    startActivity(story);
                }
            }
        });

        topiki_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[11]);
                    story.putExtra("dStory", seeAllDesc[11]);
                    story.putExtra("Title", seeAllTitle[11]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[12];
                    pendingDesc = seeAllDesc[12];
                    pendingTitle = seeAllTitle[12];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[12]);
                    story.putExtra("dStory", seeAllDesc[12]);
                    story.putExtra("Title", seeAllTitle[12]);
                    startActivity(story);
                }
            }
        });

        topiki_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[13]);
                    story.putExtra("dStory", seeAllDesc[13]);
                    story.putExtra("Title", seeAllTitle[13]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topiki_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subscribe == false) {
                    ShowAds();

                    pendingStory = seeAll[14];
                    pendingDesc = seeAllDesc[14];
                    pendingTitle = seeAllTitle[14];
                } else if(subscribe == true) {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[14]);
                    story.putExtra("dStory", seeAllDesc[14]);
                    story.putExtra("Title", seeAllTitle[14]);
                    startActivity(story);
                }
            }
        });

        topiki_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                    story.putExtra("tStory", seeAll[15]);
                    story.putExtra("dStory", seeAllDesc[15]);
                    story.putExtra("Title", seeAllTitle[15]);
                    startActivity(story);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Appodeal receives these callbacks through a static call, so each onCreate registers this
        // screen's set. Only onRewardedVideoFinished opens the pending topic. Loaded and Expired
        // do nothing, and the remaining events just hide the spinner.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {
            }

            @Override
            public void onRewardedVideoFailedToLoad() { // Ошибка при загрузке
                // progressBar is assigned in ShowAds(), so a load that fails before the sheet was
                // built finds none.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShown() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() { // Ошибка показа рекламы
                // A failed show clears the spinner but leaves the sheet open, so the user can tap
                // showAd again or close the sheet.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClicked() { // Нажатие на рекламу
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double v, String s) { // Показ видеорекламы завершен
                // nextPage runs before the spinner is hidden: it dismisses the sheet and schedules
                // the stored topic to open.
                nextPage();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClosed(boolean b) { // Закрытие рекламы
                // This handler only hides the spinner and opens nothing, so the pending topic
                // stays stored until another gated tile overwrites it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoExpired() {

            }
        });

        Log.d(TAG, "TopikiAll: onCreate()");
    }

    /**
     * True when SharedPrefSubscribe reports a subscription. Within this class it is assigned only
     * by onSubscribe.
     */
    public boolean subscribe;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Spinner inside the current sheet content. It is null until the first ShowAds call and is
     * looked up again each time the sheet content is set.
     */
    public ProgressBar progressBar;

    /**
     * Copies the stored subscription state into subscribe. It runs in onCreate and again in
     * onResume, so a change made on another screen, such as Premium, is picked up on return.
     */
    public void onSubscribe() {
        if(sharedprefsubscribe.loadSubscribeState() == true) {
            subscribe = true;
        } else {
            subscribe = false;
        }
    }

    // Topic opened once the rewarded video has been watched
    String pendingStory;
    String pendingDesc;
    String pendingTitle;

    /**
     * Opens the stored topic by dismissing the sheet now and starting LentaSeeAll 500 ms later,
     * through a Handler bound to the calling thread's looper. The pending fields are read when the
     * runnable runs, not when it is posted.
     */
    public void nextPage() {
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent story = new Intent(TopikiAll.this, LentaSeeAll.class);
                story.putExtra("tStory", pendingStory);
                story.putExtra("dStory", pendingDesc);
                story.putExtra("Title", pendingTitle);
                startActivity(story);
            }
        }, 500);
    }

    /**
     * Rebuilds the ad prompt on every call. Setting the content again inflates fresh views, so the
     * spinner, close icon and both buttons are looked up and wired anew each time. A tap outside
     * the sheet also dismisses it.
     */
    public void ShowAds() {
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        status = hasConnection();

        // The spinner starts hidden in each new sheet; only a tap on showAd with a loaded video
        // makes it visible.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView close_img = bottomSheetDialog.findViewById(R.id.close_img);

        // On the night theme the close icon is the light one, on the day theme the dark one.
        if(sharedpref.loadNightModeState() == true) {
            close_img.setImageResource(R.drawable.close_2_light);
        } else {
            close_img.setImageResource(R.drawable.close_2_dark);
        }

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only if the sheet is showing; the pending topic fields are left as
                // they are.
                if(bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button activePremium = bottomSheetDialog.findViewById(R.id.activePremium);
        activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Premium is started before the sheet is dismissed. When this screen resumes,
                    // onResume rereads the subscription and redraws the locks.
                    Intent premium = new Intent(TopikiAll.this, Premium.class);
                    startActivity(premium);
                    bottomSheetDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Button showAd = bottomSheetDialog.findViewById(R.id.showAd);
        showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, the no-connection dialog opens on top of the sheet, which
                // stays open beneath it.
                if(status == true) {
                    // The video is shown only if Appodeal already has one loaded, with the spinner,
                    // which only a callback above hides. Otherwise a toast says to try later.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(TopikiAll.this, Appodeal.REWARDED_VIDEO); // Показ видеорекламы
                    } else {
                        Toast.makeText(TopikiAll.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    noInternetDialog();
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Returns true as soon as Wi-Fi reports connected, then mobile, then the active network, and
     * false only when none of the three does. getNetworkInfo can return null for a network type
     * the device lacks, hence each null check.
     */
    boolean hasConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Builds a new dialog with no title and a transparent window background, so only the layout's
     * own shape shows. setCancelable(false) means back presses and outside taps do not close it;
     * only its two buttons do.
     */
    public void noInternetDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button button_continue = dialog.findViewById(R.id.button_continue);
        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue dismisses the dialog and recreates the activity. This reruns onCreate,
                // so the theme, subscription, locks, tile listeners and Appodeal callbacks are all
                // set up again.
                dialog.dismiss();
                recreate();
            }
        });

        ImageView close = dialog.findViewById(R.id.close_dialog_first);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses this dialog and leaves the ad sheet beneath it open.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets all eight pointer icons to open for subscribers and to closed otherwise. The two
     * branches cover both boolean values, so each call updates every icon. The pointer views must
     * already have been found.
     */
    public void setLocks() {
        if(subscribe == true) {
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
            pointer8.setImageResource(R.drawable.lock_open);
        } else if(subscribe == false) {
            pointer1.setImageResource(R.drawable.lock_close);
            pointer2.setImageResource(R.drawable.lock_close);
            pointer3.setImageResource(R.drawable.lock_close);
            pointer4.setImageResource(R.drawable.lock_close);
            pointer5.setImageResource(R.drawable.lock_close);
            pointer6.setImageResource(R.drawable.lock_close);
            pointer7.setImageResource(R.drawable.lock_close);
            pointer8.setImageResource(R.drawable.lock_close);
        }
    }

    /**
     * onRestart, onStart, onPause, onStop and onDestroy only log under TAG after calling through
     * to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "TopikiAll: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "TopikiAll: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "TopikiAll: onResume()");

        // On first start, onSubscribe and setLocks run twice, once from onCreate and once here;
        // the second run gives the same result.
        onSubscribe();
        setLocks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "TopikiAll: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "TopikiAll: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "TopikiAll: onDestroy()");
    }

    /**
     * The home item, the up arrow enabled in onCreate, is handled like back: superclass back
     * handling, then finish, then true to mark the item consumed. Any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always ends with finish after the superclass handling, so this screen leaves the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
