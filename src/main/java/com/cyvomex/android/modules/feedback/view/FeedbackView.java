/*
 * Extends BaseView with one callback that receives a FeedbackResponse.
 */
package com.cyvomex.android.modules.feedback.view;

import com.cyvomex.android.modules.feedback.response.FeedbackResponse;
import com.lib.base.BaseView;

public interface FeedbackView extends BaseView {

    void onSuccessFeedback(FeedbackResponse response);
}
