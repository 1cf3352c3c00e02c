/*
 * Tests the Lessons tab: its slider of five level cards, the three course screens the cards open,
 * and the lesson page each course starts. A test opens MainScreen; tapCard swipes to a card and
 * taps it, openCourse takes the started course screen, and openedUrl takes the started lesson page
 * and reads the URL its WebView last loaded. Gated lessons are checked through the lock icon's
 * drawable resource, the rewarded-video sheet, the network state and the subscription preference.
 * LEVELS, COURSES and PAGES share indexes, so position i means the same level in all three.
 */
package za.valnolio.teach.business.another_courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.valnolio.teach.business.MainScreen;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.TestSupport;
import za.valnolio.teach.business.l_b_menu.Premium;

/** Jobs 10 and 11: the course slider, the course screens, their lessons and the gate. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * Labels in pager order; only the first three positions have a course and page class below.
     */
    private static final String[] LEVELS = {"A1", "A2", "B1", "B2", "БК"};
    private static final Class<?>[] COURSES = {ElementaryCourse.class, PreInterCourse.class, IntermediateCourse.class};
    private static final Class<?>[] PAGES = {WebElem.class, WebPreInter.class, WebInter.class};

    /** Swipes the slider of the Lessons tab to the card and taps it. */
    private static void tapCard(MainScreen main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        TestSupport.idle();
        // The pager's children are the pages it has built, not kept by position, so the card is
        // found by its level label rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (LEVELS[position].equals(TestSupport.text(card, R.id.slider_level))) {
                card.performClick();
                TestSupport.idle();
                return;
            }
        }
        // Reached when no built page carries the expected label.
        throw new AssertionError("no card " + LEVELS[position]);
    }

    @SuppressWarnings("unchecked")
    private static Activity openCourse(MainScreen main, int position) {
        tapCard(main, position);
        // COURSES holds Class<?>, so it is cast to the Class<Activity> that startNext needs.
        return TestSupport.startNext(main, (Class<Activity>) COURSES[position]);
    }

    @SuppressWarnings("unchecked")
    private static String openedUrl(Activity course, int position) {
        Activity page = TestSupport.startNext(course, (Class<Activity>) PAGES[position]);
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static int lock(Activity course, int pointer) {
        // getCreatedFromResId gives the drawable's resource id, which tells lock_close from
        // lock_open.
        return shadowOf(((ImageView) course.findViewById(pointer)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardsOpenTheirCoursesAndLessonsTheirPages() {
        MainScreen main = TestSupport.startMainScreen(1);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Five cards, though only the first three start a course.
        assertEquals(5, pager.getAdapter().getCount());

        // Index i is course i; each free lesson loads the page named after its course and its
        // lesson number, so lesson 3 of the first course loads its page 3.
        int[] freeLesson = {R.id.btn_3, R.id.btn_6, R.id.btn_4};
        String[] url = {"http://courses.example/bilfo_web/main_page/elementary_3.html",
                "http://lessons.example/bilfo_web/main_page/pre_inter_6.html",
                "http://lessons.example/bilfo_web/main_page/inter_4.html"};
        for (int i = 0; i < 3; i++) {
            Activity course = openCourse(main, i);
            TestSupport.click(course.getWindow().getDecorView(), freeLesson[i]);
            assertEquals(url[i], openedUrl(course, i));
        }

        // B2 and the business course have no screen.
        tapCard(main, 3);
        tapCard(main, 4);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lessonPageUpButtonClosesIt() {
        MainScreen main = TestSupport.startMainScreen(1);
        Activity course = openCourse(main, 0);
        TestSupport.click(course.getWindow().getDecorView(), R.id.btn_1);
        Activity page = TestSupport.startNext(course, WebElem.class);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void unsubscribedGatedLessonOpensAfterRewardedVideo() {
        MainScreen main = TestSupport.startMainScreen(1);
        // gated[i] and pointer[i] are the same lesson of course i, lessons 5, 7 and 6, matching
        // the page numbers in url.
        int[] gated = {R.id.btn_5, R.id.btn_7, R.id.btn_6};
        int[] pointer = {R.id.pointer5, R.id.pointer7, R.id.pointer6};
        String[] url = {"http://courses.example/bilfo_web/main_page/elementary_5.html",
                "http://lessons.example/bilfo_web/main_page/pre_inter_7.html",
                "http://lessons.example/bilfo_web/main_page/inter_6.html"};
        for (int i = 0; i < 3; i++) {
            Activity course = openCourse(main, i);
            assertEquals(R.drawable.lock_close, lock(course, pointer[i]));
            TestSupport.click(course.getWindow().getDecorView(), gated[i]);
            // A gated tap starts nothing; it opens the sheet, which becomes the latest dialog.
            assertNull(shadowOf(course).getNextStartedActivity());

            TestSupport.click(TestSupport.latestDialogView(), R.id.showAd);
            // Nothing is queued right after the watch click; the page starts only once 500 ms of
            // looper time have passed.
            assertNull(shadowOf(course).getNextStartedActivity());
            TestSupport.idleFor(500);
            assertEquals(url[i], openedUrl(course, i));
        }
    }

    @Test
    public void failedOrMissingVideoLeavesTheGateUsable() {
        MainScreen main = TestSupport.startMainScreen(1);
        int[] gated = {R.id.btn_5, R.id.btn_7, R.id.btn_6};
        for (int i = 0; i < 3; i++) {
            Activity course = openCourse(main, i);
            // Fired before the tap, so the sheet opens after a failed load;
            // assertWatchWithoutVideo also marks the video type as not initialised.
            TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
            TestSupport.click(course.getWindow().getDecorView(), gated[i]);
            TestSupport.assertWatchWithoutVideo(course);
        }
    }

    @Test
    public void premiumButtonOfTheSheetOpensPremium() {
        MainScreen main = TestSupport.startMainScreen(1);
        Activity course = openCourse(main, 0);
        TestSupport.click(course.getWindow().getDecorView(), R.id.btn_4);
        TestSupport.click(TestSupport.latestDialogView(), R.id.activePremium);
        assertEquals(Premium.class.getName(),
                shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscribedUserOpensGatedLessonAtOnce() {
        MainScreen main = TestSupport.startMainScreen(1);
        // Set after MainScreen has started, whose billing check clears the flag, and before the
        // course opens, so the course reads true.
        TestSupport.setSubscribed(true);
        Activity course = openCourse(main, 1);
        assertEquals(R.drawable.lock_open, lock(course, R.id.pointer11));
        TestSupport.click(course.getWindow().getDecorView(), R.id.btn_11);
        // No sheet comes between the tap and the page: the page starts at once.
        assertEquals("http://lessons.example/bilfo_web/main_page/pre_inter_11.html", openedUrl(course, 1));
    }

    @Test
    public void offlineWatchShowsNoConnectionDialog() {
        MainScreen main = TestSupport.startMainScreen(1);
        // Set after MainScreen has started but before the course opens, so the course finds no
        // network.
        TestSupport.setOffline();
        Activity course = openCourse(main, 2);
        TestSupport.click(course.getWindow().getDecorView(), R.id.btn_7);
        TestSupport.click(TestSupport.latestDialogView(), R.id.showAd);
        // A dialog with a continue button has become the latest dialog in place of the sheet, and
        // no page opens even after the delay.
        assertNotNull(TestSupport.latestDialogView().findViewById(R.id.button_continue));
        TestSupport.idleFor(500);
        assertNull(shadowOf(course).getNextStartedActivity());
    }
}
