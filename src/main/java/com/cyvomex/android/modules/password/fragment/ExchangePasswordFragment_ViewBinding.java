/*
 * Binds ExchangePasswordFragment's views for the Butter Knife library. The constructor looks up
 * each id in the source view and assigns the result to the fragment's field. For clickable ids it
 * installs a DebouncingOnClickListener that forwards to onViewClicked, and it keeps that view in a
 * field of its own so unbind can detach the listener later. unbind clears both the fragment's view
 * fields and those listeners, and it can run only once.
 */
package com.cyvomex.android.modules.password.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.EditTextDrawable;

public class ExchangePasswordFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound; it is set to null by unbind, which is how a second unbind is
	 * detected.
	 */
	private ExchangePasswordFragment target;

	/**
	 * Clickable views held only so unbind can clear their listeners; each pairs with one
	 * setOnClickListener call in the constructor.
	 */
	private View view7f090194;
	private View view7f090447;
	private View view7f090469;
	private View view7f090193;
	private View view7f090446;
	private View view7f090465;
	private View view7f09018f;
	private View view7f090440;
	private View view7f09042c;
	private View view7f0900d9;
	private View view7f090348;

	/**
	 * findRequiredView and findRequiredViewAsType throw if an id is absent from source. The
	 * description strings name the field or method for that error message.
	 */
	public ExchangePasswordFragment_ViewBinding(final ExchangePasswordFragment target, View source) {
		this.target = target;

		// Reused for each clickable lookup; the raw View is kept before casting so the same object
		// receives the listener and is later unhooked.
		View view;
		// Bound without a listener; close taps come from relative_layout_close, which is bound
		// near the end.
		target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
		// Lookup and cast are separate so the message can mention both the field and
		// onViewClicked; castView throws if the view is not an EditTextDrawable.
		view = Utils.findRequiredView(source, R.id.edit_text_view_old_password, "field 'editTextViewOldPassword' and method 'onViewClicked'");
		target.editTextViewOldPassword = Utils.castView(view, R.id.edit_text_view_old_password, "field 'editTextViewOldPassword'", EditTextDrawable.class);
		view7f090194 = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap should
		// reach onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_error_old_password, "field 'textViewErrorOldPassword' and method 'onViewClicked'");
		target.textViewErrorOldPassword = Utils.castView(view, R.id.text_view_error_old_password, "field 'textViewErrorOldPassword'", RegularFontTextView.class);
		view7f090447 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_old_password_label, "field 'textViewOldPasswordLabel' and method 'onViewClicked'");
		target.textViewOldPasswordLabel = Utils.castView(view, R.id.text_view_old_password_label, "field 'textViewOldPasswordLabel'", RegularFontTextView.class);
		view7f090469 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The new-password and confirm groups follow the same pattern: the field, its error text
		// and its label all route to onViewClicked, which picks the field by id.
		view = Utils.findRequiredView(source, R.id.edit_text_view_new_password, "field 'editTextViewNewPassword' and method 'onViewClicked'");
		target.editTextViewNewPassword = Utils.castView(view, R.id.edit_text_view_new_password, "field 'editTextViewNewPassword'", EditTextDrawable.class);
		view7f090193 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_error_new_password, "field 'textViewErrorNewPassword' and method 'onViewClicked'");
		target.textViewErrorNewPassword = Utils.castView(view, R.id.text_view_error_new_password, "field 'textViewErrorNewPassword'", RegularFontTextView.class);
		view7f090446 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_new_password_label, "field 'textViewNewPasswordLabel' and method 'onViewClicked'");
		target.textViewNewPasswordLabel = Utils.castView(view, R.id.text_view_new_password_label, "field 'textViewNewPasswordLabel'", RegularFontTextView.class);
		view7f090465 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.edit_text_view_confirm_password, "field 'editTextViewConfirmPassword' and method 'onViewClicked'");
		target.editTextViewConfirmPassword = Utils.castView(view, R.id.edit_text_view_confirm_password, "field 'editTextViewConfirmPassword'", EditTextDrawable.class);
		view7f09018f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_error_confirm_password, "field 'textViewErrorConfirmPassword' and method 'onViewClicked'");
		target.textViewErrorConfirmPassword = Utils.castView(view, R.id.text_view_error_confirm_password, "field 'textViewErrorConfirmPassword'", RegularFontTextView.class);
		view7f090440 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_view_confirm_password_label, "field 'textViewConfirmPasswordLabel' and method 'onViewClicked'");
		target.textViewConfirmPasswordLabel = Utils.castView(view, R.id.text_view_confirm_password_label, "field 'textViewConfirmPasswordLabel'", RegularFontTextView.class);
		view7f09042c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The change button uses the same listener, and onViewClicked's button case calls
		// changePwd.
		view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonChangePassword' and method 'onViewClicked'");
		target.buttonChangePassword = Utils.castView(view, R.id.button_change_password, "field 'buttonChangePassword'", AppCompatButton.class);
		view7f0900d9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These two views get no listeners; onBindData only toggles their visibility.
		target.relativeLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.relative_layout_old_password, "field 'relativeLayoutOldPassword'",
			RelativeLayout.class);
		target.viewOld = Utils.findRequiredView(source, R.id.view_old, "field 'viewOld'");
		// relative_layout_close has no field on the fragment, only a click listener, so it is kept
		// just in view7f090348 for unbind.
		view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
		view7f090348 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		ExchangePasswordFragment target = this.target;
		// A second call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting these to null means the fragment no longer holds references to views from its
		// torn-down hierarchy.
		target.imageViewClose = null;
		target.editTextViewOldPassword = null;
		target.textViewErrorOldPassword = null;
		target.textViewOldPasswordLabel = null;
		target.editTextViewNewPassword = null;
		target.textViewErrorNewPassword = null;
		target.textViewNewPasswordLabel = null;
		target.editTextViewConfirmPassword = null;
		target.textViewErrorConfirmPassword = null;
		target.textViewConfirmPasswordLabel = null;
		target.buttonChangePassword = null;
		target.relativeLayoutOldPassword = null;
		target.viewOld = null;

		// Removing each listener drops the anonymous class that captured target, so the views stop
		// referring to the fragment.
		view7f090194.setOnClickListener(null);
		view7f090194 = null;
		view7f090447.setOnClickListener(null);
		view7f090447 = null;
		view7f090469.setOnClickListener(null);
		view7f090469 = null;
		view7f090193.setOnClickListener(null);
		view7f090193 = null;
		view7f090446.setOnClickListener(null);
		view7f090446 = null;
		view7f090465.setOnClickListener(null);
		view7f090465 = null;
		view7f09018f.setOnClickListener(null);
		view7f09018f = null;
		view7f090440.setOnClickListener(null);
		view7f090440 = null;
		view7f09042c.setOnClickListener(null);
		view7f09042c = null;
		view7f0900d9.setOnClickListener(null);
		view7f0900d9 = null;
		view7f090348.setOnClickListener(null);
		view7f090348 = null;
	}
}
