/*
 * Binds a LoginMainFragment's views from its inflated layout and routes clicks back to it. The
 * constructor looks up each required id in source, casts it into the matching fragment field, and
 * for ten of those views installs a debounced listener that forwards to target.onViewClicked,
 * keeping each such view in a private field. Four views (forget-password text, register text,
 * close image, code input) are bound as fields only. unbind must run once after construction: it
 * nulls every fragment field and detaches every listener, and a second call throws.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.EditTextDrawable;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;

public class LoginMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; setting it to null in unbind is what marks the bindings as
   * cleared.
   */
  private LoginMainFragment target;

  /**
   * These view fields exist only so unbind can detach the listeners set in the constructor; the
   * fragment's own fields are nulled separately.
   */
  private View usernameClickView;

  private View usernameLayoutClickView;

  private View passwordClickView;

  private View passwordLayoutClickView;

  private View signInClickView;

  private View forgetPasswordClickView;

  private View registerClickView;

  private View closeClickView;

  private View shoppingClickView;

  private View anquanClickView;

  /**
   * Every looked-up id must exist in source: findRequiredView throws if one is missing, using the
   * description string in its message, so the layout and this class must stay in step.
   */
  public LoginMainFragment_ViewBinding(final LoginMainFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatEditText, so changing the widget type
    // in the layout breaks binding here.
    target.editTextViewSignUsername = Utils.castView(view, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername'", AppCompatEditText.class);
    // The shared local view is overwritten by the next lookup, so each clickable view is saved to
    // its own field before moving on.
    usernameClickView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession; all ten
    // listeners call the same onViewClicked, which has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_label_layout_sign_username, "field 'errorLabelLayoutSignUsername' and method 'onViewClicked'");
    target.errorLabelLayoutSignUsername = Utils.castView(view, R.id.error_label_layout_sign_username, "field 'errorLabelLayoutSignUsername'", ErrorLabelLayout.class);
    usernameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword' and method 'onViewClicked'");
    target.editTextViewSignPassword = Utils.castView(view, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword'", EditTextDrawable.class);
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_label_layout_sign_password, "field 'errorLabelLayoutSignPassword' and method 'onViewClicked'");
    target.errorLabelLayoutSignPassword = Utils.castView(view, R.id.error_label_layout_sign_password, "field 'errorLabelLayoutSignPassword'", ErrorLabelLayout.class);
    passwordLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'buttonSignIn' and method 'onViewClicked'");
    target.buttonSignIn = Utils.castView(view, R.id.button_sign_in, "field 'buttonSignIn'", AppCompatButton.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind just nulls it; clicks are handled on the
    // surrounding relative_layout_forget_password.
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.text_view_forget_password, "field 'textViewForgetPassword'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_forget_password, "field 'relativeLayoutForgetPassword' and method 'onViewClicked'");
    target.relativeLayoutForgetPassword = Utils.castView(view, R.id.relative_layout_forget_password, "field 'relativeLayoutForgetPassword'", RelativeLayout.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewRegister = Utils.findRequiredViewAsType(source, R.id.text_view_register, "field 'textViewRegister'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_register, "field 'relativeLayoutRegister' and method 'onViewClicked'");
    target.relativeLayoutRegister = Utils.castView(view, R.id.relative_layout_register, "field 'relativeLayoutRegister'", RelativeLayout.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "field 'relativeLayoutClose' and method 'onViewClicked'");
    target.relativeLayoutClose = Utils.castView(view, R.id.relative_layout_close, "field 'relativeLayoutClose'", RelativeLayout.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_shopping, "field 'relativeLayoutShopping' and method 'onViewClicked'");
    target.relativeLayoutShopping = Utils.castView(view, R.id.relative_layout_shopping, "field 'relativeLayoutShopping'", RelativeLayout.class);
    shoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input gets no click listener; only imageAnquan next to it is clickable.
    target.editTextViewCode = Utils.findRequiredViewAsType(source, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.image_anquan, "field 'imageAnquan' and method 'onViewClicked'");
    target.imageAnquan = Utils.castView(view, R.id.image_anquan, "field 'imageAnquan'", AppCompatImageView.class);
    anquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before anything else, so any later call hits
    // the throw below.
    LoginMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after they are gone.
    target.editTextViewSignUsername = null;
    target.errorLabelLayoutSignUsername = null;
    target.editTextViewSignPassword = null;
    target.errorLabelLayoutSignPassword = null;
    target.buttonSignIn = null;
    target.textViewForgetPassword = null;
    target.relativeLayoutForgetPassword = null;
    target.textViewRegister = null;
    target.relativeLayoutRegister = null;
    target.imageViewClose = null;
    target.relativeLayoutClose = null;
    target.relativeLayoutShopping = null;
    target.editTextViewCode = null;
    target.imageAnquan = null;

    // Each click field was set in the constructor, so none is null here; removing the listener
    // drops the anonymous class that captures target.
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    usernameLayoutClickView.setOnClickListener(null);
    usernameLayoutClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
    passwordLayoutClickView.setOnClickListener(null);
    passwordLayoutClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    shoppingClickView.setOnClickListener(null);
    shoppingClickView = null;
    anquanClickView.setOnClickListener(null);
    anquanClickView = null;
  }
}
