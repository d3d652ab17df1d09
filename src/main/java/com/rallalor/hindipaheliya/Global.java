/*
 * Holds the banner and interstitial ad unit ids that every screen reads.
 */
package com.rallalor.hindipaheliya;

import android.app.Application;

public class Global extends Application {
    public static String bannerid="YOUR_BANNER_AD_UNIT_ID",interid="YOUR_INTERSTITIAL_AD_UNIT_ID";
}
