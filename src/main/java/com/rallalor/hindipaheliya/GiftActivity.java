/*
 * Reads three string arrays from the resources and builds one map per app under the keys appname,
 * url and packagename, which GridAdapter reads to fill the grid.
 */
package com.rallalor.hindipaheliya;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the other apps listed in res/values as a grid through GridAdapter.
 */
public class GiftActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift);

		Resources res = getResources();
		String[] names = res.getStringArray(R.array.gift_app_names);
		String[] icons = res.getStringArray(R.array.gift_app_icons);
		String[] packages = res.getStringArray(R.array.gift_app_packages);
		ArrayList<HashMap<String, Object>> apps = new ArrayList<HashMap<String, Object>>();
		// The loop is bounded by names, so icons and packages need at least as many entries, or
		// the indexing throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < names.length; i++) {
			HashMap<String, Object> app = new HashMap<String, Object>();
			app.put("appname", names[i]);
			app.put("url", icons[i]);
			app.put("packagename", packages[i]);
			apps.add(app);
		}

		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new GridAdapter(this, apps));
	}
}
