/*
 * Shows quiz categories, read from a bundled JSON asset, in a two-column grid and opens the quiz
 * prompt for the one tapped. For non-subscribers, taps past the first sixty entries open a bottom
 * sheet instead. The sheet offers the premium screen or a rewarded video, and only a finished
 * video reaches nextPage, which opens the category stored in selectedCategoryId. Subscription
 * state comes from shared preferences in onCreate and again in every onResume, so the gate is
 * checked afresh after returning from another screen.
 */
package za.valnolio.teach.business.uprazhneniya.tests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.adapters.CategoryAdapter;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.listeners.ListItemClickListener;
import za.valnolio.teach.business.models.quiz.CategoryModel;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;
import za.valnolio.teach.business.utilities.ActivityUtilities;

/**
 * Activity whose click gate, bottom sheet and ad callbacks all share the fields below.
 */
public class Test_Screen extends BaseActivity {

    final String TAG = "States";
    private RecyclerView recyclerView;
    private ArrayList<CategoryModel> categoryList;
    private CategoryAdapter adapter = null;
    /**
     * Copy of the stored subscription flag, refreshed by onSubscribe; the click listener reads it
     * on every tap to decide whether to gate.
     */
    public boolean subscribe;
    Dialog dialog;
    /**
     * Set only on a gated tap and read later by nextPage, so it holds the category the video
     * unlocks.
     */
    String selectedCategoryId;
    /**
     * Null until ShowAds has built the sheet; afterwards it points at that sheet's spinner.
     */
    public ProgressBar progressBar;
    /**
     * One sheet for the activity's life; ShowAds replaces its content each time it opens.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Connectivity snapshot taken when the sheet is built; the Show Ad button reads it without
     * checking again.
     */
    boolean status;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;

