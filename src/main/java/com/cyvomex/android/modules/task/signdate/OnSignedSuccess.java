package com.cyvomex.android.modules.task.signdate;

/**
 * Told by SignDate when today becomes a signed day.
 */
public interface OnSignedSuccess {

    void OnSignedSuccess();
}
