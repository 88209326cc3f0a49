/*
 * Connects DnsFragment's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view in source, casts it to the field's type and stores it on
 * target. The four clickable views get debouncing listeners that all call target.onViewClicked,
 * which tells them apart by view id. unbind reverses this by clearing every field and detaching
 * the listeners, and it can succeed only once.
 */
package com.cyvomex.android.modules.dns.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class DnsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws.
   */
  private DnsFragment target;

  /**
   * Held only so unbind can remove this view's click listener, and the same holds for the next
   * three fields.
   */
  private View view7f090482;

  private View view7f090342;

  private View view7f090358;

  private View view7f090348;

  public DnsFragment_ViewBinding(final DnsFragment target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with the given description when the id is missing from source or the
    // view has a different type.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.text_view_storage, "field 'textViewStorage' and method 'onViewClicked'");
    target.textViewStorage = Utils.castView(view, R.id.text_view_storage, "field 'textViewStorage'", RegularFontTextView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewAutomatic = Utils.findRequiredViewAsType(source, R.id.image_view_automatic, "field 'imageViewAutomatic'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_automatic, "field 'relativeLayoutAutomatic' and method 'onViewClicked'");
    target.relativeLayoutAutomatic = Utils.castView(view, R.id.relative_layout_automatic, "field 'relativeLayoutAutomatic'", RelativeLayout.class);
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewManual = Utils.findRequiredViewAsType(source, R.id.image_view_manual, "field 'imageViewManual'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_manual, "field 'relativeLayoutManual' and method 'onViewClicked'");
    target.relativeLayoutManual = Utils.castView(view, R.id.relative_layout_manual, "field 'relativeLayoutManual'", RelativeLayout.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextServer = Utils.findRequiredViewAsType(source, R.id.edit_text_server, "field 'editTextServer'", AppCompatEditText.class);
    target.linearServer = Utils.findRequiredViewAsType(source, R.id.linear_server, "field 'linearServer'", LinearLayout.class);
    target.textViewErrorDns = Utils.findRequiredViewAsType(source, R.id.text_view_error_dns, "field 'textViewErrorDns'", RegularFontTextView.class);
    // The close row has no field in DnsFragment. It is looked up only to attach the listener, and
    // clicking it leads to onBackPressed.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DnsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of reaching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.textViewStorage = null;
    target.imageViewAutomatic = null;
    target.relativeLayoutAutomatic = null;
    target.imageViewManual = null;
    target.relativeLayoutManual = null;
    target.editTextServer = null;
    target.linearServer = null;
    target.textViewErrorDns = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
