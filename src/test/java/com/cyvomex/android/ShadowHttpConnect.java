package com.cyvomex.android;

import com.cyvomex.android.modules.baseurl.httpconnect.HttpConnect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Host side of runs and tests: the app's domain check goes to the replacement server on this
 * machine instead of its built-in host.
 */
@Implements(HttpConnect.class)
public class ShadowHttpConnect {
    /** The replacement server's base URL, ending with "/". */
    public static String host;

    @Implementation
    protected URL stringToURL(String urlString) {
        try {
            URL url = new URL(urlString);
            return new URL(host + url.getPath().substring(1));
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
