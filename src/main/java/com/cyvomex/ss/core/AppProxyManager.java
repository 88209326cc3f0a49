package com.cyvomex.ss.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the package names of the apps kept out of the proxy VPN. The last one created is
 * published as {@link #Instance} for {@link LocalVpnService}.
 */
public class AppProxyManager {
    public static boolean isLollipopOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    @Nullable public static AppProxyManager Instance;

    /** Package names excluded from the proxy VPN. Change it on the main thread only. */
    public final List<String> proxyAppInfo = new ArrayList<>();

    public AppProxyManager(final Context context) {
        Instance = this;
    }

    /** Adds the package names that are not in the list yet. */
    public void addProxyApp(final Collection<String> packageNames) {
        for (final String packageName : packageNames) {
            if (!proxyAppInfo.contains(packageName))
                proxyAppInfo.add(packageName);
        }
    }
}
