/*
 * Connects TaskFragment's fields to the views of its inflated layout as soon as the constructor
 * runs, and undoes that in unbind. The constructor writes each view into a field of the target and
 * gives the sign button a click listener that calls back into the target; unbind then nulls those
 * same fields and removes the listener. One instance holds the target between the two calls, so
 * unbind can run only once.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.signdate.SignDate;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Binds the task list, the sign-in calendar and the time labels of TaskFragment, and routes
 * tv_sign clicks to onViewClicked.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  private View tvSignView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_task_list, "field 'recyclerTaskList'", RecyclerView.class);
    target.signDate = Utils.findRequiredViewAsType(source, R.id.signDate, "field 'signDate'", SignDate.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", RegularFontTextView.class);
    // tv_sign is looked up once as a plain View because it serves as both the tvSign field and the
    // click source; the description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", RegularFontTextView.class);
    // Kept as a plain View so unbind can remove the listener after tvSign on the target is already
    // cleared.
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    target.tvGetHour = Utils.findRequiredViewAsType(source, R.id.tv_get_hour, "field 'tvGetHour'", RegularFontTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", RegularFontTextView.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTaskList = null;
    target.signDate = null;
    target.tvSignDay = null;
    target.tvSign = null;
    target.linearLayoutVipDate = null;
    target.tvGetHour = null;
    target.textViewTime = null;
    target.textViewExpireDate = null;

    // Detaching the listener stops the view from holding a reference back to the target after
    // unbinding.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
