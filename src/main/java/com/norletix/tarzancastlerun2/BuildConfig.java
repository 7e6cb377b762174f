package com.norletix.tarzancastlerun2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
