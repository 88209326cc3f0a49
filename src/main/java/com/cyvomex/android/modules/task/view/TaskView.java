/*
 * Task screen callbacks. Calendar, status and completion results each arrive through their own
 * success method, so an implementer handles each response type separately.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.CompleteResponse;
import com.cyvomex.android.modules.task.response.GetCalendarResponse;
import com.cyvomex.android.modules.task.response.GetStatusResponse;
import com.lib.base.BaseView;

public interface TaskView extends BaseView {

    void onSuccessCalendar(GetCalendarResponse response);
    void onSuccessStatus(GetStatusResponse response);
    void onSuccessComplete(CompleteResponse response);

}
