/*
 * Binds MainActivity's layout views into its fields and wires their click handlers, in
 * ButterKnife's generated style. The constructor looks up each required view by id under a source
 * view and stores it on the target. For clickable views it also keeps its own reference and
 * installs a debouncing listener that forwards to onViewClicked. unbind nulls the target's fields
 * and detaches those listeners, and it may succeed only once per binding.
 */
package com.cyvomex.android.modules.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.PinView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.android.widget.carbon.widget.FrameLayout;
import com.lib.widget.SmoothNestedScrollView;
import com.lib.widget.imageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private MainActivity target;

  /**
   * These views carry click listeners and are kept so unbind can detach them; the but_task view
   * has no target field, so butTaskListenerView is its only reference here.
   */
  private View imageViewSettingListenerView;
  private View relativeLayoutSettingListenerView;
  private View relativeLayoutBellListenerView;
  private View relativeLayoutTaskListenerView;
  private View imageViewMessageListenerView;
  private View butTaskListenerView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity
   * window; the content view must already be set, since a required id that is absent makes the
   * lookup throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, throws an exception whose
   * message uses the quoted description of the field or method involved.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched untyped first so that the same instance can
    // be cast into its field and also receive the listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", SmoothNestedScrollView.class);
    target.linearLayoutVpnConnection = Utils.findRequiredViewAsType(source, R.id.linear_layout_vpn_connection, "field 'linearLayoutVpnConnection'", RelativeLayout.class);
    target.textViewVpnStatus = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_status, "field 'textViewVpnStatus'", RegularFontTextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.imageViewMap = Utils.findRequiredViewAsType(source, R.id.image_view_map, "field 'imageViewMap'", PinView.class);
    target.textViewCircle = Utils.findRequiredViewAsType(source, R.id.text_view_circle, "field 'textViewCircle'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_setting, "field 'imageViewSetting' and method 'onViewClicked'");
    target.imageViewSetting = Utils.castView(view, R.id.image_view_setting, "field 'imageViewSetting'", CircleImageView.class);
    imageViewSettingListenerView = view;
    // The debouncing listener suppresses rapid repeat clicks; all six clickable views call the
    // same onViewClicked, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_setting, "field 'relativeLayoutSetting' and method 'onViewClicked'");
    target.relativeLayoutSetting = Utils.castView(view, R.id.relative_layout_setting, "field 'relativeLayoutSetting'", RelativeLayout.class);
    relativeLayoutSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_bell, "field 'relativeLayoutBell' and method 'onViewClicked'");
    target.relativeLayoutBell = Utils.castView(view, R.id.relative_layout_bell, "field 'relativeLayoutBell'", RelativeLayout.class);
    relativeLayoutBellListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_task, "field 'relativeLayoutTask' and method 'onViewClicked'");
    target.relativeLayoutTask = Utils.castView(view, R.id.relative_layout_task, "field 'relativeLayoutTask'", RelativeLayout.class);
    relativeLayoutTaskListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_messge, "field 'imageViewMessage' and method 'onViewClicked'");
    target.imageViewMessage = Utils.castView(view, R.id.image_view_messge, "field 'imageViewMessage'", CircleImageView.class);
    imageViewMessageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // shadow is bound as a plain View, so no class check applies to it.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.imageViewNotification = Utils.findRequiredViewAsType(source, R.id.image_view_notification, "field 'imageViewNotification'", CircleImageView.class);
    target.imageNewyear = Utils.findRequiredViewAsType(source, R.id.image_newyear, "field 'imageNewyear'", ImageButton.class);
    // Only a listener is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.but_task, "method 'onViewClicked'");
    butTaskListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the target's views can still be
    // nulled; a second call sees null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.nestedScrollView = null;
    target.linearLayoutVpnConnection = null;
    target.textViewVpnStatus = null;
    target.frameLayout = null;
    target.imageViewMap = null;
    target.textViewCircle = null;
    target.imageViewSetting = null;
    target.relativeLayoutSetting = null;
    target.relativeLayoutBell = null;
    target.relativeLayoutTask = null;
    target.imageViewMessage = null;
    target.shadow = null;
    target.imageViewNotification = null;
    target.imageNewyear = null;

    // Removing each listener breaks the link from the view to the anonymous class that holds the
    // target; after that, the stored view reference itself is dropped.
    imageViewSettingListenerView.setOnClickListener(null);
    imageViewSettingListenerView = null;
    relativeLayoutSettingListenerView.setOnClickListener(null);
    relativeLayoutSettingListenerView = null;
    relativeLayoutBellListenerView.setOnClickListener(null);
    relativeLayoutBellListenerView = null;
    relativeLayoutTaskListenerView.setOnClickListener(null);
    relativeLayoutTaskListenerView = null;
    imageViewMessageListenerView.setOnClickListener(null);
    imageViewMessageListenerView = null;
    butTaskListenerView.setOnClickListener(null);
    butTaskListenerView = null;
  }
}
