/*
 * Shows the user's membership status and routes to purchase screens. onBindData creates the
 * BaseManager with this fragment as its view and calls getMember, which shows a progress indicator
 * and sends a request with the login token. The reply lands in onSuccessMember, which hides the
 * indicator and passes a non-empty response to initData. initData fills the totals, expiry date,
 * level buttons, level badge and first-buy price, and stores the package that a later buy click
 * hands to PayFragment. onUpdateFragment restarts MainActivity when asked to reload user info.
 */
package com.cyvomex.android.modules.member.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.bind.fragment.SendSMSFragment;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.member.request.MemberRequest;
import com.cyvomex.android.modules.member.response.MemberResponse;
import com.cyvomex.android.modules.member.view.MemberView;
import com.cyvomex.android.modules.pay.fragment.PackageBuyFragment;
import com.cyvomex.android.modules.pay.fragment.PayFragment;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.DateUtil;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.Date;

/**
 * View fields are filled and cleared by MemberFragment_ViewBinding, so each id here must exist in
 * fragment_member or binding throws.
 */
public class MemberFragment extends AppBaseFragment implements MemberView {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.text_view_all_amount)
    RegularFontTextView textViewAllAmount;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;
    @BindView(R.id.but_silvermember)
    AppCompatButton butSilvermember;
    @BindView(R.id.but_senior)
    AppCompatButton butSenior;
    @BindView(R.id.but_gold)
    AppCompatButton butGold;

    @BindView(R.id.tv_get_normal2)
    RegularFontTextView tvGetNormal2;
    @BindView(R.id.tv_get_normal3)
    RegularFontTextView tvGetNormal3;
    @BindView(R.id.but_buy)
    AppCompatButton butBuy;

    @BindView(R.id.image_silvermember)
    AppCompatImageView imageSilvermember;
    @BindView(R.id.image_seniormember)
    AppCompatImageView imageSeniormember;
    @BindView(R.id.image_goldmember)
    AppCompatImageView imageGoldmember;
    /**
     * Null until initData runs with a response that carries a package; read only by the buy
     * button.
     */
    private PackageModel packageModel;
    @BindView(R.id.textview_money)
    RegularFontTextView textviewMoney;
    @BindView(R.id.rl_firstbuy)
    RelativeLayout rlFirstbuy;


    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_member);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager is created with this fragment as its view, so member results come back
        // through onSuccessMember or onErrorResponse. It must exist before getMember, which uses
        // it right away.
        baseManager = new BaseManager<>(getContext(), this);
        getMember();
    }

    @Override
    public void onUpdateFragment(Bundle data) {
        super.onUpdateFragment(data);
        // Only an explicit true under ARG_RELOAD_USER_INFO triggers the restart; a missing key
        // defaults to false and leaves the screen alone.
        boolean reloadUserInfo = data.getBoolean("ARG_RELOAD_USER_INFO", false);
        if (reloadUserInfo) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP drops activities above an existing MainActivity. The finish call then
                // closes this host, so the user lands on a fresh main screen instead of returning
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onSuccessMember(MemberResponse memberResponse) {
        // Hides the indicator shown by getMember. An empty response leaves every view as it was.
        hideProgress();
        if (!ValidUtil.isEmpty(memberResponse)) {
            initData(memberResponse);
        }
    }

    @Override
    public void onErrorResponse(RetrofitError exceptionHandle) {
        // Only the indicator is cleared, so fields keep whatever the last successful load put in
        // them.
        hideProgress();
    }

    @OnClick({R.id.image_view_close, R.id.but_silvermember, R.id.but_senior, R.id.but_gold, R.id.but_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;

            // All three level buttons open the same package list. initData marks a reached level's
            // button unclickable, so only levels not yet reached should lead here.
            case R.id.but_silvermember:
            case R.id.but_senior:
            case R.id.but_gold:
                switchFragment(PackageBuyFragment.newInstance());
                break;
            // The bind dialog also appears while packageModel is null, which holds until initData
            // has stored a package. PayFragment is reached only when both a mobile number and a
            // package are present.
            case R.id.but_buy:
                // Buying needs a bound phone number; otherwise offer to bind one first
                if (ValidUtil.isEmpty(baseManager.getUserMobile()) || ValidUtil.isEmpty(packageModel)) {
                    // The positive button closes the dialog and opens SendSMSFragment in "bind"
                    // mode; the negative button only closes it.
                    showTwoButtonsDialog(getString(R.string.__t_bind_register_phone), getString(R.string.__t_memeber_1_day_alert_message), getString(R.string.__t_device_positive), getString(R.string.__t_device_nagetive), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissTwoButtonsDialog();
                            switchFragment(SendSMSFragment.newInstance("bind", ""));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissTwoButtonsDialog();
                        }
                    });
                } else {
                    switchFragment(PayFragment.newInstance(packageModel));
                }
                break;
        }
    }

    /**
     * Shows progress before the request so onSuccessMember or onErrorResponse can hide it. The
     * request carries the context and the stored login token.
     */
    public void getMember() {
        showProgress();
        baseManager.getMember(new MemberRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    public void initData(MemberResponse memberResponse) {
        // The language code selects the amounts returned by the response getters and decides which
        // badge artwork is used below.
        String lang = baseManager.getLanguageCode();

        // The total paid is shown as currency code, a space, and the comma-grouped sum.
        textViewAllAmount.setText(memberResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(memberResponse.getRealPurchaseSum(lang)));
        // The stored validity is read as seconds and multiplied by 1000 for the millisecond Date
        // constructor. An empty or non-positive value shows a dash instead.
        if (!ValidUtil.isEmpty(baseManager.getValidate()) && ParseUtil.parseInt(baseManager.getValidate()) > 0) {
            Date date = new Date(ParseUtil.parseLong(baseManager.getValidate()) * 1000);
            textViewExpireDate.setText(DateUtil.getDateStringServer(date));
        } else {
            textViewExpireDate.setText("-");
        }
        // Both requirement lines share one format string and differ only in the amount inserted:
        // the premium threshold here, gold on the next line.
        tvGetNormal2.setText(getContext().getString(R.string.__t_member_require2, memberResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(memberResponse.getPremiumNum(lang))));
        tvGetNormal3.setText(getContext().getString(R.string.__t_member_require2, memberResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(memberResponse.getGoldNum(lang))));

        // Each level button compares the purchase sum with that level's threshold. Example: sum
        // 150 with silver 100 makes this button a gray, unclickable "arrived"; with silver 200 it
        // becomes a blue, clickable "top up". If either value is empty the button keeps its layout
        // state.
        if (!ValidUtil.isEmpty(memberResponse.getPurchase_sum()) && !ValidUtil.isEmpty(memberResponse.getSilver_lvl())) {
            if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getSilver_lvl())) {
                butSilvermember.setText(getContext().getString(R.string.__t_memeber_arrived));
                butSilvermember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_gray));
                butSilvermember.setClickable(false);
            } else {
                butSilvermember.setText(getContext().getString(R.string.__t_memeber_topup_now));
                butSilvermember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_blue_dark));
                butSilvermember.setClickable(true);
            }
        }

        // Same rule against the premium threshold. With sum 150 and premium 500 this button stays
        // blue and clickable.
        if (!ValidUtil.isEmpty(memberResponse.getPurchase_sum()) && !ValidUtil.isEmpty(memberResponse.getPremium_lvl())) {
            if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getPremium_lvl())) {
                butSenior.setText(getContext().getString(R.string.__t_memeber_arrived));
                butSenior.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_gray));
                butSenior.setClickable(false);
            } else {
                butSenior.setText(getContext().getString(R.string.__t_memeber_topup_now));
                butSenior.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_blue_dark));
                butSenior.setClickable(true);
            }
        }

        // Same rule against the gold threshold, so several buttons can show "arrived" at once.
        if (!ValidUtil.isEmpty(memberResponse.getPurchase_sum()) && !ValidUtil.isEmpty(memberResponse.getGold_lvl())) {
            if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getGold_lvl())) {
                butGold.setText(getContext().getString(R.string.__t_memeber_arrived));
                butGold.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_gray));
                butGold.setClickable(false);
            } else {
                butGold.setText(getContext().getString(R.string.__t_memeber_topup_now));
                butGold.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_blue_dark));
                butGold.setClickable(true);
            }
        }

        // Show the badge only on the highest level reached
        if (!ValidUtil.isEmpty(memberResponse.getPurchase_sum())) {
            // Levels are tested gold first, then premium, then silver, and the first match wins.
            // Example: sum 600 with silver 100, premium 500 and gold 1000 fails gold and passes
            // premium, so only the senior badge is visible. If no level is reached, badge
            // visibility stays as it was.
            if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getGold_lvl())) {
                // Only the exact code "en" picks the English artwork; any other or empty code uses
                // the zh drawable. The same choice repeats for each level.
                if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
                    imageGoldmember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_en));
                } else {
                    imageGoldmember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_zh));
                }
                imageSilvermember.setVisibility(View.INVISIBLE);
                imageSeniormember.setVisibility(View.INVISIBLE);
                imageGoldmember.setVisibility(View.VISIBLE);
            } else if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getPremium_lvl())) {
                if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
                    imageSeniormember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_en));
                } else {
                    imageSeniormember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_zh));
                }
                imageSilvermember.setVisibility(View.INVISIBLE);
                imageSeniormember.setVisibility(View.VISIBLE);
                imageGoldmember.setVisibility(View.INVISIBLE);
            } else if (FormatterUtil.getValueWithDouble(memberResponse.getPurchase_sum()) >= FormatterUtil.getValueWithDouble(memberResponse.getSilver_lvl())) {
                if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
                    imageSilvermember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_en));
                } else {
                    imageSilvermember.setBackgroundDrawable(getContext().getDrawable(R.drawable.ic_member_ct_zh));
                }
                imageSilvermember.setVisibility(View.VISIBLE);
                imageSeniormember.setVisibility(View.INVISIBLE);
                imageGoldmember.setVisibility(View.INVISIBLE);
            }
        }


        // Stored before the trial check so the buy button can use it even when the first-buy
        // section is hidden.
        packageModel = memberResponse.getPackageModle();
        // A trial status of "1" hides the first-buy section. Any other value shows it and fills
        // the price text when a package is present.
        if (memberResponse.getTrial_status().equalsIgnoreCase("1")) {
            rlFirstbuy.setVisibility(View.INVISIBLE);
        } else {
            rlFirstbuy.setVisibility(View.VISIBLE);
            if (!ValidUtil.isEmpty(packageModel)) {
                packageModel.getCostDisplayCode(getContext());
                FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(lang));
                // The first-buy price is shown as currency code, a space, and the comma-grouped
                // display cost for the current language.
                textviewMoney.setText(packageModel.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(lang)));
            }
        }

        // This check runs last and sets the first-buy section's visibility again: GONE for that
        // status string, ignoring case, and VISIBLE otherwise. It replaces the trial-based choice
        // above, and only the price text from that block remains in effect.
        if (App.SYSTEM_STATUS.equalsIgnoreCase("android-ssdLh001")) {
            rlFirstbuy.setVisibility(View.GONE);
        } else {
            rlFirstbuy.setVisibility(View.VISIBLE);
        }
    }
}
