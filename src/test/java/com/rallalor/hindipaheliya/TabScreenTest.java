/*
 * Robolectric tests of AndroidTabAndListView. They check its two tabs and the activities those
 * tabs hold, and the back-press dialog with its Yes, No and Rate us buttons. tabIntent is also
 * used by CategoryTabsTest.
 */
package com.rallalor.hindipaheliya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a freshly set-up tab
     * screen.
     */
    private final AndroidTabAndListView tabs =
            Robolectric.buildActivity(AndroidTabAndListView.class).setup().get();

    /** The intent of the tab at index, which AndroidTabAndListView gives Robolectric's TabHost. */
    static Intent tabIntent(AndroidTabAndListView tabs, int index) {
        // Switches the shown tab to read its spec, leaving that tab current afterwards.
        tabs.getTabHost().setCurrentTab(index);
        return shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
    }

    @Test
    public void twoTabsPaheliyaFirstAndShownThenMuhaware() {
        TabHost tabHost = tabs.getTabHost();
        ShadowTabHost host = shadowOf(tabHost);
        assertEquals(0, tabHost.getCurrentTab());
        assertEquals("Paheliya", shadowOf(host.getCurrentTabSpec()).getIndicatorLabel());
        assertEquals(Paheliya.class.getName(), tabIntent(tabs, 0).getComponent().getClassName());

        tabHost.setCurrentTab(1);
        assertEquals("Muhaware", shadowOf(host.getCurrentTabSpec()).getIndicatorLabel());
        assertEquals(Muhavare.class.getName(), tabIntent(tabs, 1).getComponent().getClassName());

        tabHost.setCurrentTab(2);
        // Switching to index 2 gives no tag, so only indexes 0 and 1 hold tabs.
        assertNull(tabHost.getCurrentTabTag());
    }

    private AlertDialog pressBack() {
        tabs.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Every back press should show this dialog; the assertion fails if the message differs.
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click posted before the assertions read its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksFirstNoRequestsAnAdAndYesFinishes() {
        AlertDialog dialog = pressBack();
        // Pressing back only shows the dialog; the screen keeps running until an answer is given.
        assertFalse(tabs.isFinishing());
        int ads = ShadowLog.getLogsForTag("Ads").size();

        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(tabs.isFinishing());
        // No dismisses the dialog, keeps the screen and adds one "Ads" log line, meaning one ad
        // request.
        assertEquals(ads + 1, ShadowLog.getLogsForTag("Ads").size());

        click(pressBack(), DialogInterface.BUTTON_POSITIVE);
        // Yes finishes the tab screen.
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void rateUsOpensTheMarketPageOrToastsWithoutOne() {
        // The neutral button is Rate us, which opens the market page of the app's own package.
        click(pressBack(), DialogInterface.BUTTON_NEUTRAL);
        Intent market = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.rallalor.hindipaheliya", market.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With activity checking on, startActivity throws for a market Intent that nothing
        // resolves, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(pressBack(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(shadowOf(tabs).getNextStartedActivity());
        // Instead of starting anything, the screen shows this toast.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
