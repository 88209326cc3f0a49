// Stand-in for the Netease captcha SDK (com.netease.nis.captcha, served by no registry here): its listener.
package com.netease.nis.captcha;

/**
 * Receives the outcome of a captcha check.
 */
public interface CaptchaListener {
    void onValidate(String result, String validate, String message);

    void onError(int code, String message);

    void onCancel();

    void onClose();

    void onReady();
}
