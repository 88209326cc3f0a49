/*
 * Acts as a container for a single fragment. onSetupView sets the layout and the frame_layout_task
 * container with slide transitions enabled, and onBindData places TaskFragment in it.
 */
package com.cyvomex.android.modules.task.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.task.fragment.TaskFragment;

public class TaskActivity extends AppBaseActivity {
    public TaskActivity() {
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_task);
        setFrameLayoutView(R.id.frame_layout_task);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(TaskFragment.newInstance());
    }
}
