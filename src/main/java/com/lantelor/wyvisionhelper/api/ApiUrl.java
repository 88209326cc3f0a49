package com.lantelor.wyvisionhelper.api;

/**
 * The API host. SplashActivity replaces BASE_URL_LIVE with the stored domain answer or the backup
 * host.
 */
public class ApiUrl {
    public static String BASE_URL_LIVE = "https://api.primary-host.example/";

    /**
     * The current host, ending with "/" as Retrofit requires.
     */
    public static String getCurrentBaseUrl(int apiLink) {
        return BASE_URL_LIVE.endsWith("/") ? BASE_URL_LIVE : BASE_URL_LIVE + "/";
    }
}
