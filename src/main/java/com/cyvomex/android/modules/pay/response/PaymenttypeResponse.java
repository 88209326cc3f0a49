/*
 * Maps one string per payment method from a response, each under its own JSON key. The getters for
 * alipay_tc, googleplay, alipay, wechat, card and alipay_int return an empty string for a value
 * that ValidUtil.isEmpty calls empty. The getters for tc_usdt, usdt and paypal return the field as
 * stored, so their callers must handle null when a key is missing.
 */
package com.cyvomex.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class PaymenttypeResponse {


    /**
     * Returned as stored, with no empty-value substitution.
     */
    public String getTc_usdt() {
        return tc_usdt;
    }

    @SerializedName("tc_usdt")
    private String tc_usdt;

    public String getAlipay_tc() {
        return !ValidUtil.isEmpty(alipay_tc) ? alipay_tc : "";
    }

    @SerializedName("alipay_tc")
    private String alipay_tc;

    public String getUsdt() {
        return usdt;
    }

    @SerializedName("usdt")
    private String usdt;

    public String getPaypal() {
        return paypal;
    }

    @SerializedName("paypal")
    private String paypal;

    public String getGoogleplay() {
        return !ValidUtil.isEmpty(googleplay) ? googleplay : "";
    }

    @SerializedName("googleplay")
    private String googleplay;

    public String getAlipay() {
        return !ValidUtil.isEmpty(alipay) ? alipay : "";
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    @SerializedName("alipay")
    private String alipay;

    public String getWechat() {
        return !ValidUtil.isEmpty(wechat) ? wechat : "";
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    @SerializedName("wechat")
    private String wechat;


    public String getCard() {
        return !ValidUtil.isEmpty(card) ? card : "";
    }

    public void setCard(String card) {
        this.card = card;
    }

    @SerializedName("card")
    private String card;

    public String getAlipayint() {
        return !ValidUtil.isEmpty(alipayint) ? alipayint : "";
    }

    public void setAlipayint(String alipayint) {
        this.alipayint = alipayint;
    }

    /**
     * The JSON key has an underscore, "alipay_int", while the field and its accessors drop it.
     */
    @SerializedName("alipay_int")
    private String alipayint;
}
