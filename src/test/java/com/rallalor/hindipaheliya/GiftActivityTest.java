/*
 * Robolectric tests of the gift screens. The gift3 buttons on statueslist and singlestatues both
 * start GiftActivity, whose grid shows each app name from the resource arrays and opens that app's
 * store page when tapped. They also test GridAdapter's icon loading. It fetches the icon off the
 * main thread when ConnectionDetector reports a network, and keeps the 64-pixel placeholder when
 * there is none.
 */
package com.rallalor.hindipaheliya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void goOffline() {
        // With no active network info, ConnectionDetector.isInternetActive returns false, because
        // its null check fails.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void giftButtonsOpenTheGridOfAppsAndATapOpensThatAppsStorePage() {
        Intent entries = new Intent().putExtra("Statues", new String[] {"e0"}).putExtra("arth", new String[] {"a0"});
        statueslist list = Robolectric.buildActivity(statueslist.class, entries).setup().get();
        list.findViewById(R.id.gift3).performClick();
        Intent gift = shadowOf(list).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());

        Intent entry = new Intent().putExtra("finalstatues", new String[] {"e0"})
                .putExtra("finalarth", new String[] {"a0"}).putExtra("pos", 0);
        singlestatues single = Robolectric.buildActivity(singlestatues.class, entry).setup().get();
        single.findViewById(R.id.gift3).performClick();
        assertEquals(GiftActivity.class.getName(),
                shadowOf(single).getNextStartedActivity().getComponent().getClassName());

        // Going offline before building the grid keeps GridAdapter from fetching icons while the
        // cells are checked.
        goOffline();
        GiftActivity giftActivity = Robolectric.buildActivity(GiftActivity.class, gift).setup().get();
        GridView grid = giftActivity.findViewById(R.id.grid);
        String[] names = context.getResources().getStringArray(R.array.gift_app_names);
        String[] packages = context.getResources().getStringArray(R.array.gift_app_packages);
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes getView inflate a fresh cell for each index.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.cat)).getText().toString());
            // The tap goes to the whole cell, and the store Intent is read from the activity's
            // started list.
            cell.performClick();
            Intent market = shadowOf(giftActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            // Each cell opens a market URI built from its own package name, in the same order as
            // the names array.
            assertEquals("market://details?id=" + packages[i], market.getDataString());
        }
    }

    /**
     * Builds a one-app list with the keys GiftActivity uses, calls getView directly and returns
     * the cell's ImageView.
     */
    private ImageView icon(String url) {
        HashMap<String, Object> app = new HashMap<String, Object>();
        app.put("appname", "Example");
        app.put("url", url);
        app.put("packagename", "com.example.app");
        ArrayList<HashMap<String, Object>> apps = new ArrayList<HashMap<String, Object>>();
        apps.add(app);
        View cell = new GridAdapter(context, apps).getView(0, null, new GridView(context));
        return cell.findViewById(R.id.item_image);
    }

    private static int width(ImageView icon) {
        // Assumes the image holds a BitmapDrawable, which is true of both the placeholder and the
        // fetched icon here.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void iconIsFetchedOffTheMainThreadOnlineAndThePlaceholderStaysOffline() throws Exception {
        File png = folder.newFile("icon.png");
        // A 7-by-5 PNG read through a file: URL needs no network, and its width of 7 cannot be
        // mistaken for the placeholder's 64.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", png);
        String url = png.toURI().toURL().toString();

        ImageView online = icon(url);
        // getView returns before the icon arrives: the main thread does not fetch it.
        assertEquals(64, width(online));
        // Polls for up to 10 seconds, sleeping 10 ms each round and idling the main looper so the
        // icon posted back from the background thread gets applied.
        long deadline = System.currentTimeMillis() + 10000;
        while (width(online) == 64 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, width(online));

        goOffline();
        ImageView offline = icon(url);
        // Idling runs anything posted to the main thread; the width stays 64, so no fetch happened
        // offline.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(64, width(offline));
    }
}
