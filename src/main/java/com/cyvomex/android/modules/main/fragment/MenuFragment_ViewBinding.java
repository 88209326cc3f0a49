/*
 * Looks up the menu screen's views inside a root view, stores them in the fields of a
 * MenuFragment, and sends the clicks of many of them to that fragment's single onViewClicked(View)
 * handler. The constructor does all the lookups and wiring in one pass, and unbind() undoes it.
 * The binding keeps the fragment and every view that has a click listener in its own fields, so
 * unbind() can clear those listeners later. The fragment's view fields are only valid between
 * construction and unbind(), and unbind() may be called only once.
 */
package com.cyvomex.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontEditText;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Implements the Unbinder contract: an instance is built against one fragment and one root view,
 * and is torn down by a single unbind() call.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that was bound. unbind() sets it to null, and later calls use that null to
   * detect that the bindings are already gone.
   */
  private MenuFragment target;

  /**
   * Each view... field holds one clicked view so that unbind() can remove its listener. Some of
   * these views are also stored on the fragment, and the views bound only for clicks are reachable
   * from here and nowhere else.
   */
  private View view7f090464;

  private View view7f09045b;

  private View view7f090425;

  private View view7f09034e;

  private View view7f09035d;

  private View view7f090282;

  private View view7f09035e;

  private View view7f0904b0;

  private View view7f090355;

  private View view7f09034b;

  private View view7f090451;

  private View view7f09048c;

  private View view7f090475;

  private View view7f090483;

  private View view7f09034d;

  private View view7f09035b;

  private View view7f090283;

  private View view7f09035f;

  private View view7f090348;

  private View view7f090356;

  private View view7f090351;

  private View view7f09034a;

  private View view7f090357;

  private View view7f09034c;

  private View view7f090223;

  private View view7f090227;

  private View view7f09023a;

  private View view7f090235;

  private View view7f090234;

  private View view7f090354;

  private View view7f090366;

  private View view7f090367;

  private View view7f090340;

  private View view7f09027f;

  private View view7f090364;

  /**
   * Runs every lookup at once, so all the listed ids must exist under source or construction fails
   * before the fragment gets a complete set of views. Every click listener captures the target
   * parameter directly rather than this.target, so the listeners keep the fragment reachable until
   * unbind() removes them.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a click listener, so
    // each lookup is done only once.
    View view;
    // Utils.findRequiredView throws an IllegalStateException if the id is not found under source.
    // The description string is used in that error message, so a missing view names the field and
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.text_view_name, "field 'textViewName' and method 'onViewClicked'");
    // castView checks the found view against the declared class and throws instead of storing a
    // view of the wrong type. The same View object is then used both for the field and for the
    // listener.
    target.textViewName = Utils.castView(view, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
    // The binding keeps its own reference to the view because the fragment's field is nulled first
    // in unbind(), and the listener still has to be cleared after that.
    view7f090464 = view;
    // DebouncingOnClickListener uses a shared enabled flag and re-enables it with a post to the
    // main thread. A second tap on any debounced view before that post runs is dropped, so two
    // rows cannot both start actions from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same handler with the view that was clicked.
        // onViewClicked must therefore tell the rows apart by the view, for example by its id, and
        // a new clickable row needs its own branch there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_log_status, "field 'textViewLogStatus' and method 'onViewClicked'");
    target.textViewLogStatus = Utils.castView(view, R.id.text_view_log_status, "field 'textViewLogStatus'", RegularFontTextView.class);
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that are only displayed or changed by the fragment and get no listener here.
    target.relativeLayoutName = Utils.findRequiredViewAsType(source, R.id.relative_layout_name, "field 'relativeLayoutName'", RelativeLayout.class);
    // The password and email rows are bound as AppCompatEditText. The layout must declare an
    // EditText-compatible widget at these ids, or the cast check fails when the binding is
    // created.
    target.textViewPassword = Utils.findRequiredViewAsType(source, R.id.text_view_password, "field 'textViewPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_change_password, "field 'textViewChangePassword' and method 'onViewClicked'");
    target.textViewChangePassword = Utils.castView(view, R.id.text_view_change_password, "field 'textViewChangePassword'", RegularFontTextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relativeLayoutPassword = Utils.findRequiredViewAsType(source, R.id.relative_layout_password, "field 'relativeLayoutPassword'", RelativeLayout.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'textViewEmail'", AppCompatEditText.class);
    target.textViewEmailBind = Utils.findRequiredViewAsType(source, R.id.text_view_email_bind, "field 'textViewEmailBind'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_email, "field 'relativeLayoutEmail' and method 'onViewClicked'");
    target.relativeLayoutEmail = Utils.castView(view, R.id.relative_layout_email, "field 'relativeLayoutEmail'", RelativeLayout.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number_code, "field 'textViewPhoneNumberCode'", RegularFontTextView.class);
    // The phone number is bound as the project's RegularFontEditText, while the code and bind
    // labels next to it are RegularFontTextView. Each id has to match its declared widget class
    // exactly or be a subclass of it.
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'textViewPhoneNumber'", RegularFontEditText.class);
    target.textViewPhoneNumberBind = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number_bind, "field 'textViewPhoneNumberBind'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_phone_number, "field 'relativeLayoutPhoneNumber' and method 'onViewClicked'");
    target.relativeLayoutPhoneNumber = Utils.castView(view, R.id.relative_layout_phone_number, "field 'relativeLayoutPhoneNumber'", RelativeLayout.class);
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    // The subscription row is a LinearLayout. The fragment gets it as a typed field and also
    // receives its clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_layout_subscript, "field 'linearLayoutSubscript' and method 'onViewClicked'");
    target.linearLayoutSubscript = Utils.castView(view, R.id.linear_layout_subscript, "field 'linearLayoutSubscript'", LinearLayout.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_redeem, "field 'relativeLayoutRedeem' and method 'onViewClicked'");
    target.relativeLayoutRedeem = Utils.castView(view, R.id.relative_layout_redeem, "field 'relativeLayoutRedeem'", RelativeLayout.class);
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toggle switch gets a plain OnClickListener rather than a checked-change listener. For a
    // CompoundButton the checked state flips inside performClick before the click listener runs,
    // so the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.toggle_switch, "field 'toggleSwitch' and method 'onViewClicked'");
    target.toggleSwitch = Utils.castView(view, R.id.toggle_switch, "field 'toggleSwitch'", Switch.class);
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageViewLanguageArrow = Utils.findRequiredViewAsType(source, R.id.image_view_language_arrow, "field 'imageViewLanguageArrow'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_language, "field 'relativeLayoutLanguage' and method 'onViewClicked'");
    target.relativeLayoutLanguage = Utils.castView(view, R.id.relative_layout_language, "field 'relativeLayoutLanguage'", RelativeLayout.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The customer service row is both stored on the fragment and wired for clicks. The live chat
    // and feedback rows further down are wired for clicks only.
    view = Utils.findRequiredView(source, R.id.relative_layout_customer_service, "field 'relativeLayoutCustomerService' and method 'onViewClicked'");
    target.relativeLayoutCustomerService = Utils.castView(view, R.id.relative_layout_customer_service, "field 'relativeLayoutCustomerService'", RelativeLayout.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLayoutLoginDevice = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_device, "field 'linearLayoutLoginDevice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_history, "field 'textViewHistory' and method 'onViewClicked'");
    target.textViewHistory = Utils.castView(view, R.id.text_view_history, "field 'textViewHistory'", RegularFontTextView.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_user_agreement, "field 'textViewUserAgreement' and method 'onViewClicked'");
    target.textViewUserAgreement = Utils.castView(view, R.id.text_view_user_agreement, "field 'textViewUserAgreement'", RegularFontTextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_privacy_policy, "field 'textViewPrivacyPolicy' and method 'onViewClicked'");
    target.textViewPrivacyPolicy = Utils.castView(view, R.id.text_view_privacy_policy, "field 'textViewPrivacyPolicy'", RegularFontTextView.class);
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_store_rating, "field 'textViewStoreRating' and method 'onViewClicked'");
    target.textViewStoreRating = Utils.castView(view, R.id.text_view_store_rating, "field 'textViewStoreRating'", RegularFontTextView.class);
    view7f090483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The version, language, and login-state views below are display-only. The fragment shows or
    // hides the skip-login and login-info layouts and the two automatic-protect rows on its own,
    // with no listener from this binding.
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'textViewVersion'", RegularFontTextView.class);
    target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_language, "field 'textViewLanguage'", RegularFontTextView.class);
    target.linearLayoutSkipLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_skip_login, "field 'linearLayoutSkipLogin'", LinearLayout.class);
    target.linearLayoutLoginInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_info, "field 'linearLayoutLoginInfo'", LinearLayout.class);
    target.relativeLayoutAutomaticProtectSkipLogin = Utils.findRequiredViewAsType(source, R.id.relative_layout_automatic_protect_skip_login, "field 'relativeLayoutAutomaticProtectSkipLogin'", RelativeLayout.class);
    target.relativeLayoutAutomaticProtectLogin = Utils.findRequiredViewAsType(source, R.id.relative_layout_automatic_protect_login, "field 'relativeLayoutAutomaticProtectLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_dns_set, "field 'relativeLayoutDnsSet' and method 'onViewClicked'");
    target.relativeLayoutDnsSet = Utils.castView(view, R.id.relative_layout_dns_set, "field 'relativeLayoutDnsSet'", RelativeLayout.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewGameExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_game_expire_date, "field 'textViewGameExpireDate'", RegularFontTextView.class);
    target.linearLayoutGameDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_game_date, "field 'linearLayoutGameDate'", LinearLayout.class);
    target.textViewFreeExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_free_expire_date, "field 'textViewFreeExpireDate'", RegularFontTextView.class);
    target.linearLayoutFreeDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_free_date, "field 'linearLayoutFreeDate'", LinearLayout.class);
    target.textViewIp = Utils.findRequiredViewAsType(source, R.id.text_view_ip, "field 'textViewIp'", RegularFontTextView.class);
    // viewOtherApp and, further down, lineTask and viewRefund are bound as plain View with no
    // cast. Any widget type at those ids is accepted.
    target.viewOtherApp = Utils.findRequiredView(source, R.id.view_other_app, "field 'viewOtherApp'");
    view = Utils.findRequiredView(source, R.id.relative_layout_other_app, "field 'relativeLayoutOtherApp' and method 'onViewClicked'");
    target.relativeLayoutOtherApp = Utils.castView(view, R.id.relative_layout_other_app, "field 'relativeLayoutOtherApp'", RelativeLayout.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_task, "field 'linearLayoutTask' and method 'onViewClicked'");
    // This field is cast to RelativeLayout, so the element at this id in the layout must be a
    // RelativeLayout or a subclass of it. A LinearLayout there would throw during binding.
    target.linearLayoutTask = Utils.castView(view, R.id.linear_layout_task, "field 'linearLayoutTask'", RelativeLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lineTask = Utils.findRequiredView(source, R.id.line_task, "field 'lineTask'");
    target.linearLayoutLine = Utils.findRequiredViewAsType(source, R.id.linear_layout_line, "field 'linearLayoutLine'", LinearLayout.class);
    target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.text_view_order, "field 'textViewOrder'", RegularFontTextView.class);
    // The refund row is clickable and has a separate viewRefund view bound right after it. The
    // fragment can then show or hide both of them together.
    view = Utils.findRequiredView(source, R.id.relative_layout_refund, "field 'relativeLayoutRefund' and method 'onViewClicked'");
    target.relativeLayoutRefund = Utils.castView(view, R.id.relative_layout_refund, "field 'relativeLayoutRefund'", RelativeLayout.class);
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewRefund = Utils.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    // From here on, views are bound for clicks only. The description names just the method, and
    // nothing is stored on the fragment, so this binding's fields are the only references that
    // unbind() can use.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    // This field is the only place the close row is kept. Without it, unbind() could not reach the
    // view to remove the listener that holds the fragment.
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_live_chat, "method 'onViewClicked'");
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_feedback, "method 'onViewClicked'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_create_account, "method 'onViewClicked'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_login, "method 'onViewClicked'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_device_login, "method 'onViewClicked'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The social media icons each get their own listener, but all of them reach the same
    // onViewClicked. The fragment separates them by the clicked view.
    view = Utils.findRequiredView(source, R.id.image_view_facebook, "method 'onViewClicked'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_ig, "method 'onViewClicked'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_youtube, "method 'onViewClicked'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_twitter, "method 'onViewClicked'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_tumblr, "method 'onViewClicked'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_invitation, "method 'onViewClicked'");
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two telegram rows are separate ids, so the fragment can react to each one differently in
    // its handler.
    view = Utils.findRequiredView(source, R.id.relative_layout_telegram_ch, "method 'onViewClicked'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_telegram_en, "method 'onViewClicked'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Resource ids are matched exactly as written, capital letter included. Renaming the id in the
    // layout without changing this reference breaks the build.
    view = Utils.findRequiredView(source, R.id.relative_layout_Intelligent_model, "method 'onViewClicked'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_new_line, "method 'onViewClicked'");
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last binding. Every one of the view... fields declared above has now been given
    // a view with a listener, and unbind() clears them in the same order.
    view = Utils.findRequiredView(source, R.id.relative_layout_sub, "method 'onViewClicked'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Tears down the bindings in two steps: it nulls the fragment's view fields, then detaches and
   * forgets each listened view. After this, any use of those fragment fields throws a
   * NullPointerException, so it belongs where the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the fragment can still be reached for the nulling below
    // after this.target is cleared.
    MenuFragment target = this.target;
    // A second call finds this.target already null and fails fast, instead of silently running the
    // null assignments and listener clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call to unbind() hits the check above, even if
    // a step below throws.
    this.target = null;

    // Nulls every field the constructor assigned on the fragment, including the views that also
    // have listeners. Views bound only for clicks have no fragment field and are handled in the
    // second block.
    target.textViewName = null;
    target.textViewLogStatus = null;
    target.relativeLayoutName = null;
    target.textViewPassword = null;
    target.textViewChangePassword = null;
    target.relativeLayoutPassword = null;
    target.textViewEmail = null;
    target.textViewEmailBind = null;
    target.relativeLayoutEmail = null;
    target.textViewPhoneNumberCode = null;
    target.textViewPhoneNumber = null;
    target.textViewPhoneNumberBind = null;
    target.relativeLayoutPhoneNumber = null;
    target.textViewExpireDate = null;
    target.linearLayoutSubscript = null;
    target.linearLayoutVipDate = null;
    target.relativeLayoutRedeem = null;
    target.toggleSwitch = null;
    target.imageViewLanguageArrow = null;
    target.relativeLayoutLanguage = null;
    target.relativeLayoutCustomerService = null;
    target.linearLayoutLoginDevice = null;
    target.textViewHistory = null;
    target.textViewUserAgreement = null;
    target.textViewPrivacyPolicy = null;
    target.textViewStoreRating = null;
    target.textViewVersion = null;
    target.textViewLanguage = null;
    target.linearLayoutSkipLogin = null;
    target.linearLayoutLoginInfo = null;
    target.relativeLayoutAutomaticProtectSkipLogin = null;
    target.relativeLayoutAutomaticProtectLogin = null;
    target.relativeLayoutDnsSet = null;
    target.textViewGameExpireDate = null;
    target.linearLayoutGameDate = null;
    target.textViewFreeExpireDate = null;
    target.linearLayoutFreeDate = null;
    target.textViewIp = null;
    target.viewOtherApp = null;
    target.relativeLayoutOtherApp = null;
    target.linearLayoutTask = null;
    target.lineTask = null;
    target.linearLayoutLine = null;
    target.textViewOrder = null;
    target.relativeLayoutRefund = null;
    // This is the last fragment field. A new field added in the constructor needs a matching null
    // assignment in this block, or the fragment keeps holding that view after unbind().
    target.viewRefund = null;

    // Removing each listener drops the anonymous listener object, and with it the captured
    // fragment reference, from views that may live longer than the binding. The view is then
    // forgotten as well.
    view7f090464.setOnClickListener(null);
    // Nulling the binding's own reference lets the view be garbage-collected along with its
    // hierarchy, even if this binding object is still reachable.
    view7f090464 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f090483.setOnClickListener(null);
    view7f090483 = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    // From here, the views being cleared are the click-only ones that never had a fragment field.
    // This is the only place their listeners are released.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090364.setOnClickListener(null);
    // This is the last of the listeners set in the constructor. Every view... field has now been
    // detached and set to null, so the binding keeps no views and no fragment.
    view7f090364 = null;
  }
}
