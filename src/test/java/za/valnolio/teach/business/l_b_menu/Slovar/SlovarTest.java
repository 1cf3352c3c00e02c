/*
 * Robolectric tests that drive the dictionary tab of MainScreen through its views: searching,
 * opening a word's details, speaking both sides, bookmarking, switching the translation direction,
 * subscribing and recreating the activity. Each test first sets the fields main and root, through
 * start() or a controller, and every private helper reads those two fields, so they must be
 * refreshed after each recreate. The helpers build on each other: bookmark() calls openWord(),
 * which calls search() and asserts exactly one match before clicking row 0, so a prefix that
 * matches several words fails there. Assertions read the list adapters and the database directly
 * rather than the drawn rows.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.valnolio.teach.business.MainScreen;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.TestSupport;
import za.valnolio.teach.business.l_b_menu.Premium;

@RunWith(RobolectricTestRunner.class)
public class SlovarTest {
    /**
     * Activity under test; replaced by start() and recreate() and read by every helper below.
     */
    private MainScreen main;
    /**
     * Decor view of main, used as the root for clicks and text reads; it must be refreshed
     * together with main, or lookups would still reach the old activity's views.
     */
    private View root;

    /**
     * Caches both fields after starting MainScreen; the recreate test sets them by hand from its
     * controller instead.
     */
    private void start() {
        main = TestSupport.startMainScreen(3);
        root = main.getWindow().getDecorView();
    }

    /** Each test starts from the asset copies: DBHelper reuses a copy left by an earlier test. */
    @Before
    public void freshDatabases() {
        // Relative path, resolved against the test run's working directory; listFiles returns null
        // when the directory does not exist yet, which the check below covers.
        File[] files = new File("data/data/za.valnolio.teach.business/database").listFiles();
        if (files != null) {
            for (File file : files) {
                // The delete result is ignored, so a file that cannot be removed stays and the
                // next test opens it.
                file.delete();
            }
        }
    }

    @Test
    public void hintSheetShowsOnce() {
        // ShadowDialog keeps every dialog shown during this test, so counting those whose main
        // text starts with the hint proves the sheet appeared once, neither missing nor doubled.
        TestSupport.startMainScreen(3);
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.text_main);
            if (text != null && text.getText().toString().startsWith("Тысячи слов")) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void searchOpensWordAndSpeaksBothSides() {
        start();
        // With an empty search the list holds exactly these three words, in this order.
        assertEquals(list("account", "agreement", "answer"), words());
        openWord("bud", "budget");
        assertEquals("budget", TestSupport.text(root, R.id.tvWord));
        // The translation carries its part-of-speech tag in brackets before the word.
        assertEquals("[сущ.] бюджет", TestSupport.text(root, R.id.tvWordTranslate));
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailsText).getVisibility());

        TestSupport.click(root, R.id.btnVolume);
        // lastSpoken reads the newest TextToSpeech instance, so each volume button is checked
        // right after its own click: one speaks the word, the other the bare translation without
        // the tag.
        assertEquals("budget", lastSpoken());
        TestSupport.click(root, R.id.btnVolumeSec);
        assertEquals("бюджет", lastSpoken());

        // The premium link is expected to start Premium; the test then goes on in main.
        TestSupport.click(root, R.id.link_premium);
        TestSupport.startNext(main, Premium.class);

        TestSupport.click(root, R.id.detail_close);
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_search).getVisibility());
        // Closing the details keeps the last search, so the list is still filtered to the one
        // match.
        assertEquals(list("budget"), words());
    }

    @Test
    public void missingWordMatchesNothingAndClearIconEmptiesSearch() {
        start();
        search("dividend");
        // A word with no match leaves the adapter empty rather than showing the whole list.
        assertEquals(list(), words());

        EditText edit = main.findViewById(R.id.edit_search);
        // Sends a single ACTION_UP at x = getRight() - 1, y = 1, the right edge where the clear
        // icon sits; no ACTION_DOWN comes first, so the test passes only if the field reacts to
        // the up event alone.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, edit.getRight() - 1, 1, 0));
        TestSupport.idle();
        assertEquals("", edit.getText().toString());
        // Clearing the text brings back the unfiltered three-word list.
        assertEquals(list("account", "agreement", "answer"), words());
    }

    @Test
    public void bookmarksListDeleteAndClearAll() {
        start();
        bookmark("bud", "budget");
        bookmark("ban", "bank");
        bookmark("cos", "cost");
        TestSupport.click(root, R.id.dict_izbr);
        // All three bookmarks were taken in the default direction, so the list shows all of them.
        assertEquals(3, bookmarks().getCount());

        ListView list = main.findViewById(R.id.bookmarkList);
        // The row is found by its word, not by a fixed position, because bookmark order is not
        // asserted; the row view is built from the adapter and its delete button's own listener is
        // what gets clicked.
        View row = list.getAdapter().getView(indexOf(bookmarks(), "bank"), null, list);
        row.findViewById(R.id.btnBookmarkDelete).performClick();
        TestSupport.idle();
        assertEquals(2, bookmarks().getCount());
        // The database order is not asserted either, so the stored words are sorted before
        // comparing.
        assertEquals(list("budget", "cost"), sorted(new DBHelper(main).getAllWordFromBookmark()));

        TestSupport.click(root, R.id.clear_all);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels: both rows stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(2, bookmarks().getCount());
        TestSupport.click(root, R.id.clear_all);
        // The positive button empties the list and the database table together.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, bookmarks().getCount());
        assertEquals(list(), new DBHelper(main).getAllWordFromBookmark());

        TestSupport.click(root, R.id.dict_izbr);
        assertNotNull(main.findViewById(R.id.dictionaryList));
        // Two back presses from the dictionary list finish MainScreen.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void systemBackFromAWordRestoresTheListHeader() {
        start();
        openWord("bud", "budget");
        main.onBackPressed();
        // Two back presses from the details return to the list header: the close button is hidden,
        // the bookmark toggle and search field are back, and the filter is kept.
        main.onBackPressed();
        TestSupport.idle();
        assertEquals(View.GONE, main.findViewById(R.id.detail_close).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dict_izbr).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_search).getVisibility());
        assertEquals(list("budget"), words());
    }

    @Test
    public void recreatedScreenRebuildsTheBookmarkAndWordViews() {
        // A controller is needed here, since recreate() works through it.
        ActivityController<MainScreen> controller = TestSupport.startMainScreenController(3);
        main = controller.get();
        root = main.getWindow().getDecorView();
        bookmark("bud", "budget");
        TestSupport.click(root, R.id.dict_izbr);
        // After recreating in bookmark mode the dictionary list is there again, unfiltered.
        recreate(controller);
        assertEquals(list("account", "agreement", "answer"), words());
        openWord("bud", "budget");
        // After recreating with a word open the search is reset and the full list shows.
        recreate(controller);
        assertEquals(list("account", "agreement", "answer"), words());
    }

    private void recreate(ActivityController<MainScreen> controller) {
        // recreate() hands back a new activity, so both fields are replaced before any helper
        // runs.
        main = controller.recreate().get();
        root = main.getWindow().getDecorView();
        TestSupport.idle();
    }

    @Test
    public void bookmarkOpensWordAndTogglesOff() {
        start();
        bookmark("bud", "budget");
        TestSupport.click(root, R.id.dict_izbr);
        ListView list = main.findViewById(R.id.bookmarkList);
        // Clicks the detached row view itself, so the row's own click listener opens the word,
        // unlike the performItemClick used in openWord.
        list.getAdapter().getView(0, null, list).performClick();
        TestSupport.idle();
        assertEquals("budget", TestSupport.text(root, R.id.tvWord));
        TestSupport.click(root, R.id.btnBookmark);
        // Pressing the bookmark button on a bookmarked word removes it from the database.
        assertEquals(list(), new DBHelper(main).getAllWordFromBookmark());
    }

    @Test
    public void switchDirectionFindsRussianWordAndKeepsBookmarksApart() {
        start();
        assertEquals("Английский", TestSupport.text(root, R.id.firstLang));
        bookmark("bud", "budget");

        // changeLang flips the direction; the first-language label shows which side is searched.
        TestSupport.click(root, R.id.changeLang);
        assertEquals("Русский", TestSupport.text(root, R.id.firstLang));
        openWord("встр", "встреча");
        // In this direction the tag is written in English, before the English translation.
        assertEquals("[n] meeting", TestSupport.text(root, R.id.tvWordTranslate));
        TestSupport.click(root, R.id.btnVolumeSec);
        assertEquals("meeting", lastSpoken());
        TestSupport.click(root, R.id.detail_close);

        TestSupport.click(root, R.id.dict_izbr);
        // Bookmarks are kept per direction: the one taken in the first direction is not listed
        // here, and it comes back once the direction is switched again.
        assertEquals(0, bookmarks().getCount());
        TestSupport.click(root, R.id.changeLang);
        assertEquals(1, bookmarks().getCount());
        assertEquals("budget", bookmarks().getItem(0));
    }

    @Test
    public void subscriberOpensFullDictionaryWithoutPremiumLink() {
        start();
        // The flag is set after start, so the tab is left and re-entered through the bottom
        // navigation to make it pick up the new state.
        TestSupport.setSubscribed(true);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_bar);
        nav.setSelectedItemId(R.id.lessons_bottom_button);
        nav.setSelectedItemId(R.id.slovar_bottom_button);
        TestSupport.idle();
        openWord("divid", "dividend");
        // The same word matches nothing in the unsubscribed test, so finding it here shows the
        // full dictionary is open.
        assertEquals("[сущ.] дивиденд", TestSupport.text(root, R.id.tvWordTranslate));
        assertEquals(View.GONE, main.findViewById(R.id.link_premium).getVisibility());
    }

    private void search(String text) {
        ((EditText) main.findViewById(R.id.edit_search)).setText(text);
        // Lets the work queued by the text change run before the list is read.
        TestSupport.idle();
    }

    private List<String> words() {
        // Reads the adapter items, which are already filtered, and casts each to String.
        ListAdapter adapter = ((ListView) main.findViewById(R.id.dictionaryList)).getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            words.add((String) adapter.getItem(i));
        }
        return words;
    }

    private void openWord(String text, String word) {
        search(text);
        // Exactly one match is required, so the click below on row 0 opens the expected word.
        assertEquals(list(word), words());
        ListView list = main.findViewById(R.id.dictionaryList);
        // The row view is built from the adapter and passed with position 0 and id 0, which runs
        // the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        TestSupport.idle();
    }

    private void bookmark(String text, String word) {
        openWord(text, word);
        TestSupport.click(root, R.id.btnBookmark);
        // The details are closed so the search field is back for the next call.
        TestSupport.click(root, R.id.detail_close);
    }

    private ListAdapter bookmarks() {
        ListView list = main.findViewById(R.id.bookmarkList);
        // bookmarkList is present only while bookmark mode is shown; a null here fails the test at
        // once.
        assertNotNull(list);
        return list.getAdapter();
    }

    private int indexOf(ListAdapter adapter, String word) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (word.equals(adapter.getItem(i))) {
                return i;
            }
        }
        // Fails the test rather than returning -1, which getView would not accept.
        throw new AssertionError(word + " not in the list");
    }

    private String lastSpoken() {
        // Only the newest TextToSpeech instance is read, so if the screen creates several, older
        // ones are ignored.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    private List<String> sorted(List<String> words) {
        // Sorts in place, so the list passed in must be modifiable.
        java.util.Collections.sort(words);
        return words;
    }

    private List<String> list(String... words) {
        // Arrays.asList gives a fixed-size list; List.equals compares elements only, so it matches
        // the ArrayList built by words().
        return java.util.Arrays.asList(words);
    }
}
