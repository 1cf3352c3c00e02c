/*
 * Robolectric tests for the feed tab of MainScreen and what it opens: section screens, LentaSeeAll
 * pages, texts and the slider collections. Free items start their next activity at once; gated
 * items start nothing until the rewarded-video sheet's showAd button is pressed and 500 ms pass,
 * which is what watchAd() does. Locks are checked by the drawable resource their ImageView was
 * created from. Every started activity is read through shadowOf(...).getNextStartedActivity() or
 * startNext, so a gate that wrongly starts something shows up as a non-null intent.
 */
package za.valnolio.teach.business.l_b_menu.lenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static za.valnolio.teach.business.TestSupport.click;
import static za.valnolio.teach.business.TestSupport.latestDialogView;
import static za.valnolio.teach.business.TestSupport.startMainScreen;
import static za.valnolio.teach.business.TestSupport.startNext;
import static za.valnolio.teach.business.TestSupport.text;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.valnolio.teach.business.MainScreen;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.TestSupport;
import za.valnolio.teach.business.l_b_menu.lenta.slider_podborki.PodborkiDelovoyi;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C11_ElevenText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C13_ThirthteenText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C1_FirstText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C3_ThreeText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.Text_Screen;

@RunWith(RobolectricTestRunner.class)
public class LentaTest {

    /** Taps "watch the ad" on the open sheet; the video finishes at once, the next screen follows 500 ms later. */
    private static void watchAd() {
        click(latestDialogView(), R.id.showAd);
        TestSupport.idleFor(500);
    }

    private static String title(Activity activity) {
        return activity.getTitle().toString();
    }

