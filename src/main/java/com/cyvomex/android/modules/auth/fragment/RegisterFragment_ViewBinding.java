/*
 * Binds a RegisterFragment to its inflated layout. The constructor finds each required view under
 * the source root by resource id and casts it into the matching fragment field. For twelve of
 * those views it also installs a debouncing click listener that forwards to the fragment's
 * onViewClicked. It then copies two string resources into the fragment. The views that received
 * listeners are kept in this object's own fields so that unbind can later detach those listeners
 * and clear both sets of references; unbind works only once, because a second call throws.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.content.res.Resources;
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegisterFragment target;

  /**
   * These view fields hold exactly the views given click listeners in the constructor, so unbind
   * can remove each listener after the fragment's own fields are cleared.
   */
  private View editTextViewSignUsernameView;

  private View errorLabelLayoutSignUsernameView;

  private View editTextViewSignPasswordView;

  private View errorLabelLayoutSignPasswordView;

  private View editTextViewSignConfirmPasswordView;

  private View errorLabelLayoutSignConfirmPasswordView;

  private View relativeLayoutExitAccountView;

  private View buttonRegisterView;

  private View relativeLayoutShoppingView;

  private View relativeLayoutCloseView;

  private View errorLabelLayoutInviteCodeView;

  private View editTextViewInviteCodeView;

  /**
   * Lookups run in a fixed order. findRequiredView throws when an id is absent from source, and
   * castView throws when the view's class does not match the requested type, so the layout must
   * contain every id below with a compatible class.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused temporary that holds each view between lookup, cast, storage and listener
    // registration.
    View view;
    // The description names both the field and the method, so a failure message identifies which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername' and method 'onViewClicked'");
    target.editTextViewSignUsername = Utils.castView(view, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername'", AppCompatEditText.class);
    editTextViewSignUsernameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all twelve
    // listeners call the same onViewClicked, so that handler must tell views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, the same instance kept in editTextViewSignUsernameView.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_label_layout_sign_username, "field 'errorLabelLayoutSignUsername' and method 'onViewClicked'");
    target.errorLabelLayoutSignUsername = Utils.castView(view, R.id.error_label_layout_sign_username, "field 'errorLabelLayoutSignUsername'", ErrorLabelLayout.class);
    errorLabelLayoutSignUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password field is cast to EditTextDrawable, unlike the username field's
    // AppCompatEditText, so the layout view must be of that class or castView fails.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword' and method 'onViewClicked'");
    target.editTextViewSignPassword = Utils.castView(view, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword'", EditTextDrawable.class);
    editTextViewSignPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_label_layout_sign_password, "field 'errorLabelLayoutSignPassword' and method 'onViewClicked'");
    target.errorLabelLayoutSignPassword = Utils.castView(view, R.id.error_label_layout_sign_password, "field 'errorLabelLayoutSignPassword'", ErrorLabelLayout.class);
    errorLabelLayoutSignPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm-password pair follows the same pattern as the password pair: an EditTextDrawable
    // field plus its ErrorLabelLayout, both clickable.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_confirm_password, "field 'editTextViewSignConfirmPassword' and method 'onViewClicked'");
    target.editTextViewSignConfirmPassword = Utils.castView(view, R.id.edit_text_view_sign_confirm_password, "field 'editTextViewSignConfirmPassword'", EditTextDrawable.class);
    editTextViewSignConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_label_layout_sign_confirm_password, "field 'errorLabelLayoutSignConfirmPassword' and method 'onViewClicked'");
    target.errorLabelLayoutSignConfirmPassword = Utils.castView(view, R.id.error_label_layout_sign_confirm_password, "field 'errorLabelLayoutSignConfirmPassword'", ErrorLabelLayout.class);
    errorLabelLayoutSignConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The exit-account, register, shopping and close views are bound as the container types shown,
    // and each gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.relative_layout_exit_account, "field 'relativeLayoutExitAccount' and method 'onViewClicked'");
    target.relativeLayoutExitAccount = Utils.castView(view, R.id.relative_layout_exit_account, "field 'relativeLayoutExitAccount'", RelativeLayout.class);
    relativeLayoutExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'onViewClicked'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", AppCompatButton.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_shopping, "field 'relativeLayoutShopping' and method 'onViewClicked'");
    target.relativeLayoutShopping = Utils.castView(view, R.id.relative_layout_shopping, "field 'relativeLayoutShopping'", RelativeLayout.class);
    relativeLayoutShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageViewClose and textViewTnc get no listener, so findRequiredViewAsType does the lookup
    // and cast in one step and nothing is stored for unbind.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.textViewTnc = Utils.findRequiredViewAsType(source, R.id.text_view_tnc, "field 'textViewTnc'", RegularFontTextView.class);
    // relative_layout_close, not imageViewClose, receives the click listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "field 'relativeLayoutClose' and method 'onViewClicked'");
    target.relativeLayoutClose = Utils.castView(view, R.id.relative_layout_close, "field 'relativeLayoutClose'", RelativeLayout.class);
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The invite-code error layout is bound before its edit text, the reverse of the username and
    // password pairs; the order only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.error_label_layout_invite_code, "field 'errorLabelLayoutInviteCode' and method 'onViewClicked'");
    target.errorLabelLayoutInviteCode = Utils.castView(view, R.id.error_label_layout_invite_code, "field 'errorLabelLayoutInviteCode'", ErrorLabelLayout.class);
    errorLabelLayoutInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_view_invite_code, "field 'editTextViewInviteCode' and method 'onViewClicked'");
    target.editTextViewInviteCode = Utils.castView(view, R.id.edit_text_view_invite_code, "field 'editTextViewInviteCode'", AppCompatEditText.class);
    editTextViewInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editTextViewCode and imageAnquan are bound without listeners, like imageViewClose and
    // textViewTnc.
    target.editTextViewCode = Utils.findRequiredViewAsType(source, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    target.imageAnquan = Utils.findRequiredViewAsType(source, R.id.image_anquan, "field 'imageAnquan'", AppCompatImageView.class);
    // The strings are resolved through the source view's context, so they follow that context's
    // resource configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.strPrivacyPolicy = res.getString(R.string.__t_register_privacy_policy);
    target.strUserAgreement = res.getString(R.string.__t_register_user_agreement);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is set to null before anything else, so a
    // second unbind hits the null check and throws IllegalStateException instead of clearing
    // twice.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen view fields set on the fragment, including those bound without listeners,
    // so the fragment keeps no reference to these views; the two string fields are left as they
    // are.
    target.editTextViewSignUsername = null;
    target.errorLabelLayoutSignUsername = null;
    target.editTextViewSignPassword = null;
    target.errorLabelLayoutSignPassword = null;
    target.editTextViewSignConfirmPassword = null;
    target.errorLabelLayoutSignConfirmPassword = null;
    target.relativeLayoutExitAccount = null;
    target.buttonRegister = null;
    target.relativeLayoutShopping = null;
    target.imageViewClose = null;
    target.textViewTnc = null;
    target.relativeLayoutClose = null;
    target.errorLabelLayoutInviteCode = null;
    target.editTextViewInviteCode = null;
    target.editTextViewCode = null;
    target.imageAnquan = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    editTextViewSignUsernameView.setOnClickListener(null);
    editTextViewSignUsernameView = null;
    errorLabelLayoutSignUsernameView.setOnClickListener(null);
    errorLabelLayoutSignUsernameView = null;
    editTextViewSignPasswordView.setOnClickListener(null);
    editTextViewSignPasswordView = null;
    errorLabelLayoutSignPasswordView.setOnClickListener(null);
    errorLabelLayoutSignPasswordView = null;
    editTextViewSignConfirmPasswordView.setOnClickListener(null);
    editTextViewSignConfirmPasswordView = null;
    errorLabelLayoutSignConfirmPasswordView.setOnClickListener(null);
    errorLabelLayoutSignConfirmPasswordView = null;
    relativeLayoutExitAccountView.setOnClickListener(null);
    relativeLayoutExitAccountView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    relativeLayoutShoppingView.setOnClickListener(null);
    relativeLayoutShoppingView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    errorLabelLayoutInviteCodeView.setOnClickListener(null);
    errorLabelLayoutInviteCodeView = null;
    editTextViewInviteCodeView.setOnClickListener(null);
    editTextViewInviteCodeView = null;
  }
}
