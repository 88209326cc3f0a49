/*
 * Extends BaseView with one callback for a completed support submission, which receives a
 * ContactSupportResponse.
 */
package com.cyvomex.android.modules.support.view;

import com.cyvomex.android.modules.support.response.ContactSupportResponse;
import com.lib.base.BaseView;

public interface ContactSupportView extends BaseView {
    void onSuccessContact(ContactSupportResponse response);
}
