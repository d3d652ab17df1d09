package com.rallalor.hindipaheliya;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
