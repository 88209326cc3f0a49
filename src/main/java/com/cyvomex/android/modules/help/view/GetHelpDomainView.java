/*
 * Extends BaseView with one callback that receives a GetHelpDomainResponse.
 */
package com.cyvomex.android.modules.help.view;

import com.cyvomex.android.modules.help.response.GetHelpDomainResponse;
import com.lib.base.BaseView;

public interface GetHelpDomainView extends BaseView {

    void onSuccessGetHelpDomain(GetHelpDomainResponse response);
}
