/*
 * Robolectric tests that open each category tab, check the Hindi category names it lists, then tap
 * the second category. They compare the two arrays sent to statueslist with rows read straight
 * from the bundled database. startTab and listed are also used by the other test classes.
 */
package com.rallalor.hindipaheliya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {

    /** Starts the activity of the tab at index from the Intent the tab screen gives it. */
    static Activity startTab(int index) throws Exception {
        // setup() runs the tab screen through create, start and resume, so its TabHost holds the
        // tab Intents.
        AndroidTabAndListView tabs = Robolectric.buildActivity(AndroidTabAndListView.class).setup().get();
        // Robolectric's TabHost keeps a tab's Intent without starting it, so the tab activity is
        // started here from that Intent.
        return StartApp.start(TabScreenTest.tabIntent(tabs, index));
    }

    /** The rows a list shows. */
    static String[] listed(ListView list) {
        ListAdapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // The cast assumes string rows, which is what LazyAdapter holds.
            rows[i] = (String) adapter.getItem(i);
        }
        return rows;
    }

    /**
     * Checks the listed categories, then taps the second and checks that statueslist gets that
     * category's entries and answers, read here pairwise from the same rows.
     */
    private void checkTab(int index, String[] categories, String entriesQuery) throws Exception {
        Activity tab = startTab(index);
        ListView lv = tab.findViewById(R.id.lv);
        assertArrayEquals(categories, listed(lv));

        // Position 1 is the second row, which the query below pairs with category id "2".
        shadowOf(lv).performItemClick(1);
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals(statueslist.class.getName(), started.getComponent().getClassName());
        String[] entries = started.getStringArrayExtra("Statues");
        String[] answers = started.getStringArrayExtra("arth");

        // Reads the database file at the app's database path, the same file the tab reads.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                tab.getDatabasePath("hindipaheliya.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery(entriesQuery, new String[] {"2"});
        // Checking the counts first keeps the pairwise loop from passing when the extras hold
        // fewer or more rows than the table.
        assertEquals(rows.getCount(), entries.length);
        assertEquals(entries.length, answers.length);
        // Compares by index, so the extras must keep the query's row order.
        for (int i = 0; rows.moveToNext(); i++) {
            assertEquals(rows.getString(0), entries[i]);
            assertEquals(rows.getString(1), answers[i]);
        }
        rows.close();
        db.close();
    }

    @Test
    public void riddleTabListsCategoriesAndOpensTheSecondOnesRiddles() throws Exception {
        // Tab 0 reads riddles from tblpaheli, keyed by CategoryId.
        checkTab(0, new String[] {"प्रकृति की पहेलियाँ", "घर की पहेलियाँ", "खाने की पहेलियाँ"},
                "SELECT paheli, Answer FROM tblpaheli WHERE CategoryId = ?");
    }

    @Test
    public void idiomTabListsCategoriesAndOpensTheSecondOnesIdioms() throws Exception {
        // Tab 1 reads idioms from tblmuhaware, keyed by Cat_Id.
        checkTab(1, new String[] {"शरीर के अंगों पर मुहावरे", "जानवरों पर मुहावरे"},
                "SELECT muhaware, Arth FROM tblmuhaware WHERE Cat_Id = ?");
    }
}