    /**
     * Mirrors the saved subscription state into the field; called before the adapter's first
     * refresh and again on each resume.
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
        // The theme is chosen before super.onCreate and setContentView, so the layout inflates
        // with the night or day style.
        if (sharedpref.loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_screen);
        initToolbar(true);
        enableUpButton();
        bottomSheetDialog = new BottomSheetDialog(this);
        onSubscribe();
        recyclerView = (RecyclerView) findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        categoryList = new ArrayList<>();
        // The adapter keeps this same list, so the entries parseJson appends appear after its
        // notifyDataSetChanged.
        adapter = new CategoryAdapter(getApplicationContext(), this, categoryList);
        recyclerView.setAdapter(adapter);
        loadData(); // loading our data source
        // Needs the adapter built above, since the listener is attached to it.
        initListener();
        // Only a finished video opens the chosen category through nextPage. Every other outcome
        // just hides the sheet's spinner. progressBar is assigned only in ShowAds, so a load that
        // fails before the sheet was built finds none.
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
                // nextPage dismisses the sheet and launches the quiz after a short delay.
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
        Log.d(TAG, "Test_Screen: onCreate()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "Test_Screen: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Test_Screen: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the flag so that returning from the premium screen can lift the gate, and
        // refreshes the grid to match.
        onSubscribe();
        adapter.notifyDataSetChanged();
        Log.d(TAG, "Test_Screen: onResume()");
        // Registers again the same handlers as in onCreate, so a finished video still calls
        // nextPage after the activity resumes.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "Test_Screen: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "Test_Screen: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Test_Screen: onDestroy()");
    }

    private void loadData() {
        loadJson(); // fetching data from json file (assets/json/categories/quiz_category.json)
    }

    private void loadJson() {
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            // Line breaks are dropped while appending, which JSON allows between tokens.
            bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("json/categories/quiz_category.json")));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // If the asset failed to open, bufferedReader is still null; the broad catch below
            // absorbs the resulting exception.
            try {
                bufferedReader.close(); // close the buffer
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even after a read error, with whatever text was gathered.
        parseJson(stringBuffer.toString());
    }

    private void parseJson(String json) { // parsing the json
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Expects a top-level object holding an "items" array; each element needs both keys,
            // and a missing one throws, ends the loop and keeps the entries already added.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject rootObject = jsonArray.getJSONObject(i);
                String categoryId = rootObject.getString("question_category");
                String categoryTitle = rootObject.getString("category_name");
                CategoryModel categoryModel = new CategoryModel(categoryId, categoryTitle); //create the object of modelclass
                categoryList.add(categoryModel); // add our model data object in our custom data source list
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called even when parsing failed, so the grid shows whatever was added.
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        adapter.setItemClickListener(new ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Positions 0 to 59, the first sixty categories, are always free; position 60 with
                // subscribe false opens the sheet, while a subscriber goes straight to the quiz.
                if (position > 59 && !subscribe) {
                    ShowAds();
                    CategoryModel categoryModel = categoryList.get(position);
                    // Stored after the sheet is shown, but the video only starts when the user
                    // taps Show Ad, so nextPage finds it already set.
                    selectedCategoryId = categoryModel.getCategoryId();
                } else {
                    CategoryModel categoryModel = categoryList.get(position);
                    ActivityUtilities.getInstance().invokeCommonQuizActivity(Test_Screen.this, QuizPromptActivity.class, categoryModel.getCategoryId(), false);
                }
            }
        });
    }

    public void nextPage() {
        bottomSheetDialog.dismiss(); // dismiss the dialog
        new Handler().postDelayed(new Runnable() {// start the next activity
            @Override
            public void run() {
                // Runs 500 ms after the dismiss above, so the sheet is closed before the next
                // activity starts.
                ActivityUtilities.getInstance().invokeCommonQuizActivity(Test_Screen.this, QuizPromptActivity.class, selectedCategoryId, false);
            }
        }, 500);
    }

    private void ShowAds() {

        // Resetting the content view gives fresh views, so the listeners below bind to this
        // sheet's buttons and not an earlier one's.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // Checked once here; if the network comes back while the sheet is open, Show Ad still sees
        // false until the sheet is rebuilt.
        status = hasConnection();

        // Replaces any earlier spinner reference; it stays hidden until a video is actually
        // requested.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        progressBar.setVisibility(View.GONE);

        ImageView close_img = bottomSheetDialog.findViewById(R.id.close_img);
        // The close icon's drawable follows the same night-mode flag that picked the theme.
        if (sharedpref.loadNightModeState()) {
            close_img.setImageResource(R.drawable.close_2_light);
        } else {
            close_img.setImageResource(R.drawable.close_2_dark);
        }

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button activePremium = bottomSheetDialog.findViewById(R.id.activePremium);
        activePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Test_Screen.this, Premium.class);
                    startActivity(intent);
                    // The sheet is dismissed after the premium screen is started, so on return the
                    // gated category has to be tapped again.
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
                // Three outcomes: no connection opens the no-internet dialog, connected without a
                // loaded video shows a toast, and a loaded video is shown with the spinner visible
                // until a callback hides it.
                if (status) {
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        Appodeal.show(Test_Screen.this, Appodeal.REWARDED_VIDEO);
                    } else {
                        Toast.makeText(Test_Screen.this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    noInternetDialog();
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Tries Wi-Fi, then mobile, then whatever network is active; the first connected one returns
     * true, and false only when none is connected.
     */
    boolean hasConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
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
     * Built anew on each call and stored in the field, so the button listeners dismiss this
     * instance.
     */
    public void noInternetDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        ColorDrawable back = new ColorDrawable(android.graphics.Color.TRANSPARENT); // transparent window background
        dialog.getWindow().setBackgroundDrawable(back);
        // Not cancelable, so back presses and outside taps leave it open; only its two buttons
        // close it.
        dialog.setCancelable(false);

        /*  Кнопка Обновить  */
        final Button button_refresh = (Button) dialog.findViewById(R.id.button_continue);
        button_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both dialogs and recreate() rebuilds the activity, which reloads the
                // categories and rereads the subscription state.
                dialog.dismiss();
                bottomSheetDialog.dismiss();
                recreate();
            }
        });
        /*  Кнопка Закрыть  */
        final ImageView close_image = (ImageView) dialog.findViewById(R.id.close_dialog_first);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this dialog; the sheet stays open with its old status, so Show Ad
                // will show this dialog again.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /* Touch on toolbar back arrow */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like a back press.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                this.finish();
                return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so the activity is closed either way.
        super.onBackPressed();
        this.finish();
    }
}
