/*
 * Shows a screen of lesson and text entries and gates some of them behind a subscription or a
 * rewarded video. The subscription flag is read from SharedPrefSubscribe in onCreate and again in
 * onResume, and setLocks redraws the seven lock icons from it. A tap on a gated entry either opens
 * the content at once for subscribers or, for others, stores the pending target in fields (typeS
 * plus the selected* strings or classText) and opens a bottom sheet offering an Appodeal rewarded
 * video or Premium. When the video finishes, the rewarded-video callbacks read typeS and open the
 * stored target after a short delay, so those fields must be set before the video can start.
 */
package za.valnolio.teach.business.l_b_menu.lenta.slider_podborki;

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
import za.valnolio.teach.business.l_b_menu.lenta.LentaSeeAll;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C10_TenText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C11_ElevenText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C13_ThirthteenText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C8_EightText;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

public class PodborkiDelovoyi extends BaseActivity {

    /**
     * Looked up from the bottom sheet each time ShowAds runs, and hidden again by the ad
     * callbacks; it stays null until the sheet has been built once.
     */
    public ProgressBar progressBar;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    /**
     * Read by every gated click listener at click time, so the value refreshed in onResume takes
     * effect without rebinding listeners.
     */
    public boolean subscribe;
    /**
     * Connection state captured when the sheet is built in ShowAds, not when Show Ad is tapped.
     */
    boolean status;
    Dialog dialog;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Pending-target kind read in onRewardedVideoFinished: "1" opens LentaSeeAll with the
     * selected* strings, any other value opens the activity in classText.
     */
    String typeS;
    ImageView pointer1, pointer2, pointer3, pointer4, pointer5, pointer6, pointer7;
    /**
     * Activity class to open after a rewarded video when typeS is "2".
     */
    Class classText;
    final String TAG = "States";

    // SELECTED STORIES TO SEE ALL
    String[] seeAll = new String[7];
    String[] seeAllDesc = new String[7];
    String[] seeAllTitle = new String[7];

    /**
     * Story chosen by a non-subscriber, held until the rewarded video finishes and nextPage sends
     * it to LentaSeeAll.
     */
    String selectedStory;  // SEE ALL
    String selectedDesc;
    String selectedTitle;


