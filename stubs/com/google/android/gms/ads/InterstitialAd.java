// Stand-in for the ad service's interstitial: it logs each request, never loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial requested for " + adUnitId);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
