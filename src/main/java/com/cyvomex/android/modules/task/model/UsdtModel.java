/*
 * Pairs a USDT text value with a selection flag, both given in the constructor and changeable
 * through setters; the fields carry no Gson annotations.
 */
package com.cyvomex.android.modules.task.model;

public class UsdtModel {
    String usdt;
    boolean isClick;

    public String getUsdt() {
        return usdt;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public UsdtModel(String usdt, boolean isClick) {
        this.usdt = usdt;
        this.isClick = isClick;
    }
}
