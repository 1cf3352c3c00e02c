/*
 * launch restores the saved preferences and starts MainScreen with the launcher intent. It then
 * moves from screen to screen while the front one is finishing. copy moves preference files both
 * ways, and print walks the view tree. screenshot and layout measure the front screen and any
 * dialog and draw both onto one bitmap.
 */
package za.valnolio.teach.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import za.valnolio.teach.business.first_start.main_first_start;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app as a tap on its launcher icon does (not part of the test run; see README). With
 * -Danswer=yes or no it answers the first-start screen with that button. It then prints the screen
 * in front with its visible texts and saves target/screenshot.png. The app's preferences are kept
 * in target/app-state between runs, so a later run is a later start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Restored before launching so the app reads the preferences of earlier runs. On the first
        // run the saved folder does not exist, and copy does nothing.
        File saved = new File("target/app-state/shared_prefs");
        File prefs = new File(TestSupport.context().getDataDir(), "shared_prefs");
        copy(saved, prefs);

        Intent launcher = TestSupport.context().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.context().getPackageName());
        Activity front = TestSupport.launch(MainScreen.class, launcher);
        TestSupport.idleFor(1000);
        Intent next;
        // While the front screen is finishing and has started another, that one becomes the front.
        // The loop stops at a screen that stays, or at one that started nothing.
        while (front.isFinishing() && (next = shadowOf(front).getNextStartedActivity()) != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            front = TestSupport.launch(screen, next);
            TestSupport.idleFor(1000);
        }
        String answer = System.getProperty("answer");
        // Ignored unless the first-start screen is in front; any value other than "yes" presses
        // No.
        if (answer != null && front instanceof main_first_start) {
            TestSupport.click(front.getWindow().getDecorView(),
                    "yes".equals(answer) ? R.id.btn_consent_yes : R.id.btn_consent_no);
            front = TestSupport.startNext(front, MainScreen.class);
            TestSupport.idleFor(1000);
        }

        System.out.println("Screen in front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        // The latest dialog is used only while it is showing, and then it is also drawn over the
        // screenshot.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = front.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog in front:");
            print(dialog.getWindow().getDecorView());
            shown = dialog.getWindow().getDecorView();
        }
        screenshot(front.getWindow().getDecorView(), shown);
        // Saved back only when the run gets this far, so a run that throws earlier leaves the
        // stored state unchanged.
        copy(prefs, saved);
    }

    /**
     * Depth first. A view that is not VISIBLE is skipped along with all its children, and only
     * non-empty texts are printed, button labels included since Button is a TextView.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The screen, with a dialog in front of it drawn over its lower part. */
    private static void screenshot(View screen, View dialog) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(screen, 800);
        screen.draw(canvas);
        if (dialog != screen) {
            // The dialog may be at most 800 tall and keeps its own height. Translating by 800
            // minus that height puts its bottom on the canvas bottom; a dialog 300 tall is shifted
            // by 500.
            layout(dialog, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            canvas.translate(0, 800 - dialog.getMeasuredHeight());
            dialog.draw(canvas);
        }
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * height is either a plain pixel count or a ready MeasureSpec. A small plain number has mode
     * 0, UNSPECIFIED, and becomes EXACTLY that height, while an AT_MOST spec passes through
     * unchanged. Width is always exactly 480.
     */
    private static void layout(View view, int height) {
        int heightSpec = View.MeasureSpec.getMode(height) == 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : height;
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    private static void copy(File from, File to) throws IOException {
        // Flat copy of one folder's entries. A missing source gives null and nothing happens;
        // files in the target are replaced by name, and files only in the target stay.
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
