package com.zalterel.personaltax;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
