package com.lantelor.wyvisionhelper.app;

/**
 * Fixed values shared by the presenter, the requests and the stores.
 */
public class AppConstants {
    /** Name of the store that BaseManager.clearSharedPref leaves alone. */
    public static final String SP_LANGUAGE = "sharedPrefOther";
    /** Name of the account and session store. */
    public static final String SP_DEFAULT = "sharedPref";
    /** The envelope code of a successful reply. */
    public static final String SUCCESS_CODE = "200";
    /** Value of the suffix header sent with every call. */
    public static final String SUFFIX = "android";
    /** Field that putRequestPublicKey adds, and its value. */
    public static final String PUBLIC_KEY_NAME = "public_key";
    public static final String PUBLIC_KEY = "android";

    public static String DEVICE_IMEI;
}
