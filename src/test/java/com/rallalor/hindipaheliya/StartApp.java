package com.rallalor.hindipaheliya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: `mvn -B -q test -Dtest=StartApp`. It starts
 * the launcher activity that the manifest names, prints its tab labels, then starts the shown
 * tab's Intent (Robolectric's TabHost keeps it without starting it) and prints what that lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts, through Robolectric, the activity that an explicit Intent names. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TabActivity tabs = (TabActivity) start(launch);

        TabHost tabHost = tabs.getTabHost();
        int shown = tabHost.getCurrentTab();
        for (int i = 0; ; i++) {
            tabHost.setCurrentTab(i);
            if (tabHost.getCurrentTabTag() == null) {
                break;
            }
            System.out.println("Tab " + (i + 1) + ": " + shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getIndicatorLabel()
                    + (i == shown ? " (shown)" : ""));
        }
        tabHost.setCurrentTab(shown);

        Intent content = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
        Activity tab = start(content);
        ListAdapter list = ((ListView) tab.findViewById(R.id.lv)).getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItem(i));
        }
    }
}
