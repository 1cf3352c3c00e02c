/*
 * Lists the texts and opens the one tapped. Each row is tied by index to a text class and a locked
 * flag. Unlocked rows open their text at once, and so does every row for a subscriber. A locked
 * row tapped without a subscription stores its class in classText and opens a bottom sheet that
 * offers Premium or a rewarded video. Only the video's finished callback goes on, through
 * nextPageText, to the stored text. The flag is reloaded from SharedPrefSubscribe in onCreate and
 * in every onResume, and setLocks redraws the six lock icons from it each time.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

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
 * Список текстов для выучивания. Тексты, закрытые в ленте и в деловой подборке (3, 5, 8, 10, 11,
 * 13), открываются здесь так же: с подпиской сразу, без неё после просмотренной видеорекламы.
 */
public class Text_Screen extends BaseActivity {

    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Cached copy of the saved subscription state, set only by onSubscribe. The row listeners and
     * setLocks read this field, not the preference itself.
     */
    public boolean subscribe;
    BottomSheetDialog bottomSheetDialog;
    Dialog dialog;
    /**
     * Taken from the sheet's layout in ShowAds. It stays null until the first locked tap and
     * afterwards points at the bar of the newest layout.
     */
    public ProgressBar progressBar;
    boolean status;
    /**
     * The text chosen on a locked tap, opened by nextPageText after the video.
     */
    Class classText;

    // Строки списка, их тексты и замки; замки идут по порядку закрытых строк.
    final int[] rows = {R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5,
            R.id.text_8, R.id.text_10, R.id.text_11, R.id.text_13};
    /**
     * Parallel to rows and locked: index i of each array describes the same row. The loop in
     * onCreate runs to rows.length, so all three arrays must keep the same length and order.
     */
    final Class[] texts = {C1_FirstText.class, C2_SecondText.class, C3_ThreeText.class,
            C4_FourText.class, C5_FiveText.class, C8_EightText.class, C10_TenText.class,
            C11_ElevenText.class, C13_ThirthteenText.class};
    /**
     * True at indices 2, 4, 5, 6, 7 and 8, which are text_3, text_5, text_8, text_10, text_11 and
     * text_13. That makes six locked rows, matching the six icons in pointers.
     */
    final boolean[] locked = {false, false, true, false, true, true, true, true, true};
    final int[] pointers = {R.id.pointer1, R.id.pointer2, R.id.pointer3, R.id.pointer4,
            R.id.pointer5, R.id.pointer6};

    /**
     * Copies the saved state into subscribe. It must run before setLocks and before any tap, which
     * is why onCreate and onResume both call it first.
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
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        initToolbar(true);
        enableUpButton();
        setTitle("Тексты для выучивания");
        onSubscribe();

        bottomSheetDialog = new BottomSheetDialog(this);
        setLocks();

        for (int i = 0; i < rows.length; i++) {
            final Class text = texts[i];
            final boolean gated = locked[i];
            findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gate reads subscribe at tap time, so a subscription picked up in
                    // onResume opens locked rows without rebinding the listeners. Example: tapping
                    // text_5 (index 4, locked) without a subscription shows the sheet and leaves
                    // C5_FiveText in classText.
                    if (gated && subscribe == false) {
                        ShowAds();
                        // Setting classText after ShowAds is enough, because the video, and with
                        // it the callback that reads classText, can only start from a tap on the
                        // sheet.
                        classText = text;
                    } else {
                        startActivity(new Intent(Text_Screen.this, text));
                    }
                }
            });
        }

        // Only a finished video opens the chosen text.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {
            }

            // A load can fail before any locked tap has built the sheet, while progressBar is
            // still null, hence the check.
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
                nextPageText();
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
    }

    /**
     * Dismisses the sheet at once and posts the start of classText 500 ms later through a Handler.
     * The text that opens is whatever classText holds when the post runs.
     */
    public void nextPageText() {
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Text_Screen.this, classText));
            }
        }, 500);
    }

    // Диалоговое окно просмотра рекламы если не куплена подписка
    public void ShowAds() {
        // A fresh layout on every call, so the views looked up below and their listeners belong to
        // this showing only. The progress bar starts hidden each time.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Sampled once here. A connection that comes up while the sheet is open is not seen until
        // the sheet is built again.
        status = hasConnection();
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView closeView = bottomSheetDialog.findViewById(R.id.close_img);
        if (sharedpref.loadNightModeState() == true) {
            closeView.setImageResource(R.drawable.close_2_light);
        } else {
            closeView.setImageResource(R.drawable.close_2_dark);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button activePremium = bottomSheetDialog.findViewById(R.id.activePremium);
        activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going to Premium drops the pending text: the sheet closes and nothing opens
                // classText, though the field keeps its value.
                startActivity(new Intent(Text_Screen.this, Premium.class));
                bottomSheetDialog.dismiss();
            }
        });

        Button showAd = bottomSheetDialog.findViewById(R.id.showAd);
        showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes. Offline leads to noInternetDialog, and online with no
                // video loaded leads to a toast. A loaded video shows the bar and calls
                // Appodeal.show, and one of the callbacks hides the bar again.
                if (status == true) {
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(Text_Screen.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(Text_Screen.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    noInternetDialog();
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true at the first connected
     * one. A null NetworkInfo counts as not connected.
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
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The dialog is not cancelable, so only its two controls close it. Continue also recreates the
     * activity, which re-runs onCreate with fresh state; the close icon only dismisses.
     */
    public void noInternetDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button buttonContinue = dialog.findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                recreate();
            }
        });
        ImageView close = dialog.findViewById(R.id.close_dialog_first);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Every icon gets the same picture: open when subscribed, closed otherwise.
     */
    public void setLocks() {
        for (int pointer : pointers) {
            ((ImageView) findViewById(pointer)).setImageResource(subscribe ? R.drawable.lock_open : R.drawable.lock_close);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return to the front, in the same order as in onCreate.
        onSubscribe();
        setLocks();
    }
}
