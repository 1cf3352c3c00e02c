/*
 * Helpers shared by the tests. They seed the preferences a returning user would have, take
 * activities through their lifecycle, drain or advance the main looper, and read the next started
 * intent, the latest dialog or the ads SDK's static state. Most helpers end by idling the main
 * looper, so callers see the results of posted work before they assert. Preference and
 * static-field changes last for the rest of a test, so their order relative to a launch decides
 * what the screen reads.
 */
package za.valnolio.teach.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefMainFragment;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

/** Shared steps of the tests: a returning user, the subscription, the network, the next screen. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainScreen as a returning user opens it from the launcher, on the given tab (1 to 4). */
    public static MainScreen startMainScreen(int tab) {
        return startMainScreenController(tab).get();
    }

    /** The same, with its controller, to recreate it. */
    public static ActivityController<MainScreen> startMainScreenController(int tab) {
        // is_start marks a returning user, so MainScreen skips the consent screen; commit writes
        // it synchronously before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("is_start", true).commit();
        // The tab number, 1 to 4, is stored as the last selected tab, which MainScreen reopens.
        new SharedPrefMainFragment(context()).setFragmentState(tab);
        return launchController(MainScreen.class, null);
    }

    /** Creates the screen and, unless it finished in onCreate, starts and resumes it, as Android does. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return launchController(screen, intent).get();
    }

    public static <T extends Activity> ActivityController<T> launchController(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        if (!controller.get().isFinishing()) {
            // postCreate gets no saved state; visible attaches the window, so views and dialogs
            // can be found and clicked.
            controller.start().postCreate(null).resume().visible();
        }
        // Runs what the lifecycle callbacks posted to the main looper before the controller is
        // handed back.
        idle();
        return controller;
    }

    public static void setSubscribed(boolean subscribed) {
        new SharedPrefSubscribe(context()).setSubscribeState(subscribed);
    }

    /** No Wi-Fi, no mobile network, no active network. */
    public static void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both are cleared so that any connectivity check, whether by active network or by the
        // list of networks, finds none.
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(manager).clearAllNetworks();
    }

    public static void idle() {
        // Runs only tasks due now; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the delayed tasks of the next given milliseconds. */
    public static void idleFor(long millis) {
        // Moves the paused looper's clock forward, running each task as its time comes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The screen that the activity started last, created, started and resumed with that intent. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken once and the next call gives the following one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compared by class name, with a message that shows the actual intent, including null when
        // nothing started.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        // The same intent is passed on, so the new screen reads the extras its caller set.
        return launch(expected, next);
    }

    public static void click(View root, int id) {
        // If root lacks the id, findViewById gives null and the click throws, failing the test.
        View view = root.findViewById(id);
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rewarded-video callbacks of the screen that registered last, as the ads SDK calls them. */
    public static RewardedVideoCallbacks adCallbacks() {
        // A private static field of the SDK read by name; it holds whichever callbacks were
        // registered last, so tests can fire SDK events such as a failed load.
        return ReflectionHelpers.getStaticField(Appodeal.class, "rewardedVideoCallbacks");
    }

    /** With no video loaded, "watch the ad" on the open sheet shows no spinner, says so and opens nothing. */
    public static void assertWatchWithoutVideo(Activity screen) {
        int types = ReflectionHelpers.getStaticField(Appodeal.class, "initializedTypes");
        // Masking out only the rewarded-video bit keeps every other initialised type, so the SDK
        // treats rewarded video alone as not ready.
        ReflectionHelpers.setStaticField(Appodeal.class, "initializedTypes", types & ~Appodeal.REWARDED_VIDEO);
        try {
            click(latestDialogView(), R.id.showAd);
            idleFor(500);
            assertEquals(View.GONE, latestDialogView().findViewById(R.id.prg).getVisibility());
            assertEquals(context().getString(R.string.video_not_ready), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Appodeal.class, "initializedTypes", types);
        }
    }

    /** The layout of the dialog shown last (a Dialog or a BottomSheetDialog). */
    public static View latestDialogView() {
        // Throws if no dialog has been shown since the last reset.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
