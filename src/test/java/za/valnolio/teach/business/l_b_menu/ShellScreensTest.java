/*
 * Tests the secondary screens reached from the drawer and from settings. Each test builds one
 * activity with setup(), clicks views through its decor view, then checks the stored preference,
 * the started intent or the text shown. A choice stored by one instance is checked by opening a
 * second instance, which must build its preview from the stored value. Screens started by a click
 * are taken from the shadow's queue through startNext or getNextStartedActivity.
 */
package za.valnolio.teach.business.l_b_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.valnolio.teach.business.TestSupport.click;
import static za.valnolio.teach.business.TestSupport.startNext;
import static za.valnolio.teach.business.TestSupport.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import za.valnolio.teach.business.MailForm.MailForm;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.settings_main.SettingsColor;
import za.valnolio.teach.business.settings.settings_main.SettingsDialog;
import za.valnolio.teach.business.settings.settings_main.SettingsMain;
import za.valnolio.teach.business.settings.settings_main.SettingsResultTest;
import za.valnolio.teach.business.settings.settings_main.SettingsYazyk;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefDialog;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefResultCircle;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefYazyk;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible in one call; unlike
        // TestSupport.launch it neither checks for finishing nor idles the looper.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void premiumPurchaseThroughBillingStaysUnpaid() {
        Premium premium = open(Premium.class, null);
        assertEquals("Премиум не активен", text(root(premium), R.id.premium_status));

        // Both purchase paths go through billing, which reports nothing bought, so the stored
        // state stays false and the label stays unchanged.
        click(root(premium), R.id.buy_one_month);
        click(root(premium), R.id.buy_forever);

        assertEquals(false, new SharedPrefSubscribe(premium).loadSubscribeState());
        assertEquals("Премиум не активен", text(root(premium), R.id.premium_status));
    }

    @Test
    public void settingsHubOpensEachScreen() {
        SettingsMain settings = open(SettingsMain.class, null);
        int[] rows = {R.id.settings_theme, R.id.settings_dialog, R.id.settings_yazyk,
                R.id.settings_result_test, R.id.settings_another_apps};
        Class<?>[] screens = {SettingsColor.class, SettingsDialog.class, SettingsYazyk.class,
                SettingsResultTest.class, another_apps.class};
        for (int i = 0; i < rows.length; i++) {
            click(root(settings), rows[i]);
            // asSubclass checks at runtime that the array element is an Activity type and gives
            // the Class<T> that startNext needs.
            startNext(settings, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void darkThemeIsStoredAndTheScreenRestarts() {
        SettingsColor color = open(SettingsColor.class, null);
        // Choosing dark stores night mode, and the screen restarts by starting a new instance of
        // itself and finishing the old one.
        click(root(color), R.id.button_dark_theme);

        assertTrue(new SharedPrefColor(color).loadNightModeState());
        startNext(color, SettingsColor.class);
        assertTrue(color.isFinishing());
    }

    @Test
    public void dialogLookAndStyleChoicesAreStoredAndPreviewed() {
        SettingsDialog dialog = open(SettingsDialog.class, null);
        click(root(dialog), R.id.button_dialog_3);
        assertEquals(3, (int) new SharedPrefDialog(dialog).loadDialogState());
        // A fresh instance reads the stored 3 and must show the left_6 view in its preview.
        assertNotNull(open(SettingsDialog.class, null).findViewById(R.id.left_6));

        SettingsYazyk yazyk = open(SettingsYazyk.class, null);
        click(root(yazyk), R.id.button_yazyk_2);
        assertEquals(2, (int) new SharedPrefYazyk(yazyk).loadYazykState());
        // A fresh instance reads the stored 2 and must not contain yazyk_1_right.
        assertNull(open(SettingsYazyk.class, null).findViewById(R.id.yazyk_1_right));
    }

    @Test
    public void chartPaletteChoiceColoursThePreview() {
        SettingsResultTest result = open(SettingsResultTest.class, null);
        click(root(result), R.id.button_liberty);
        // The liberty button stores 6; a fresh instance must colour its chart with the library's
        // LIBERTY_COLORS palette, checked by the first colour of the data set.
        assertEquals(6, (int) new SharedPrefResultCircle(result).loadResultCircleState());

        PieChart chart = open(SettingsResultTest.class, null).findViewById(R.id.piechart);
        assertEquals(com.github.mikephil.charting.utils.ColorTemplate.LIBERTY_COLORS[0],
                chart.getData().getDataSet().getColor(0));
    }

    @Test
    public void otherAppOpensItsStorePage() {
        another_apps apps = open(another_apps.class, null);
        click(root(apps), R.id.german_app);
        // The app button opens a market view of the other app's package.
        assertEquals("market://details?id=za.deu.teach.business",
                shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void informationOpensEachOfTheThreeDocuments() {
        information info = open(information.class, null);
        int[] rows = {R.id.policy, R.id.terms, R.id.QA};
        // Every row opens the same privacy_policy activity, and the intent from each row decides
        // its title, checked in row order.
        String[] titles = {"Политика конфиденциальности", "Пользовательское соглашение", "Часто задаваемые вопросы"};
        for (int i = 0; i < rows.length; i++) {
            click(root(info), rows[i]);
            privacy_policy document = startNext(info, privacy_policy.class);
            assertEquals(titles[i], document.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void inviteSharesTheStoreLinkThroughTheChooser() {
        InviteFriends invite = open(InviteFriends.class, null);
        click(root(invite), R.id.btn_share);

        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT; its text must end with the app's
        // store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=za.valnolio.teach.business"));
    }

    @Test
    public void supportOpensTheChatLink() {
        SupportWriteToUs support = open(SupportWriteToUs.class, null);
        click(root(support), R.id.support_chat_button);
        Intent chat = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The link comes from the string resource, so the test follows any change to it.
        assertEquals(support.getString(R.string.support_link), chat.getDataString());
    }

    @Test
    public void alphabetListsTheTwentySixLetters() {
        ListView list = open(Alphabet.class, null).findViewById(R.id.alphabet_list);
        assertEquals(26, list.getAdapter().getCount());
        // Items are indexed from A at 0, so W, the 23rd letter, is item 22.
        assertEquals("Ww — [дабл-ю]", list.getAdapter().getItem(22));
    }

    @Test
    public void mailFormRefusesAnEmptyMessageAndMailsOneWithTheStars() {
        Intent intent = new Intent().putExtra("star_count", "2 звезды").putExtra("level_send", "б");
        MailForm form = open(MailForm.class, intent);

        // An empty message gets a toast and starts nothing.
        click(root(form), R.id.mail_send);
        assertEquals("Напишите сообщение", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.mail_message)).setText("Добавьте больше тестов");
        click(root(form), R.id.mail_send);
        // Sending wraps a SENDTO intent in a chooser; the subject is built from the star_count and
        // level_send extras given to the form.
        Intent mail = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Отзыв: 2 звезды, уровень б", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
