package com.rallalor.hindipaheliya;

import android.app.Activity;

/**
 * Lists the entries of one category in statueslist, in the same rows as the category names.
 */
public class SimpleAdapter1 extends LazyAdapter {

	public SimpleAdapter1(Activity activity, String[] data) {
		super(activity, data);
	}
}