    private static int lockOf(Activity activity, int pointer) {
        // Returns the resource id the drawable was built from, so a lock can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(pointer)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void feedHintShowsOnce() {
        // The feed is started twice, yet across both starts the hint must be shown only once.
        startMainScreen(4);
        startMainScreen(4);
        int hints = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The hint is looked up through the dialog window's decor view; dialogs without that
            // view are skipped.
            View hint = dialog.getWindow().getDecorView().findViewById(R.id.text_main);
            if (hint != null && ((TextView) hint).getText().toString().startsWith("Выбирай, что тебе по душе!")) {
                hints++;
            }
        }
        assertEquals(1, hints);
    }

    @Test
    public void freeItemOpensItsPageAndAnEntryShowsItsDetails() {
        MainScreen main = startMainScreen(4);
        click(main.getWindow().getDecorView(), R.id.razgovornik_1);
        LentaSeeAll page = startNext(main, LentaSeeAll.class);
        assertEquals("Повседневные фразы", title(page));

        ListView list = page.findViewById(R.id.see_all_list);
        assertEquals("See you later!", list.getAdapter().getItem(1));
        // A null view is passed; position 1 and id 1 are all the item-click listener gets.
        list.performItemClick(null, 1, 1);
        TestSupport.idle();
        // The entry's details open in a dialog whose body is the standard android.R.id.message
        // view.
        assertEquals("Увидимся! Прощание с тем, кого скоро встретишь.",
                text(latestDialogView(), android.R.id.message));
    }

    @Test
    public void gatedItemsOpenAfterTheRewardedVideo() {
        MainScreen main = startMainScreen(4);
        View feed = main.getWindow().getDecorView();
        // Without a subscription the lock over the first gated item is closed.
        assertEquals(R.drawable.lock_close, lockOf(main, R.id.pointer1));

        click(feed, R.id.razgovornik_3);
        // Clicking a gated item only opens the sheet and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        watchAd();
        // The same page class serves every item; the title tells which one opened.
        assertEquals("Гостиница", title(startNext(main, LentaSeeAll.class)));

        // a gated text opens its own screen after the video
        click(feed, R.id.first_text_3);
        // The text gate behaves like the phrase gate: the ad first, then its own text screen.
        watchAd();
        startNext(main, C3_ThreeText.class);
    }

    @Test
    public void gatedItemStillOpensAfterComingBackFromASection() {
        MainScreen main = startMainScreen(4);
        click(main.getWindow().getDecorView(), R.id.razg_all_1);
        startNext(main, RazgovornikAll.class).finish();
        // back on the feed: the activity pauses and resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestSupport.idle();

        click(main.getWindow().getDecorView(), R.id.razgovornik_5);
        watchAd();
        assertEquals("Экскурсии", title(startNext(main, LentaSeeAll.class)));
    }

    @Test
    public void seeAllLinksOpenSectionScreensWhoseRowsOpenTheirPages() {
        MainScreen main = startMainScreen(4);
        View feed = main.getWindow().getDecorView();
        // Each row holds, for one section: the first and second see-all links, a free item and a
        // gated item inside the section.
        int[][] links = {
                {R.id.razg_all_1, R.id.razg_all_2, R.id.razgovornik_1, R.id.razgovornik_3},
                {R.id.statyi_all_1, R.id.statyi_all_2, R.id.statyi_1, R.id.statyi_2},
                {R.id.spravoch_all_1, R.id.spravoch_all_2, R.id.spravochnik_1, R.id.spravochnik_2},
                {R.id.topiki_all_1, R.id.topiki_all_2, R.id.topiki_1, R.id.topiki_2}};
        // screens[i] is the class started by links[i][0] and links[i][1].
        Class<?>[] screens = {RazgovornikAll.class, StatyiAll.class, SpravochnikAll.class, TopikiAll.class};
        // titles[i] holds the titles of the free and the gated page of that section.
        String[][] titles = {{"Повседневные фразы", "Гостиница"}, {"Грамматика", "Лексика и словообразование"},
                {"Имя существительное", "Имя прилагательное"}, {"География", "Биографии"}};

        for (int i = 0; i < screens.length; i++) {
            click(feed, links[i][0]);
            // The first link's intent is only checked by class and is consumed here, so the
            // startNext call below receives the intent from the second link.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            click(feed, links[i][1]);
            // asSubclass narrows the class to fit startNext's Activity type.
            Activity section = startNext(main, screens[i].asSubclass(Activity.class));

            click(section.getWindow().getDecorView(), links[i][2]);
            assertEquals(titles[i][0], title(startNext(section, LentaSeeAll.class)));

            // The gated item's lock sits under pointer1 in every section screen.
            assertEquals(R.drawable.lock_close, lockOf(section, R.id.pointer1));
            click(section.getWindow().getDecorView(), links[i][3]);
            assertNull(shadowOf(section).getNextStartedActivity());
            watchAd();
            assertEquals(titles[i][1], title(startNext(section, LentaSeeAll.class)));
        }
    }

    @Test
    public void failedOrMissingVideoLeavesTheGatesUsable() {
        MainScreen main = startMainScreen(4);
        View feed = main.getWindow().getDecorView();
        // Failure is reported before the click, so the sheet opened by the gated item is checked
        // in its no-video state.
        TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
        click(feed, R.id.razgovornik_3);
        TestSupport.assertWatchWithoutVideo(main);

        // Each pair is {link that opens the screen, gated item inside it}; the last pair goes
        // through the text list.
        int[][] links = {{R.id.razg_all_1, R.id.razgovornik_3}, {R.id.statyi_all_1, R.id.statyi_2},
                {R.id.spravoch_all_1, R.id.spravochnik_2}, {R.id.topiki_all_1, R.id.topiki_2},
                {R.id.first_text_all_1, R.id.text_13}};
        Class<?>[] screens = {RazgovornikAll.class, StatyiAll.class, SpravochnikAll.class, TopikiAll.class,
                Text_Screen.class};
        for (int i = 0; i < screens.length; i++) {
            click(feed, links[i][0]);
            Activity section = startNext(main, screens[i].asSubclass(Activity.class));
            // Failure is reported again after each screen opens, before its gated item is clicked.
            TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
            click(section.getWindow().getDecorView(), links[i][1]);
            TestSupport.assertWatchWithoutVideo(section);
        }

        ViewPager pager = main.findViewById(R.id.viewPager);
        // ViewPager keeps only pages near the current one, so moving to index 2 makes sure the
        // business slide is a child before pageShowing looks for it.
        pager.setCurrentItem(2);
        TestSupport.idle();
        pageShowing(pager, R.drawable.slider_podborki_delovoyi).performClick();
        PodborkiDelovoyi collection = startNext(main, PodborkiDelovoyi.class);
        TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
        click(collection.getWindow().getDecorView(), R.id.text_11);
        TestSupport.assertWatchWithoutVideo(collection);
    }

    @Test
    public void textsOpenFromTheTextList() {
        MainScreen main = startMainScreen(4);
        click(main.getWindow().getDecorView(), R.id.first_text_all_1);
        Text_Screen list = startNext(main, Text_Screen.class);

        click(list.getWindow().getDecorView(), R.id.text_1);
        C1_FirstText first = startNext(list, C1_FirstText.class);
        assertEquals(first.getString(R.string.text_1_title), text(first.getWindow().getDecorView(), R.id.text_title));
        assertEquals(first.getString(R.string.text_1_en), text(first.getWindow().getDecorView(), R.id.text_english));
        assertEquals(first.getString(R.string.text_1_ru), text(first.getWindow().getDecorView(), R.id.text_russian));

        click(list.getWindow().getDecorView(), R.id.text_13);
        // The last text is gated in the list as well.
        assertNull(shadowOf(list).getNextStartedActivity());
        watchAd();
        C13_ThirthteenText last = startNext(list, C13_ThirthteenText.class);
        assertEquals(last.getString(R.string.text_13_en), text(last.getWindow().getDecorView(), R.id.text_english));
    }

    @Test
    public void businessSlideOpensItsCollectionWhereStoriesOpen() {
        MainScreen main = startMainScreen(4);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The slider holds five pages.
        assertEquals(5, pager.getAdapter().getCount());

        pageShowing(pager, R.drawable.slider_podborki_travel).performClick();
        // The travel slide starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        pager.setCurrentItem(2);
        TestSupport.idle();
        pageShowing(pager, R.drawable.slider_podborki_delovoyi).performClick();
        PodborkiDelovoyi collection = startNext(main, PodborkiDelovoyi.class);

        click(collection.getWindow().getDecorView(), R.id.statyi_10);
        // A free entry in the collection opens its page at once.
        assertEquals("Учеба, работа, экзамены", title(startNext(collection, LentaSeeAll.class)));

        click(collection.getWindow().getDecorView(), R.id.text_11);
        // A gated text in the collection needs the ad first.
        watchAd();
        startNext(collection, C11_ElevenText.class);
    }

    private static View pageShowing(ViewPager pager, int image) {
        // Walks the laid-out children, whose order need not follow adapter positions, and returns
        // the first whose image came from the given resource.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView picture = pager.getChildAt(i).findViewById(R.id.image_podborka);
            if (shadowOf(picture.getDrawable()).getCreatedFromResId() == image) {
                return pager.getChildAt(i);
            }
        }
        // Fails when the page is not laid out, which is why callers first move the pager next to
        // it.
        throw new AssertionError("no page shows " + image);
    }

    @Test
    public void subscribedUserOpensGatedItemsAtOnceWithOpenLocks() {
        MainScreen main = startMainScreen(4);
        // The flag is set after start but before the list opens, so the list reads it when it
        // builds its locks.
        TestSupport.setSubscribed(true);
        click(main.getWindow().getDecorView(), R.id.first_text_all_1);
        Text_Screen list = startNext(main, Text_Screen.class);
        // Once subscribed, the lock over a gated text shows open.
        assertEquals(R.drawable.lock_open, lockOf(list, R.id.pointer6));
        click(list.getWindow().getDecorView(), R.id.text_13);
        startNext(list, C13_ThirthteenText.class);

        // The feed is still usable after the text list was opened.
        click(main.getWindow().getDecorView(), R.id.razg_all_1);
        RazgovornikAll section = startNext(main, RazgovornikAll.class);
        assertEquals(R.drawable.lock_open, lockOf(section, R.id.pointer1));
        click(section.getWindow().getDecorView(), R.id.razgovornik_3);
        assertEquals("Гостиница", title(startNext(section, LentaSeeAll.class)));
    }

    @Test
    public void offlineAdButtonShowsTheNoConnectionDialog() {
        MainScreen main = startMainScreen(4);
        TestSupport.setOffline();
        click(main.getWindow().getDecorView(), R.id.paralel_text_2);
        click(latestDialogView(), R.id.showAd);
        // Offline, showAd opens the no-connection dialog; even after 500 ms nothing starts, unlike
        // in watchAd.
        assertNotNull(latestDialogView().findViewById(R.id.button_continue));
        TestSupport.idleFor(500);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.getWindow().getDecorView(), R.id.first_text_all_1);
        Text_Screen list = startNext(main, Text_Screen.class);
        // The offline check applies to a gated text in the list too.
        click(list.getWindow().getDecorView(), R.id.text_3);
        click(latestDialogView(), R.id.showAd);
        assertNotNull(latestDialogView().findViewById(R.id.button_continue));
    }
}
