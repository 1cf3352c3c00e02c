/*
 * Robolectric tests of the main screen, driven through TestSupport. TestSupport seeds the
 * preferences of a returning user, builds the activity and drains the main looper, so posted work
 * has run before each assertion. Each test follows the app's own order: a launch, the dialog or
 * tab it shows, a click, then the screen it starts, taken by startNext from the shadow's queue of
 * started activities. The dialog and toast shadows keep only the last one shown, so tests reset
 * them before checking that a later launch shows nothing. Stored preferences carry state from one
 * launch to the next within a test, such as the launch count and the last tab.
 */
package za.valnolio.teach.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.valnolio.teach.business.TestSupport.click;
import static za.valnolio.teach.business.TestSupport.idle;
import static za.valnolio.teach.business.TestSupport.idleFor;
import static za.valnolio.teach.business.TestSupport.latestDialogView;
import static za.valnolio.teach.business.TestSupport.startMainScreen;
import static za.valnolio.teach.business.TestSupport.startNext;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import za.valnolio.teach.business.MailForm.MailForm;
import za.valnolio.teach.business.first_start.main_first_start;
import za.valnolio.teach.business.l_b_menu.Alphabet;
import za.valnolio.teach.business.l_b_menu.InviteFriends;
import za.valnolio.teach.business.l_b_menu.LessonsFragment;
import za.valnolio.teach.business.l_b_menu.Slovar.SlovarFragment;
import za.valnolio.teach.business.l_b_menu.ZadaniyaFragment;
import za.valnolio.teach.business.l_b_menu.lenta.LentaFragment;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.l_b_menu.SupportWriteToUs;
import za.valnolio.teach.business.l_b_menu.information;
import za.valnolio.teach.business.settings.settings_main.SettingsMain;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartLessons;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "za.valnolio.teach.business")
public class MainScreenTest {

