/*
 * Callbacks the other-app screen receives on success: one carries the app list response, the other
 * the download response.
 */
package com.cyvomex.android.modules.other.view;

import com.cyvomex.android.modules.other.response.DownloadResponse;
import com.cyvomex.android.modules.other.response.OtherapplistResponse;
import com.lib.base.BaseView;

public interface OtherapplistView extends BaseView {
	void onSuccessOtherapplist(OtherapplistResponse otherapplistResponse);
	void onSuccessGeturl(DownloadResponse downloadResponse);
}
