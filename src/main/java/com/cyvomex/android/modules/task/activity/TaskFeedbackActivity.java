/*
 * Opens TaskFeedbackFragment in the frame_layout_taskfeedback container, passing a flag read from
 * the launching intent's ARG_TASK_FEEDBACK extra.
 */
package com.cyvomex.android.modules.task.activity;

import android.os.Bundle;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.task.fragment.TaskFeedbackFragment;

public class TaskFeedbackActivity extends AppBaseActivity {
    /**
     * Stays false unless the intent carries extras with ARG_TASK_FEEDBACK set to true.
     */
    private boolean isFeedback;
    public TaskFeedbackActivity() {
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_task_feedback);
        setFrameLayoutView(R.id.frame_layout_taskfeedback);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        Bundle extras = getIntent().getExtras();
        // If there are no extras, or the key is absent, the fragment receives false.
        if (extras != null) {
            isFeedback= extras.getBoolean("ARG_TASK_FEEDBACK", false);
        }
        switchFragment(TaskFeedbackFragment.newInstance(isFeedback));
    }
}
