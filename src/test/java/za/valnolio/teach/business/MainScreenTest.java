package za.valnolio.teach.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import za.valnolio.teach.business.first_start.main_first_start;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void firstLaunchOpensFirstStartScreen() {
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(main_first_start.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserSeesRestoredTab() {
        MainScreen main = TestSupport.startMainScreen(1);
        assertEquals(R.id.lessons_bottom_button,
                ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());
    }
}
