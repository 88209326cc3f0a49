/*
 * View callback that receives the task feedback response after a successful submit.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.TaskfeedbackResponse;
import com.lib.base.BaseView;

public interface TaskfeedbackView extends BaseView {

    void onSuccessFeedback(TaskfeedbackResponse response);

}
