/*
 * Assigns the four view fields of a TaskListAdapter.ViewHolder from an inflated row by id and
 * nulls them again on unbind. The instance keeps its target until unbind runs, so unbind works
 * only once.
 */
package com.cyvomex.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskListAdapter.ViewHolder target;

    /**
     * Each lookup is required: ButterKnife's Utils throws if the id is missing from source or, for
     * the typed lookups, the view has a different class. The item layout must therefore declare
     * all four ids.
     */
    public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'textViewContent'", RegularFontTextView.class);
        target.textViewPro = Utils.findRequiredViewAsType(source, R.id.text_view_pro, "field 'textViewPro'", RegularFontTextView.class);
        target.butStatus = Utils.findRequiredViewAsType(source, R.id.but_status, "field 'butStatus'", AppCompatButton.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    }

    @Override
    public void unbind() {
        TaskListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewContent = null;
        target.textViewPro = null;
        target.butStatus = null;
        target.bottomView = null;
    }
}