    @Test
    public void firstLaunchAsksConsentThenOffersTheThemeAndTheLessonsHintOnce() {
        // No start flag is stored yet in the fresh preferences, so MainScreen finishes in onCreate
        // and starts the consent screen; launch then skips start and resume, and no dialog
        // appears.
        MainScreen first = TestSupport.launch(MainScreen.class, null);
        assertTrue(first.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        main_first_start consentScreen = startNext(first, main_first_start.class);

        // Consent finishes the consent screen and starts MainScreen with consent set; that first
        // real launch already counts as launch 1 in the rate-prompt preferences.
        click(consentScreen.getWindow().getDecorView(), R.id.btn_consent_yes);

        MainScreen main = startNext(consentScreen, MainScreen.class);
        assertTrue(consentScreen.isFinishing());
        assertTrue(main.consent);
        assertFalse(main.isFinishing());
        assertEquals(1, main.getSharedPreferences("apprater", 0).getLong("launch_count", 0));

        // Closing the first-start theme dialog brings up the lessons hint, and the stored lessons
        // state becomes 2, so the next returning launch shows neither dialog.
        click(latestDialogView(), R.id.close_dialog_first);
        assertEquals("На этой странице можно изучать теорию.\nЛистай, выбирай курс и поехали!",
                TestSupport.text(latestDialogView(), R.id.text_main));
        assertEquals(2, (int) new SharedPrefFirstStartLessons(main).loadFirstStartLessonsState());

        // Cleared so that a dialog left from this launch cannot satisfy the null check after the
        // next launch.
        ShadowDialog.reset();
        startMainScreen(1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bottomTabsSwitchTheFragmentAndTheLastOneIsRestored() {
        MainScreen main = startMainScreen(1);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        int[] items = {R.id.practice_bottom_button, R.id.slovar_bottom_button, R.id.lenta_bottom_button,
                R.id.lessons_bottom_button};
        Class<?>[] fragments = {ZadaniyaFragment.class, SlovarFragment.class, LentaFragment.class,
                LessonsFragment.class};
        for (int i = 0; i < items.length; i++) {
            // setSelectedItemId fires the selection listener as a tap would, and idle lets the
            // fragment transaction commit before the container is read.
            tabs.setSelectedItemId(items[i]);
            idle();
            assertEquals(fragments[i], main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass());
        }
        // Lenta is left selected so that the new instance below must restore it from storage
        // rather than from the tab 1 seeded at the start.
        tabs.setSelectedItemId(R.id.lenta_bottom_button);
        idle();

        // Built directly, without reseeding preferences, so only the stored last tab can decide
        // which fragment it shows.
        MainScreen later = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        assertEquals(R.id.lenta_bottom_button,
                ((BottomNavigationView) later.findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());
        assertEquals(LentaFragment.class, later.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
    }

    @Test
    public void unpaidBillingClearsStoredSubscriptionAndSetsUpRewardedAds() {
        // The stored true must not survive startup: billing reports no purchase, so both the field
        // and the stored flag end false, and rewarded video is loaded for the lesson gates.
        TestSupport.setSubscribed(true);
        MainScreen main = startMainScreen(1);

        assertFalse(main.subscribe);
        assertFalse(new SharedPrefSubscribe(main).loadSubscribeState());
        assertTrue(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO));
        assertEquals(main.getResources().getColor(R.color.orange_practice),
                ((TextView) main.findViewById(R.id.premiumText)).getCurrentTextColor());
        // The premium view is found through the content root and must start the Premium screen.
        click(main.findViewById(android.R.id.content), R.id.premiumView);
        startNext(main, Premium.class);
    }

    @Test
    public void acceptingTheDarkThemeRestartsDarkAndThenShowsTheHint() {
        MainScreen main = startMainScreen(1);
        // On a returning start with the hint not yet shown, the theme offer is the latest dialog;
        // continuing stores dark mode and the screen restarts.
        click(latestDialogView(), R.id.button_continue);
        // The restart and the following hint are posted, so 100 ms of looper time must pass before
        // the checks.
        idleFor(100);

        assertTrue(new SharedPrefColor(main).loadNightModeState());
        assertEquals(2, (int) new SharedPrefFirstStartLessons(main).loadFirstStartLessonsState());
        assertNotNull(latestDialogView().findViewById(R.id.text_main));
    }

    @Test
    public void backNeedsASecondPressWithinTwoSeconds() {
        MainScreen main = startMainScreen(1);
        idleFor(3000); // the test clock starts near zero; a device's is far past 2 s
        main.onBackPressed();
        assertEquals("Нажмите еще раз для выхода", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // After 3 s the first press has expired, so this press counts as a new first press and
        // toasts again instead of finishing.
        idleFor(3000);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Нажмите еще раз для выхода", ShadowToast.getTextOfLatestToast());

        // This press comes 1000 ms after the last one, inside the two-second window, so it
        // finishes the screen.
        idleFor(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainScreen main = startMainScreen(1);
        idleFor(3000);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        idle();

        // With the drawer open, back only closes it: no toast is shown, and the press does not
        // start the exit window.
        main.onBackPressed();
        idleFor(1000);
        // Closing is animated; after the clock moves, computeScroll lets the drawer settle so that
        // isDrawerOpen reads false.
        drawer.computeScroll();
        idle();

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only 1000 ms after the drawer press, yet this press toasts rather than finishes, which
        // proves the drawer press did not count as the first back press.
        main.onBackPressed();
        assertEquals("Нажмите еще раз для выхода", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainScreen main = startMainScreen(1);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        NavigationView nav = main.findViewById(R.id.nv);
        int[] items = {R.id.premium, R.id.alphabet, R.id.inform, R.id.settings, R.id.telegram, R.id.share};
        Class<?>[] screens = {Premium.class, Alphabet.class, information.class, SettingsMain.class,
                SupportWriteToUs.class, InviteFriends.class};
        for (int i = 0; i < items.length; i++) {
            // The listener is called directly with each menu item; each call must queue its
            // screen, read back in the same order.
            main.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // Selecting an item also closes the drawer with an animation, so the clock and
        // computeScroll have to settle it.
        idleFor(1000);
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateSheetSendsThreeStarsToTheMailFormAndFourOrFiveToTheStore() {
        MainScreen main = startMainScreen(1);
        NavigationView nav = main.findViewById(R.id.nv);

        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.rate));
        click(latestDialogView(), R.id.rate_three_star);
        // The mail form is started after a delay, so the clock moves 500 ms before the queue is
        // read.
        idleFor(500);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(MailForm.class.getName(), mail.getComponent().getClassName());
        assertEquals("3 звезды", mail.getStringExtra("star_count"));

        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.rate));
        // Four stars, like five, send a view intent to the app's store page instead of the mail
        // form.
        click(latestDialogView(), R.id.rate_four_star);
        idleFor(500);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=za.valnolio.teach.business", store.getDataString());

        // a device without an app store: the sheet closes and the app goes on
        shadowOf(main.getApplication()).checkActivities(true);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.rate));
        // Taken before the click, because this dialog is the one whose isShowing must turn false.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(latestDialogView(), R.id.rate_five_star);
        idleFor(500);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void ratePromptComesOnTheFifthLaunchAndNeverAgainAfterNo() {
        // Launches 1 to 4 are counted in the stored launch count and show no prompt.
        for (int launch = 1; launch < 5; launch++) {
            startMainScreen(1);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The fifth launch reaches the prompt's threshold and shows an AlertDialog.
        startMainScreen(1);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        // The negative button stores the refusal, so the sixth launch shows no prompt.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        ShadowAlertDialog.reset();
        startMainScreen(1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
