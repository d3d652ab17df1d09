package com.rallalor.hindipaheliya;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Lists plain text rows, one TextView each: the category names of Paheliya and Muhavare.
 */
public class LazyAdapter extends ArrayAdapter<String> {

	public LazyAdapter(Activity activity, String[] data) {
		super(activity, R.layout.list_row, data);
	}
}
