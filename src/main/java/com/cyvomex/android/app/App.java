/*
 * Application subclass that, on startup, stores a platform status string and the application
 * context in static fields so any code can reach them without a Context. It also holds a static
 * code lookup that initiCode fills from two resource arrays. Three factory methods each build a
 * fresh list of BaseUrlModel entries, all with the flag set to false. getAppContext returns null
 * until onCreate has run.
 */
package com.cyvomex.android.app;

import android.content.Context;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.baseurl.model.BaseUrlModel;
import com.lib.utils.ReverseMap;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class App extends AppBaseApplication {
    public static String SYSTEM_STATUS;
    public static Context appContext;
    public static ReverseMap<String, String> idCode = new ReverseMap<>();
    public static List bastURL = new ArrayList<BaseUrlModel>();

    @Override
    public void onCreate() {
        super.onCreate();
        SYSTEM_STATUS = "android-googleplay";
        // This is stored after super.onCreate() so the base application is set up first. Static
        // readers see null before this point.
        App.appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    // Maps each mobile dialing code to its country name code
    public static void initiCode(Context context) {
        String[] phoneCodes = context.getResources().getStringArray(R.array.array_mobile_code);
        String[] countryNameCodes = context.getResources().getStringArray(R.array.array_country_name_code);
        // The loop stops at the shorter of the two arrays, so pairs stay aligned by index. For
        // example, 200 phone codes and 198 name codes give 198 entries, and the last two phone
        // codes are left out.
        for (int i = 0; i < phoneCodes.length && i < phoneCodes.length && i < countryNameCodes.length; i++) {
            App.idCode.put(phoneCodes[i], countryNameCodes[i]);
        }
    }

    /**
     * Each call returns a new list, so a caller can change an entry's flag without affecting lists
     * handed to other callers.
     */
    public static List<BaseUrlModel> getBaseUrlList() {
        List<BaseUrlModel> baseUrlList = new ArrayList<BaseUrlModel>();
        baseUrlList.add(new BaseUrlModel("host-one.example", false));
        baseUrlList.add(new BaseUrlModel("host-two.example", false));
        baseUrlList.add(new BaseUrlModel("host-three.example", false));
        baseUrlList.add(new BaseUrlModel("host-four.example", false));
        return baseUrlList;
    }

    /**
     * Each entry ends in an open query parameter, so a caller completes the request by appending
     * the name to look up.
     */
    public static List<BaseUrlModel> getBaseIpAddressList() {
        List<BaseUrlModel> baseUrlList = new ArrayList<BaseUrlModel>();
        baseUrlList.add(new BaseUrlModel("http://182.254.116.116/d?dn=", false));
        baseUrlList.add(new BaseUrlModel("http://182.254.118.118/d?dn=", false));
        baseUrlList.add(new BaseUrlModel("http://119.29.29.29/d?dn=", false));
        baseUrlList.add(new BaseUrlModel("http://119.28.28.28/d?dn=", false));
        return baseUrlList;
    }

    /**
     * These follow the same prefix form as the list above, with the value left for the caller to
     * append.
     */
    public static List<BaseUrlModel> getBaseIpOther() {
        List<BaseUrlModel> baseUrlList = new ArrayList<BaseUrlModel>();
        baseUrlList.add(new BaseUrlModel("https://dns.google.com/resolve?name=", false));
        baseUrlList.add(new BaseUrlModel("https://dns.twnic.tw/dns-query?name=", false));
        return baseUrlList;
    }
}