    // LOAD SUBSCRIBE STATE
    public void onSubscribe() {
        // Copies the stored subscription state into the subscribe field; setLocks and the click
        // listeners read only the field, so this must run first.
        if (sharedprefsubscribe.loadSubscribeState()) {
            subscribe = true;

        } else {
            subscribe = false;

        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both preference helpers are created before the theme is chosen because setTheme has to
        // run before super.onCreate and setContentView for the inflated views to use the night or
        // day style.
        sharedpref = new SharedPrefColor(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);

        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_podborki_delovoyi);


        initToolbar(true);
        enableUpButton();
        // Must run before setLocks below so the lock icons match the stored subscription.
        onSubscribe();

        // One bottom sheet serves every ad prompt; ShowAds replaces its content and listeners on
        // each call.
        bottomSheetDialog = new BottomSheetDialog(this);

        //POINTERS
        pointer1 = findViewById(R.id.pointer1);
        pointer2 = findViewById(R.id.pointer2);
        pointer3 = findViewById(R.id.pointer3);
        pointer4 = findViewById(R.id.pointer4);
        pointer5 = findViewById(R.id.pointer5);
        pointer6 = findViewById(R.id.pointer6);
        pointer7 = findViewById(R.id.pointer7);
        // The pointer views are found just above because setLocks dereferences all seven.
        setLocks();


        //DECLARE ALL LAYOUTS
        LinearLayout razgovornik_7_p = findViewById(R.id.razgovornik_7);
        LinearLayout statyi_8_p = findViewById(R.id.statyi_8);
        LinearLayout statyi_10_p = findViewById(R.id.statyi_10);
        LinearLayout statyi_11_p = findViewById(R.id.statyi_11);
        LinearLayout text_8_p = findViewById(R.id.text_8);
        LinearLayout text_10_p = findViewById(R.id.text_10);
        LinearLayout text_11_p = findViewById(R.id.text_11);
        LinearLayout text_13_p = findViewById(R.id.text_13);
        LinearLayout spravochnik_3_p = findViewById(R.id.spravochnik_3);
        LinearLayout topiki2 = findViewById(R.id.topiki_2);
        LinearLayout topiki6 = findViewById(R.id.topiki_6);


        // story keys, descriptions and titles passed to LentaSeeAll
        String[] storyInfo = {"title_razgovornik_7",  "title_statyi_8", "title_statyi_10", "title_statyi_11",
                              "title_spravochnik_3",  "title_topiki_2", "title_topiki_6"};

        String[] storyDesc = {"details_razgovornik_7", "details_statyi_8", "details_statyi_10", "details_statyi_11",
                              "details_spravochnik_3", "details_topiki_2", "details_topiki_6"};

        String[] storyTitle = {"В банке", "Биографии", "Учеба, работа, экзамены", "Деловой английский",
                               "Имя числительное", "Биографии", "Образование"};


        //IDENTIFING ARRAY
        seeAll[0] = storyInfo[0];
        seeAllDesc[0] = storyDesc[0];
        seeAllTitle[0] = storyTitle[0];

        seeAll[1] = storyInfo[1];
        seeAllDesc[1] = storyDesc[1];
        seeAllTitle[1] = storyTitle[1];

        seeAll[2] = storyInfo[2];
        seeAllDesc[2] = storyDesc[2];
        seeAllTitle[2] = storyTitle[2];

        seeAll[3] = storyInfo[3];
        seeAllDesc[3] = storyDesc[3];
        seeAllTitle[3] = storyTitle[3];

        seeAll[4] = storyInfo[4];
        seeAllDesc[4] = storyDesc[4];
        seeAllTitle[4] = storyTitle[4];

        seeAll[5] = storyInfo[5];
        seeAllDesc[5] = storyDesc[5];
        seeAllTitle[5] = storyTitle[5];

        seeAll[6] = storyInfo[6];
        seeAllDesc[6] = storyDesc[6];
        seeAllTitle[6] = storyTitle[6];


        //ON CLICK - LAYOUT
        razgovornik_7_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-subscriber path: the sheet opens first and the target is remembered; the
                // video can only start from a later tap on Show Ad, so these fields are always set
                // before onRewardedVideoFinished reads them.
                if (!subscribe) {
                    ShowAds();
                    selectedStory = seeAll[0];
                    selectedDesc = seeAllDesc[0];
                    selectedTitle = seeAllTitle[0];

                    typeS = "1";
                } else if (subscribe) {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[0]);
                    intent.putExtra("dStory", seeAllDesc[0]);
                    intent.putExtra("Title", seeAllTitle[0]);

                    startActivity(intent);
                }

            }
        });


        statyi_8_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Same gated pattern as the entry above, pending story at index 1.
                    if (!subscribe) {
                        ShowAds();

                        selectedStory = seeAll[1];
                        selectedDesc = seeAllDesc[1];
                        selectedTitle = seeAllTitle[1];

                        typeS = "1";

                    } else if (subscribe) {
                        Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                        intent.putExtra("tStory", seeAll[1]);
                        intent.putExtra("dStory", seeAllDesc[1]);
                        intent.putExtra("Title", seeAllTitle[1]);

                        startActivity(intent);
                    }

            }
        });


        // Opens regardless of subscription; any exception from building or starting the intent is
        // printed and otherwise ignored.
        statyi_10_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[2]);
                    intent.putExtra("dStory", seeAllDesc[2]);
                    intent.putExtra("Title", seeAllTitle[2]);

                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Ungated like the entry above, using story index 3.
        statyi_11_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[3]);
                    intent.putExtra("dStory", seeAllDesc[3]);
                    intent.putExtra("Title", seeAllTitle[3]);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        text_8_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Text entries store an activity class instead of story strings and mark typeS
                    // as "2" so the finished-video callback calls nextPageText.
                    if (!subscribe) {
                        ShowAds();
                        classText = C8_EightText.class;
                        typeS = "2";

                    } else if (subscribe) {
                        Intent intent = new Intent(PodborkiDelovoyi.this, C8_EightText.class);


                        startActivity(intent);
                    }
            }
        });


        text_10_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Gated text entry; same pattern as text_8 with C10_TenText as the pending
                    // class.
                    if (!subscribe) {
                        ShowAds();
                        classText = C10_TenText.class;
                        typeS = "2";
                    } else if (subscribe) {
                        Intent intent = new Intent(PodborkiDelovoyi.this, C10_TenText.class);


                        startActivity(intent);
                    }
            }
        });


        text_11_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Gated text entry; pending class C11_ElevenText.
                    if (!subscribe) {
                        ShowAds();
                        classText = C11_ElevenText.class;
                        typeS = "2";
                    } else if (subscribe) {
                        Intent intent = new Intent(PodborkiDelovoyi.this, C11_ElevenText.class);


                        startActivity(intent);
                    }
            }
        });


        text_13_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated text entry; pending class C13_ThirthteenText.
                if (!subscribe) {
                    ShowAds();
                    classText = C13_ThirthteenText.class;
                    typeS = "2";
                } else if (subscribe) {
                    Intent intent = new Intent(PodborkiDelovoyi.this, C13_ThirthteenText.class);


                    startActivity(intent);
                }
            }
        });




        // Ungated, story index 4.
        spravochnik_3_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[4]);
                    intent.putExtra("dStory", seeAllDesc[4]);
                    intent.putExtra("Title", seeAllTitle[4]);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        topiki2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated story entry at index 5, following the same steps as the first entry.
                if (!subscribe) {
                    ShowAds();
                    selectedStory = seeAll[5];
                    selectedDesc = seeAllDesc[5];
                    selectedTitle = seeAllTitle[5];

                    typeS = "1";
                } else if (subscribe) {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[5]);
                    intent.putExtra("dStory", seeAllDesc[5]);
                    intent.putExtra("Title", seeAllTitle[5]);

                    startActivity(intent);
                }
            }
        });


        // Ungated, story index 6.
        topiki6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                    intent.putExtra("tStory", seeAll[6]);
                    intent.putExtra("dStory", seeAllDesc[6]);
                    intent.putExtra("Title", seeAllTitle[6]);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registered through the static Appodeal API. Every callback except the loaded and expired
        // ones hides the spinner that the Show Ad button made visible.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // Only this callback checks for null, since loading can fail before ShowAds has
                // ever assigned progressBar.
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
            public void onRewardedVideoFinished(double v, String s) {
                // typeS was set by the listener that opened the sheet: "1" leads to the story
                // screen, anything else to the text activity in classText.
                if (typeS.equals("1")) {
                    nextPage();
                } else {
                    nextPageText();
                }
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

        Log.d(TAG, "PodborkiDelovoyi: onCreate()");
    }



    //NEXT PAGE
    public void nextPage() {
        // Closes the ad sheet, then starts LentaSeeAll 500 ms later with the story, description
        // and title stored by the last gated tap.
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PodborkiDelovoyi.this, LentaSeeAll.class);

                intent.putExtra("tStory", selectedStory);
                intent.putExtra("dStory", selectedDesc);
                intent.putExtra("Title", selectedTitle);

                startActivity(intent);
            }
        }, 500);
    }


    /**
     * Text counterpart of nextPage: dismisses the sheet and after 500 ms starts whichever activity
     * classText holds.
     */
    public void nextPageText() {
        bottomSheetDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PodborkiDelovoyi.this, classText);
                startActivity(intent);
            }
        }, 500);
    }


    // SHOW ADDS
    public void ShowAds() {
        // Setting the content again replaces the views, so every findViewById and listener below
        // is rebound on each call.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Checked once here; if the network changes while the sheet is open, the Show Ad button
        // still uses this value.
        status = hasConnection();
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        // Hidden until the user actually asks for a video.
        progressBar.setVisibility(View.GONE);



        //CLOSE ADD SHOW
        ImageView close_image = bottomSheetDialog.findViewById(R.id.close_img);


        // Night mode gets the light close icon and day mode the dark one, for contrast against
        // each background.
        if (sharedpref.loadNightModeState() == true) {
            close_image.setImageResource(R.drawable.close_2_light);
        } else {
            close_image.setImageResource(R.drawable.close_2_dark);
        }



        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });



        //ACTIVATE PREMIUM
        Button activatePremium = bottomSheetDialog.findViewById(R.id.activePremium);

        activatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Opens the Premium screen and closes the sheet; on return, onResume re-reads
                    // the subscription and updates the locks.
                    Intent intent = new Intent(PodborkiDelovoyi.this, Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });






        //SHOW AD
        Button showAd = bottomSheetDialog.findViewById(R.id.showAd);
        showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a connection, the video is shown only if already loaded, else a toast says
                // to try later. The progress bar stays until one of the ad callbacks hides it.
                if (status) {
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(PodborkiDelovoyi.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(PodborkiDelovoyi.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Without a connection no video is attempted; a separate dialog is shown
                    // instead.
                    noInternetDialog();
                }
            }
        });

        // Shown only after every view and listener is set up.
        bottomSheetDialog.show();
    }



    /**
     * Returns true as soon as one of three checks finds a connected network: Wi-Fi first, then
     * mobile, then whatever network is active. For example, with Wi-Fi off and mobile data
     * connected, the second check returns true; with all three null or disconnected it returns
     * false.
     */
    boolean hasConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected() == true) {
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected() == true) {
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() == true) {
            return true;
        }
        return false;
    }


    /**
     * Builds a fresh untitled dialog on each call. Back presses and outside touches do not close
     * it, so it ends only through one of its two buttons.
     */
    public void noInternetDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button btnContinue = (Button) dialog.findViewById(R.id.button_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue closes the dialog and recreates the activity, which reruns onCreate, so
                // the subscription state, locks and listeners are all rebuilt.
                dialog.dismiss();
                recreate();
            }
        });

        ImageView closeDialog = dialog.findViewById(R.id.close_dialog_first);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the ad sheet stays on screen and status keeps its old
                // value until ShowAds runs again.
                dialog.dismiss();
            }
        });
        dialog.show();
    }




    //SET LOCKS
    public void setLocks() {
        // All seven icons switch together: open locks for subscribers, closed locks otherwise.
        if (subscribe) {
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
        } else if (!subscribe) {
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
        Log.d(TAG, "PodborkiDelovoyi: onRestart()");
    }





    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "PodborkiDelovoyi: onStart()");
    }





    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "PodborkiDelovoyi: onResume()");
        // Re-reading here lets a purchase made on the Premium screen unlock the entries as soon as
        // the user comes back, without recreating the activity.
        onSubscribe();
        setLocks();
    }





    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "PodborkiDelovoyi: onPause()");
    }





    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "PodborkiDelovoyi: onStop()");
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "PodborkiDelovoyi: onDestroy()");
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up button behaves like the back key and also finishes this activity.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




    @Override
    public void onBackPressed() {
        // Finishes the activity after the default back handling.
        super.onBackPressed();
        finish();
    }
}
