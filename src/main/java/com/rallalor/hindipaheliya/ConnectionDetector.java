package com.rallalor.hindipaheliya;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells GridAdapter whether the icons can be fetched.
 */
public class ConnectionDetector {

	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	/** True when the ConnectivityManager has an active, connected network. */
	public boolean isInternetActive() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
