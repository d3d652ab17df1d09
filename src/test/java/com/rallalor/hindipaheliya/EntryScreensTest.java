/*
 * Robolectric tests of the two entry screens. statueslist lists the entries it is given and passes
 * both arrays plus the tapped position to singlestatues. singlestatues shows one entry with its
 * answer and steps forward and back with wrap-around. It asks for an interstitial on the fourth
 * forward step and copies or shares whichever entry is on screen.
 */
package com.rallalor.hindipaheliya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    /**
     * Six entries, so a step past index 5 wraps to 0 and a step back from 0 wraps to 5.
     */
    private static final String[] ENTRIES = {"e0", "e1", "e2", "e3", "e4", "e5"};
    private static final String[] ANSWERS = {"a0", "a1", "a2", "a3", "a4", "a5"};

    @Test
    public void entryListShowsItsEntriesAndOpensTheTappedOne() {
        Intent intent = new Intent().putExtra("Statues", ENTRIES).putExtra("arth", ANSWERS);
        statueslist list = Robolectric.buildActivity(statueslist.class, intent).setup().get();
        ListView lv = list.findViewById(R.id.list1);
        assertArrayEquals(ENTRIES, CategoryTabsTest.listed(lv));

        shadowOf(lv).performItemClick(2);
        Intent single = shadowOf(list).getNextStartedActivity();
        assertEquals(singlestatues.class.getName(), single.getComponent().getClassName());
        assertArrayEquals(ENTRIES, single.getStringArrayExtra("finalstatues"));
        assertArrayEquals(ANSWERS, single.getStringArrayExtra("finalarth"));
        // The default of -1 makes a missing pos extra fail the check.
        assertEquals(2, single.getIntExtra("pos", -1));
    }

    /**
     * Builds singlestatues with the same extras statueslist sends, starting at the given position.
     */
    private singlestatues open(int position) {
        Intent intent = new Intent().putExtra("finalstatues", ENTRIES).putExtra("finalarth", ANSWERS)
                .putExtra("pos", position);
        return Robolectric.buildActivity(singlestatues.class, intent).setup().get();
    }

    private static String shown(singlestatues single) {
        // The text shows the entry, a blank line, then "Answer : " and the answer.
        return ((TextView) single.findViewById(R.id.textView11)).getText().toString();
    }

    /**
     * InterstitialAd.loadAd logs one "Ads" line naming the unit id per request, so counting lines
     * that contain Global.interid counts interstitial requests.
     */
    private static int interstitials() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains(Global.interid)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void stepsWrapBothWaysAndAskForAnAdOnTheFourthStep() {
        singlestatues single = open(5);
        assertEquals("e5\n\nAnswer : a5", shown(single));
        // The baseline is taken after opening, so only requests caused by the steps below are
        // counted.
        int ads = interstitials();

        // Steps forward from 5, which wraps to 0.
        single.findViewById(R.id.ar).performClick();
        assertEquals("e0\n\nAnswer : a0", shown(single));
        single.findViewById(R.id.ar).performClick();
        single.findViewById(R.id.ar).performClick();
        // After three steps (to 0, 1 and 2), no interstitial has been requested yet.
        assertEquals(ads, interstitials());
        // The fourth step, from 2 to 3, is the one that triggers a request.
        single.findViewById(R.id.ar).performClick();
        assertEquals("e3\n\nAnswer : a3", shown(single));
        assertEquals(ads + 1, interstitials());

        single = open(0);
        // Stepping back from 0 wraps to the last entry, 5.
        single.findViewById(R.id.al).performClick();
        assertEquals("e5\n\nAnswer : a5", shown(single));
    }

    @Test
    public void copyAndShareSendTheEntryOnScreenAfterAStep() {
        // Opening at 1 and stepping to 2 shows that copy and share use the entry on screen, not
        // the position the screen was opened with.
        singlestatues single = open(1);
        single.findViewById(R.id.ar).performClick();
        String text = shown(single);
        assertEquals("e2\n\nAnswer : a2", text);

        single.findViewById(R.id.ib_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        single.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(single).getNextStartedActivity();
        // Share goes through a chooser that carries the ACTION_SEND Intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the shown text with one newline added on each side.
        assertEquals("\n" + text + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
