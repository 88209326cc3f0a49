package com.cyvomex.android.modules.main.model;

import android.graphics.drawable.Drawable;

/**
 * One row per installed app on the split-tunnel screen. Local only: it holds a Drawable, so it is
 * neither Gson-annotated nor Parcelable. Only the tunnel flag is mutable.
 */
public class IntelligentlistModel {
    private Drawable appIcon;
    private String appLabel;
    private String pkgName;
    private boolean routedThroughTunnel;

    public IntelligentlistModel(Drawable appIcon, String appLabel, String pkgName, boolean routedThroughTunnel) {
        this.appIcon = appIcon;
        this.appLabel = appLabel;
        this.pkgName = pkgName;
        this.routedThroughTunnel = routedThroughTunnel;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public boolean isRoutedThroughTunnel() {
        return routedThroughTunnel;
    }

    public void setRoutedThroughTunnel(boolean routedThroughTunnel) {
        this.routedThroughTunnel = routedThroughTunnel;
    }
}
