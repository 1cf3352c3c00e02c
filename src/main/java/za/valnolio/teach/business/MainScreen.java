package za.valnolio.teach.business;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appodeal.ads.Appodeal;

import java.lang.reflect.Field;

import za.valnolio.teach.business.MailForm.MailForm;
import za.valnolio.teach.business.first_start.main_first_start;
import za.valnolio.teach.business.l_b_menu.Alphabet;
import za.valnolio.teach.business.l_b_menu.InviteFriends;
import za.valnolio.teach.business.l_b_menu.LessonsFragment;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.l_b_menu.Slovar.SlovarFragment;
import za.valnolio.teach.business.l_b_menu.SupportWriteToUs;
import za.valnolio.teach.business.l_b_menu.ZadaniyaFragment;
import za.valnolio.teach.business.l_b_menu.information;
import za.valnolio.teach.business.l_b_menu.lenta.LentaFragment;
import za.valnolio.teach.business.settings.settings_main.SettingsMain;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartLessons;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartTheme;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefMainFragment;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;
import za.valnolio.teach.business.utilities.ActivityUtilities;

/**
 * Main screen. It hosts the four bottom tabs and the side drawer, checks the subscription through
 * Google Play billing, sets up ads for users without a subscription and shows the first-run hints.
 */
public class MainScreen extends AppCompatActivity implements
        BillingProcessor.IBillingHandler,
        NavigationView.OnNavigationItemSelectedListener
{
    final String TAG = "States";

    private LinearLayout header_main_img;
    private ImageView header_title_logo;
    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;
    SharedPrefFirstStartTheme sharedpreffirststarttheme;
    SharedPrefFirstStartLessons sharedpreffirststartlessons;
    Dialog dialog;


    BottomNavigationView bottomNavigationView;

    private RelativeLayout mPremiumView;
    private ActionBarDrawerToggle mToggle;
    private DrawerLayout mDrawerlayout;
    /**
     * Starts at 0, so the first back press always takes the toast branch, since 0 + 2000 is far
     * below the current time.
     */
    private long backPressedTime;

    TextView premiumText;
    ImageView premiumIcon;



    SharedPrefMainFragment sharedprefmainfragment;

    BillingProcessor bp;
    String licenceKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    public boolean subscribe;
    /**
     * Marks the user as subscribed when either one-time product is owned or any of the five
     * products has transaction details. The result goes to both the field and the stored
     * preference, and is recomputed after each billing callback and in onResume.
     */
    public void onSubscribe () {
        TransactionDetails Item1 = bp.getPurchaseTransactionDetails("eng_stop_ads");
        TransactionDetails Item2 = bp.getPurchaseTransactionDetails("podpiska_navsegda_bilfo_eng");
        TransactionDetails Item3 = bp.getSubscriptionTransactionDetails("podpiska_three_month_bilfo_eng");
        TransactionDetails Item4 = bp.getSubscriptionTransactionDetails("podpiska_one_month_bilfo_eng");
        TransactionDetails Item5 = bp.getSubscriptionTransactionDetails("podpiska_one_year_bilfo_eng");

        if (
                bp.isPurchased("eng_stop_ads") ||
                        bp.isPurchased("podpiska_navsegda_bilfo_eng") ||
                        Item1 != null ||
                        Item2 != null ||
                        Item3 != null ||
                        Item4 != null ||
                                Item5 != null ) {
            sharedprefsubscribe.setSubscribeState(true);
            subscribe = true;
        }
        else if (
                !bp.isPurchased("eng_stop_ads") ||
                        !bp.isPurchased("podpiska_navsegda_bilfo_eng") ||
                        Item1 == null ||
                        Item2 == null ||
                        Item3 == null ||
                        Item4 == null ||
                        Item5 == null ) {
            sharedprefsubscribe.setSubscribeState(false);
            subscribe = false;
        }
    }

    boolean status;
    boolean consent;
    private static final String CONSENT = "consent";

    /**
     * Builds the launch intent that carries the ad consent flag read in onCreate.
     */
    public static Intent getIntent(Context context, boolean consent) {
        Intent intent = new Intent(context, MainScreen.class);
        intent.putExtra(CONSENT, consent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        sharedpref = new SharedPrefColor(this);
        sharedprefmainfragment = new SharedPrefMainFragment(this);
        sharedprefsubscribe = new SharedPrefSubscribe(this);
        sharedpreffirststarttheme = new SharedPrefFirstStartTheme(this);
        sharedpreffirststartlessons = new SharedPrefFirstStartLessons(this);
        // The theme has to be chosen before super.onCreate and setContentView, because the views
        // are inflated with the active theme. A change made later would not reach this screen.
        if (sharedpref.loadNightModeState())
        {
            setTheme(R.style.DarkAppThemeNoBar );
        }
        else
        {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);

        // Добавление диалога при первом поключении
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isStart = prefs.getBoolean("is_start", false);
        // On the very first launch the first-start screen opens and this activity is finished
        // without doing anything else. The hints, the launch count and the ads set-up happen in the
        // MainScreen that the first-start screen opens with the user's answer.
        if (!isStart) {
            Intent intent = new Intent(this, main_first_start.class);
            startActivity(intent);
            finish();
            prefs.edit().putBoolean("is_start", true).commit();
            // заменяем значения в prefs
            return;
        }
        setContentView(R.layout.activity_main_screen);
        AppRater.app_launched(this);
        ((LinearLayout) findViewById(R.id.fragments_layout)).setVisibility(View.VISIBLE);


            //TOOLBAR
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mPremiumView = (RelativeLayout) findViewById(R.id.premiumView);
            //DRAWER
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer);
        // Every drawer state change, from opening to settling, hides the keyboard so it does not
        // cover the drawer.
        mToggle = new ActionBarDrawerToggle(this, mDrawerlayout,mToolbar, R.string.open,R.string.close){
            @Override
            public void onDrawerStateChanged(int newState) {
                CloseKeyBoard ();
            }
        };

        mDrawerlayout.addDrawerListener(mToggle);
        mToggle.setDrawerIndicatorEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToggle.syncState();


        NavigationView nvDrawer = (NavigationView) findViewById(R.id.nv);
        nvDrawer.setNavigationItemSelectedListener(this);
        // The icon tints are set in code after the menu is inflated. The rate icon follows the
        // night mode setting.
        nvDrawer.getMenu().findItem(R.id.premium).getIcon().setColorFilter(getResources().getColor(R.color.orange_practice), PorterDuff.Mode.SRC_IN);
        nvDrawer.getMenu().findItem(R.id.alphabet).getIcon().setColorFilter(getResources().getColor(R.color.pink), PorterDuff.Mode.SRC_IN);

        if (sharedpref.loadNightModeState())
        {
            nvDrawer.getMenu().findItem(R.id.rate).getIcon().setColorFilter(getResources().getColor(R.color.dark_blue_like), PorterDuff.Mode.SRC_IN);
        } else {
            nvDrawer.getMenu().findItem(R.id.rate).getIcon().setColorFilter(getResources().getColor(R.color.blue_arrows), PorterDuff.Mode.SRC_IN);
        }

        View headerview = nvDrawer.getHeaderView(0);
        header_main_img = (LinearLayout) headerview.findViewById(R.id.header_main_img);
        header_title_logo = (ImageView)headerview.findViewById(R.id.header_title_logo);

        // The header image and logo follow the same night mode flag as the theme set above.
        if (sharedpref.loadNightModeState())
        {
            header_main_img.setBackgroundResource(R.drawable.theme_header_dark);
            header_title_logo.setImageResource(R.drawable.splash_logo);
        }
        else
        {
            header_main_img.setBackgroundResource(R.drawable.theme_header_light);
            header_title_logo.setImageResource(R.drawable.splash_logo_blue);
        }
            //BOTTOM FRAGMENTS
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationView.setOnNavigationItemSelectedListener(navListener);

        // Restores the last bottom tab from the stored index: 1 lessons, 2 practice, 3 dictionary,
        // 4 feed. Any other value leaves the container empty and no tab chosen.
        if (sharedprefmainfragment.loadFragmentState() == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new LessonsFragment()).commit();
            // The listener is already attached at this point, and selecting an item behaves like a
            // tap. navListener therefore runs too and stores the same index again.
            bottomNavigationView.setSelectedItemId(R.id.lessons_bottom_button);
        }
        else if (sharedprefmainfragment.loadFragmentState() == 2) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new ZadaniyaFragment()).commit();
            bottomNavigationView.setSelectedItemId(R.id.practice_bottom_button);
        }
        else if (sharedprefmainfragment.loadFragmentState() == 3) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new SlovarFragment()).commit();
            bottomNavigationView.setSelectedItemId(R.id.slovar_bottom_button);
        }
        else if (sharedprefmainfragment.loadFragmentState() == 4) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new LentaFragment()).commit();
            bottomNavigationView.setSelectedItemId(R.id.lenta_bottom_button);
        }

        // Missing when the screen is opened without getIntent(Context, boolean), for example from
        // the launcher. In that case consent is false, and that value goes to the ad SDK.
        consent = getIntent().getBooleanExtra(CONSENT, false);

        Log.d("Appodeal", "Consent: " + consent);

        bp = new BillingProcessor(this, licenceKey, this);

        // Billing is started only with a network. onBillingInitialized later reloads purchases and
        // runs onSubscribe again.
        status = hasConnection();
        if (status) {
            bp.initialize();
        }
        onSubscribe();
        // Ads are set up only here, from the state known while onCreate runs. A purchase made
        // later changes the premium row but does not run this again.
        if (!subscribe) {
            Inisialisasi();
        }

        // Forces the platform's private permanent-menu-key flag to false, so the action bar shows
        // its overflow menu even on devices with a hardware menu key. A missing field throws and
        // is ignored, which leaves the default behaviour.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            // presumably, not relevant
        }

        firstOpenBottom ();

        premiumText = (TextView) findViewById(R.id.premiumText);
        premiumIcon = (ImageView) findViewById(R.id.premiumIcon);


                // The premium row shows green with an open lock for subscribers and orange with
                // the premium icon otherwise. onResume applies the same rule again.
                if (subscribe)
                {
                    premiumText.setTextColor(getResources().getColor(R.color.light_green));
                    premiumIcon.setImageResource(R.drawable.lock_open);
                }
                else
                {
                    premiumText.setTextColor(getResources().getColor(R.color.orange_practice));
                    premiumIcon.setImageResource(R.drawable.premium_icon);
                }
        // The premium row always opens the premium screen, whatever the subscription state.
        mPremiumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtilities.getInstance().invokeNewActivity(MainScreen.this,
                        Premium.class,false);
            }
        });
        Log.d(TAG,"MainScreen: onCreate()");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG,"MainScreen: onRestart()");
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG,"MainScreen: onStart()");
    }
    /**
     * Subscription state is read again on every return, so the premium row reflects purchases made
     * in other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"MainScreen: onResume()");
        onSubscribe();
        // The dictionary tab is rebuilt each time the screen resumes while it is the stored tab.
        // The other tabs keep their existing fragment.
        if (sharedprefmainfragment.loadFragmentState() == 3) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new SlovarFragment()).commit();
            bottomNavigationView.setSelectedItemId(R.id.slovar_bottom_button);
        }
        if (subscribe)
        {
            premiumText.setTextColor(getResources().getColor(R.color.light_green));
            premiumIcon.setImageResource(R.drawable.lock_open);
        }
        else
        {
            premiumText.setTextColor(getResources().getColor(R.color.orange_practice));
            premiumIcon.setImageResource(R.drawable.premium_icon);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG,"MainScreen: onPause()");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG,"MainScreen: onStop()");
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection before the activity is torn down.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer);
        if(drawer.isDrawerOpen(Gravity.START)){
            drawer.closeDrawer(Gravity.START);
            return;
        }
        // The press exits only when the previous press was under 2000 ms ago. With a press at
        // 10000 ms and the next at 11500, 10000 + 2000 > 11500, so the screen closes. A next press
        // at 12500 shows the toast again instead. A gap of exactly 2000 ms matches neither branch,
        // so nothing is shown, but the time is still updated.
        if (!drawer.isDrawerOpen(Gravity.START) && backPressedTime + 2000 > System.currentTimeMillis())
        {
            super.onBackPressed();
            return;
        }
        else if (!drawer.isDrawerOpen(Gravity.START) && backPressedTime + 2000 < System.currentTimeMillis())
        {
            Toast.makeText(getBaseContext(), "Нажмите еще раз для выхода", Toast.LENGTH_SHORT).show();
        }
        // Runs for every press that neither exits nor closes the drawer, so each such press
        // restarts the 2000 ms window.
        backPressedTime = System.currentTimeMillis();
    }

    /**
     * Each tap builds a new fragment and stores its index. These numbers must match the mapping
     * read in onCreate, or the wrong tab is restored on the next start.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    Fragment selectedfragment = null;
                    switch (item.getItemId()) {
                        case R.id.lenta_bottom_button:
                            selectedfragment = new LentaFragment();
                            sharedprefmainfragment.setFragmentState(4);
                            CloseKeyBoard ();
                            break;
                        case R.id.lessons_bottom_button:
                            selectedfragment = new LessonsFragment();
                            sharedprefmainfragment.setFragmentState(1);
                            CloseKeyBoard ();
                            break;
                        case R.id.practice_bottom_button:
                            selectedfragment = new ZadaniyaFragment();
                            sharedprefmainfragment.setFragmentState(2);
                            CloseKeyBoard ();
                            break;
                        case R.id.slovar_bottom_button:
                            selectedfragment = new SlovarFragment();
                            sharedprefmainfragment.setFragmentState(3);
                            CloseKeyBoard ();
                            break;
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                            selectedfragment).commit();
                    return true;
                }
            };

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each drawer item opens its own screen. A failure to start it is only logged. The drawer
        // is closed after any item.
        if (id == R.id.premium) {
            try {
                startActivity(new Intent(this, Premium.class) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.alphabet) {
            try {
                startActivity(new Intent( this, Alphabet.class ) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.inform) {
            try {
                startActivity(new Intent( this, information.class ) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.settings) {
            try {
                startActivity(new Intent( this, SettingsMain.class ) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.telegram) {
            try {
                startActivity(new Intent( this, SupportWriteToUs.class ) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.share) {
            try {
                startActivity(new Intent( this, InviteFriends.class ) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.rate) {
            // Rating sheet. One to three stars open the mail form with the count as text, while
            // four or five open the app's store page.
            final BottomSheetDialog dialog_star = new BottomSheetDialog(this);
            dialog_star.setContentView(R.layout.dialog_rate);
            dialog_star.setCanceledOnTouchOutside(true);

            final Animation starAnim = AnimationUtils.loadAnimation(this, R.anim.rate_star_animation);
            final myBounceInterpolator interpolator = new myBounceInterpolator(0.2, 20);
            starAnim.setInterpolator(interpolator);

            final ImageView rate_main_pic = (ImageView)dialog_star.findViewById(R.id.rate_main_pic);
            final ImageView rate_one_star = (ImageView)dialog_star.findViewById(R.id.rate_one_star);
            final ImageView rate_two_star = (ImageView)dialog_star.findViewById(R.id.rate_two_star);
            final ImageView rate_three_star = (ImageView)dialog_star.findViewById(R.id.rate_three_star);
            final ImageView rate_four_star = (ImageView)dialog_star.findViewById(R.id.rate_four_star);
            final ImageView rate_five_star = (ImageView)dialog_star.findViewById(R.id.rate_five_star);

            rate_main_pic.setImageResource(R.drawable.main_icon_rate);
            rate_one_star.setImageResource(R.drawable.one_star_dark);
            rate_two_star.setImageResource(R.drawable.two_star_dark);
            rate_three_star.setImageResource(R.drawable.three_star_dark);
            rate_four_star.setImageResource(R.drawable.four_star_dark);
            rate_five_star.setImageResource(R.drawable.five_star_dark);

            rate_one_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every lit star takes the chosen rating's drawable, so one tap shows a single
                    // consistent rating in the picture and the stars.
                    rate_main_pic.setImageResource(R.drawable.one_star_active);
                    rate_one_star.setImageResource(R.drawable.one_star_active);
                    rate_two_star.setImageResource(R.drawable.two_star_dark);
                    rate_three_star.setImageResource(R.drawable.three_star_dark);
                    rate_four_star.setImageResource(R.drawable.four_star_dark);
                    rate_five_star.setImageResource(R.drawable.five_star_dark);
                    rate_one_star.startAnimation(starAnim);

                    // Once a star is chosen, outside taps and all stars are disabled, so only one
                    // rating is sent during the 500 ms delay.
                    dialog_star.setCanceledOnTouchOutside(false);
                    rate_one_star.setClickable(false);
                    rate_two_star.setClickable(false);
                    rate_three_star.setClickable(false);
                    rate_four_star.setClickable(false);
                    rate_five_star.setClickable(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent( MainScreen.this, MailForm.class );
                            // The star count is sent as a display string, and "level_send" always
                            // carries the same fixed value for every rating.
                            intent.putExtra( "star_count","1 звезда");
                            intent.putExtra( "level_send", "б");
                            startActivity(intent);
                            dialog_star.dismiss();
                        }
                    }, 500);

                }

            });

            rate_two_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate_main_pic.setImageResource(R.drawable.two_star_active);
                    rate_one_star.setImageResource(R.drawable.two_star_active);
                    rate_two_star.setImageResource(R.drawable.two_star_active);
                    rate_three_star.setImageResource(R.drawable.three_star_dark);
                    rate_four_star.setImageResource(R.drawable.four_star_dark);
                    rate_five_star.setImageResource(R.drawable.five_star_dark);
                    rate_one_star.startAnimation(starAnim);
                    rate_two_star.startAnimation(starAnim);

                    dialog_star.setCanceledOnTouchOutside(false);
                    rate_one_star.setClickable(false);
                    rate_two_star.setClickable(false);
                    rate_three_star.setClickable(false);
                    rate_four_star.setClickable(false);
                    rate_five_star.setClickable(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent( MainScreen.this, MailForm.class );
                            intent.putExtra( "star_count", "2 звезды");
                            intent.putExtra( "level_send", "б");
                            startActivity(intent);
                            dialog_star.dismiss();
                        }
                    }, 500);
                }

            });

            rate_three_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate_main_pic.setImageResource(R.drawable.three_star_active);
                    rate_one_star.setImageResource(R.drawable.three_star_active);
                    rate_two_star.setImageResource(R.drawable.three_star_active);
                    rate_three_star.setImageResource(R.drawable.three_star_active);
                    rate_four_star.setImageResource(R.drawable.four_star_dark);
                    rate_five_star.setImageResource(R.drawable.five_star_dark);
                    rate_one_star.startAnimation(starAnim);
                    rate_two_star.startAnimation(starAnim);
                    rate_three_star.startAnimation(starAnim);

                    dialog_star.setCanceledOnTouchOutside(false);
                    rate_one_star.setClickable(false);
                    rate_two_star.setClickable(false);
                    rate_three_star.setClickable(false);
                    rate_four_star.setClickable(false);
                    rate_five_star.setClickable(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent( MainScreen.this, MailForm.class );
                            intent.putExtra( "star_count", "3 звезды");
                            intent.putExtra( "level_send", "б");
                            startActivity(intent);
                            dialog_star.dismiss();
                        }
                    }, 500);
                }

            });

            rate_four_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate_main_pic.setImageResource(R.drawable.four_star_active);
                    rate_one_star.setImageResource(R.drawable.four_star_active);
                    rate_two_star.setImageResource(R.drawable.four_star_active);
                    rate_three_star.setImageResource(R.drawable.four_star_active);
                    rate_four_star.setImageResource(R.drawable.four_star_active);
                    rate_five_star.setImageResource(R.drawable.five_star_dark);
                    rate_one_star.startAnimation(starAnim);
                    rate_two_star.startAnimation(starAnim);
                    rate_three_star.startAnimation(starAnim);
                    rate_four_star.startAnimation(starAnim);

                    dialog_star.setCanceledOnTouchOutside(false);
                    rate_one_star.setClickable(false);
                    rate_two_star.setClickable(false);
                    rate_three_star.setClickable(false);
                    rate_four_star.setClickable(false);
                    rate_five_star.setClickable(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            // Opens the store listing for this package through the market scheme.
                            // Without an app store nothing opens, and the sheet still closes.
                            i.setData(Uri.parse("market://details?id=" + getPackageName()));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                    dialog_star.dismiss();
                    }
                    }, 500);
                }

            });

            rate_five_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate_main_pic.setImageResource(R.drawable.five_star_active);
                    rate_one_star.setImageResource(R.drawable.five_star_active);
                    rate_two_star.setImageResource(R.drawable.five_star_active);
                    rate_three_star.setImageResource(R.drawable.five_star_active);
                    rate_four_star.setImageResource(R.drawable.five_star_active);
                    rate_five_star.setImageResource(R.drawable.five_star_active);
                    rate_one_star.startAnimation(starAnim);
                    rate_two_star.startAnimation(starAnim);
                    rate_three_star.startAnimation(starAnim);
                    rate_four_star.startAnimation(starAnim);
                    rate_five_star.startAnimation(starAnim);

                    dialog_star.setCanceledOnTouchOutside(false);
                    rate_one_star.setClickable(false);
                    rate_two_star.setClickable(false);
                    rate_three_star.setClickable(false);
                    rate_four_star.setClickable(false);
                    rate_five_star.setClickable(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=" + getPackageName()));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            dialog_star.dismiss();
                        }
                    }, 500);
                }

            });



            dialog_star.show();
        }
        closeDrawer();
        return true;
    }

    private void closeDrawer() {
        mDrawerlayout.closeDrawer(GravityCompat.START);
    }

    private void openDrawer() {
        mDrawerlayout.openDrawer(GravityCompat.START);
    }


    /**
     * Sets up the ad SDK with location and storage permission checks turned off and debug logging.
     * The consent flag comes from the launch intent.
     */
    void Inisialisasi () {
        Appodeal.disableLocationPermissionCheck();
        Appodeal.disableWriteExternalStoragePermissionCheck();
        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.debug);
        // The ad type mask is passed through to the SDK unchanged.
        int adTypes = 644;
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", adTypes, consent);
    }


    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        onSubscribe();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        onSubscribe();
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Every billing error shows the same generic toast, whatever the error code.
        Toast.makeText(this, "Что-то пошло не так.", Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onBillingInitialized() {
        // Owned purchases are reloaded from Google Play before onSubscribe, so it works from fresh
        // data rather than the local cache.
        bp.loadOwnedPurchasesFromGoogle();
        onSubscribe();
    }


    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees every result first. Only results it does not handle reach the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the soft keyboard only when a view has focus, because the window token comes from that
     * view. It is called on every drawer state change and every tab switch.
     */
    private void CloseKeyBoard () {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true if Wi-Fi, mobile or the active network reports connected, checked in that
     * order. It returns false when none does.
     */
    boolean hasConnection(){
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected())
            return true;

        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        networkInfo = manager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();

    }
    /**
     * First-run hints. A state of 1 means not shown yet and 2 means done. The theme offer comes
     * before the lessons hint, and each path sets the lessons state to 2 once its hint is queued
     * or shown, so the hint appears at most once.
     */
    public void firstOpenBottom () {
            /*Bottom Sheets*/
        if (sharedpreffirststartlessons.loadFirstStartLessonsState() == 1) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainScreen.this);
            bottomSheetDialog.setContentView(R.layout.dialog_first_open_bottom);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // The sheet's default background is made transparent, so the layout's own shape shows.
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            TextView text = (TextView) bottomSheetDialog.findViewById(R.id.text_main);
            Button button_continue = (Button) bottomSheetDialog.findViewById(R.id.btnNext);
            text.setText("На этой странице можно изучать теорию.\nЛистай, выбирай курс и поехали!");
            button_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            // The theme offer is shown only while both states are 1. Its state is set to 2 as soon
            // as it is shown, so a later call never repeats it, even if the dialog is left open.
            if (sharedpreffirststarttheme.loadFirstStartThemeState() == 1) {
                //dialog
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.anim_set_color_dialog);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);

                Button button_continue_dialog = (Button) dialog.findViewById(R.id.button_continue);

                button_continue_dialog.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Night mode is stored before recreate(). The new onCreate then reads it
                        // for the theme and reaches the second block below, with lessons state 1,
                        // night mode on and theme state 2, which shows the hint.
                        sharedpref.setNightModeState(true);
                        recreate();
                        dialog.dismiss();
                    }
                });

                ImageView close_dialog_first = (ImageView) dialog.findViewById(R.id.close_dialog_first);
                close_dialog_first.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Closing the offer shows the hint at once and marks it done. Without
                        // this, light-theme users would never reach the second block, which
                        // requires night mode.
                        if (sharedpreffirststartlessons.loadFirstStartLessonsState() == 1) {
                            bottomSheetDialog.show();
                            sharedpreffirststartlessons.setFirstStartLessonsState(2);
                        }
                    }
                });
                dialog.show();
                sharedpreffirststarttheme.setFirstStartThemeState(2);
            }
        }

        // Because the first block has just set the theme state to 2, this also runs in the same
        // call when night mode was already on.
        if (sharedpreffirststartlessons.loadFirstStartLessonsState() == 1 && sharedpref.loadNightModeState() && sharedpreffirststarttheme.loadFirstStartThemeState() == 2) {
            // Stored before the delay, so a recreate within the next 100 ms finds state 2 and does
            // not queue the hint a second time.
            sharedpreffirststartlessons.setFirstStartLessonsState(2);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainScreen.this);
            bottomSheetDialog.setContentView(R.layout.dialog_first_open_bottom);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            TextView text = (TextView) bottomSheetDialog.findViewById(R.id.text_main);
            Button button_continue = (Button) bottomSheetDialog.findViewById(R.id.btnNext);
            text.setText("На этой странице можно изучать теорию.\nЛистай, выбирай курс и поехали!");
            button_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });


            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bottomSheetDialog.show();
                    sharedpreffirststartlessons.setFirstStartLessonsState(2);
                }
            }, 100);
        }
    }
}
