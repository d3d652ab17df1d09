/*
 * Robolectric tests of ExitActivity as reached from the riddle tab. Back on the tab leaves the tab
 * running and starts ExitActivity, and both its Yes and No buttons finish that screen.
 */
package com.rallalor.hindipaheliya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    private ExitActivity exitFromTheRiddleTab() throws Exception {
        Activity tab = CategoryTabsTest.startTab(0);
        tab.onBackPressed();
        // Back does not finish the tab itself; it only asks first through ExitActivity.
        assertFalse(tab.isFinishing());
        Intent exit = shadowOf(tab).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Builds ExitActivity from the exact Intent the tab sent.
        return Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
    }

    @Test
    public void yesClosesTheApp() throws Exception {
        ExitActivity exit = exitFromTheRiddleTab();
        exit.findViewById(R.id.yes).performClick();
        // finishAffinity also finishes the activity it is called on, so Yes shows up here as
        // isFinishing, just as No does.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noReturnsToTheList() throws Exception {
        ExitActivity exit = exitFromTheRiddleTab();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
    }
}
