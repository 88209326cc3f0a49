/*
 * Runs a four-page card form in a non-swipeable pager: number, expiry, holder name, then CVV with
 * email and address. A single action button checks the current page before moving on. On the last
 * page it builds a Stripe card source and sends the source id to the backend, as a one-off payment
 * or as a subscription depending on the subscribe flag from that page. The manager reports back
 * through the SubmitPaymentView callbacks, which hide progress and show a success dialog whose
 * follow-up depends on the hosting activity. Next to the pager, a child container flips between
 * the card front and back when the CVV page is entered or left, and mShowingBack and the child
 * back stack track which face is shown.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.member.fragment.MemberFragment;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.modules.pay.adapter.ViewPagerAdapter;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.CardsubscriptionRequest;
import com.cyvomex.android.modules.pay.request.SubmitPaymentRequest;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.cyvomex.android.modules.pay.utils.CardExpireDateValidator;
import com.cyvomex.android.modules.pay.utils.CreditCardUtils;
import com.cyvomex.android.modules.pay.view.SubmitPaymentView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.NonSwipeableViewPager;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.net.URISyntaxException;
import java.util.Calendar;

public class StripePaymentFragment extends AppBaseFragment implements SubmitPaymentView, FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.button_action)
    Button btnAction;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager nonSwipeableViewPager;

    /**
     * The page fragments are created in setupViewPager, which runs from onBindData, and
     * onViewClicked reads their inputs.
     */
    private CCNumberFragment numberFragment;
    private CCValidityFragment validityFragment;
    private CCNameFragment nameFragment;
    /**
     * This is the last pager page. Besides the CVV it supplies the email, the address and the
     * subscribe flag, and its CVV field gets focus again after a Stripe error.
     */
    public CCSecureCodeFragment secureCodeFragment;
    /**
     * The card faces for child_fragment_container are created in onBindData and swapped by
     * switchCvvFragment.
     */
    public CardBackFragment cardBackFragment;

    public CardFrontFragment cardFrontFragment;

    private PackageModel packageModel;
    /**
     * Read from ARG_PAY_TYPE, and only the value 1 maps to the "card" type sent with a one-off
     * payment.
     */
    private int paymentType = -1;


    /**
     * The index of the CVV page, set from the adapter count in setupViewPager, so it is 3 with
     * four pages. The button text, the click handling and backClick all compare the current page
     * with it.
     */
    private int lastPageIndex = 0;
    /**
     * Set when the pager lands on the last page, so that stepping back one page flips the card to
     * the front only once.
     */
    boolean backTrack = false;

    /**
     * These argument keys must match the ones read in onGetBundleData.
     */
    public static StripePaymentFragment newInstance(PackageModel pm, int payType) {
        StripePaymentFragment fragment = new StripePaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_PAY_MODEL", pm);
        args.putInt("ARG_PAY_TYPE", payType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_stripe_payment);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
        paymentType = bundle.getInt("ARG_PAY_TYPE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On a fresh start the front face goes into the child container. After recreation the
        // child manager restores its own fragments, and only the flip state is rebuilt: a
        // non-empty back stack means the back face is showing.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, cardFrontFragment)
                    .commit();
        } else {
            mShowingBack = (getChildFragmentManager().getBackStackEntryCount() > 0);
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager gets this fragment, which implements SubmitPaymentView, as its callback
        // target.
        baseManager = new BaseManager<>(getContext(), this);
        cardBackFragment = new CardBackFragment();
        cardFrontFragment = new CardFrontFragment();
        // A limit of four pages on each side keeps all four page fragments alive, so their entered
        // values can still be read when submitting from the last page.
        nonSwipeableViewPager.setOffscreenPageLimit(4);
        nonSwipeableViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page labels the button with the submit text, and every other page uses
                // the next text.
                if (position == lastPageIndex) {
                    btnAction.setText(getText(R.string.__t_credit_card_submit));
                } else {
                    btnAction.setText(getText(R.string.__t_credit_card_next));
                }
                // Entering the last page flips the card to its back, and leaving it for the
                // previous page flips it back. With lastPageIndex 3, selecting page 3 flips the
                // card and sets backTrack. Selecting 2 afterwards flips again and clears the flag,
                // while reaching 2 from 1 does nothing.
                if (position == lastPageIndex) {
                    switchCvvFragment();
                    backTrack = true;
                } else if (position == lastPageIndex - 1 && backTrack) {
                    switchCvvFragment();
                    backTrack = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps mShowingBack in step with every change to the child back stack, so
        // switchCvvFragment knows which way to flip.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        setupViewPager(nonSwipeableViewPager);
    }

    /**
     * True while the back face is on the child back stack. switchCvvFragment pops it when this is
     * true and pushes it when false.
     */
    private boolean mShowingBack = false;

    @Override
    public void onBackStackChanged() {
        mShowingBack = (getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    @OnClick(R.id.button_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_action:
                int currentItem = nonSwipeableViewPager.getCurrentItem();
                // A page before the last only checks its own input and moves ahead one page if it
                // passes. Errors go to that page's message, and an empty string clears an earlier
                // message.
                if (currentItem < lastPageIndex) {
                    switch (currentItem) {
                        case 0:
                            if (ValidUtil.isEmpty(numberFragment.getCardNumber())) {
                                numberFragment.showErrorMessage(
                                        getContext().getString(R.string.__t_credit_card_number_empty)
                                );
                            } else if (cardFrontFragment.getCardTypeInt() == CreditCardUtils.NONE) {
                                numberFragment.showErrorMessage(
                                        getContext().getString(R.string.__t_credit_card_number_invalid)
                                );
                            } else {
                                numberFragment.showErrorMessage("");
                                nonSwipeableViewPager.setCurrentItem(currentItem + 1);
                            }
                            break;
                        case 1:
                            String validity = validityFragment.getValidity();
                            if (ValidUtil.isEmpty(validity)) {
                                validityFragment.showErrorMessage(
                                        getContext().getString(R.string.__t_credit_card_expire_date_empty)
                                );
                            } else {
                                // Fewer than five characters cannot fill the form that the
                                // substrings below expect, so "12/2" is rejected here before
                                // substring(3) is taken.
                                if (validity.length() < 5) {
                                    validityFragment.showErrorMessage(
                                            getContext().getString(R.string.__t_credit_card_expire_date_invalid)
                                    );
                                } else {
                                    // Validity is "MM/YY": month before the separator, year after it
                                    CardExpireDateValidator cardExpireDateValidator = new CardExpireDateValidator(Calendar.getInstance());
                                    // For "08/27" the validator receives "08" and "27", checked
                                    // against the current Calendar. substring(3) keeps everything
                                    // after the separator, so any extra characters become part of
                                    // the year.
                                    if (cardExpireDateValidator.isValid(validity.substring(0, 2), validity.substring(3))) {
                                        validityFragment.showErrorMessage("");
                                        nonSwipeableViewPager.setCurrentItem(currentItem + 1);
                                    } else {
                                        validityFragment.showErrorMessage(
                                                getContext().getString(R.string.__t_credit_card_expire_date_invalid)
                                        );
                                    }
                                }
                            }
                            break;
                        case 2:
                            if (ValidUtil.isEmpty(nameFragment.getName())) {
                                nameFragment.showErrorMessage(
                                        getContext().getString(R.string.__t_credit_card_holder_name_empty)
                                );
                            } else {
                                nameFragment.showErrorMessage("");
                                nonSwipeableViewPager.setCurrentItem(currentItem + 1);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // On the last page the checks run in order: CVV present, CVV at least three
                    // characters, email present, address present. Only the first check that fails
                    // shows an error.
                    String cvvNumber = secureCodeFragment.getCvvValue();
                    String emailValue = secureCodeFragment.getEmailValue();
                    String addressValue = secureCodeFragment.getAddressValue();
                    if (ValidUtil.isEmpty(cvvNumber)) {
                        secureCodeFragment.showErrorMessage(
                                getContext().getString(R.string.__t_credit_card_cvv_number_empty)
                        );
                    } else if (cvvNumber.length() < 3) {
                        secureCodeFragment.showErrorMessage(
                                getContext().getString(R.string.__t_credit_card_cvv_number_invalid)
                        );
                    } else if (ValidUtil.isEmpty(emailValue)) {
                        secureCodeFragment.showEmailErrorMessage(getContext().getString(R.string.__t_credit_card_email));
                    } else if (ValidUtil.isEmpty(addressValue)) {
                        secureCodeFragment.showAddressErrorMessage(getContext().getString(R.string.__t_credit_card_address));
                    } else {
                        // The pager advances only through the checks above, so ccValidity has at
                        // least five characters here and splits the same way as on the expiry
                        // page.
                        String ccNumber = numberFragment.getCardNumber();
                        String ccValidity = validityFragment.getValidity();
                        String ccExpMonth = ccValidity.substring(0, 2);
                        String ccExpYear = ccValidity.substring(3);
                        String ccName = nameFragment.getName();
                        boolean isSubscribe = secureCodeFragment.isSubscribe();
                        // The keyboard closes before the Stripe call, and the error paths open it
                        // again with showKeyboard.
                        hideKeyboard();
                        stripeCardChecking(ccNumber, ccExpMonth, ccExpYear, ccName, cvvNumber, isSubscribe, emailValue,addressValue);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onSuccess3DPayment(SubmitPaymentMethodResponse response) {
        // The response id is parsed as an intent URI and started as a browsable intent. Clearing
        // the component and selector and removing the URI permission grant flags lets the system
        // choose a browsable handler, and that handler is not granted URI access by these flags.
        Intent intent = null;
        try {
            intent = Intent.parseUri(response.getId(), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        } catch (URISyntaxException e) {
            // If the id is not a valid intent URI, progress is hidden and nothing is started.
            e.printStackTrace();
            hideProgress();
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onSuccessPayment(SubmitPaymentMethodResponse response) {
        hideProgress();

        // Logs the same event name as onSuccessSubscription.
        firebaseLogEvent("CHT_PAY_CARD");

        // The follow-up depends on the host activity. A SettingActivity that is not going to the
        // payment list returns to MenuFragment at once with ARG_RELOAD_USER_INFO. The other hosts
        // wait for the dialog button and then finish the activity or clear the stack back to
        // PackageBuyFragment or MemberFragment with the same flag. Any other host only has
        // progress hidden and the event logged.
        if (getActivity() instanceof SettingActivity) {
            if(!((SettingActivity)getActivity()).isToPaymentList()) {
                showOneButtonsDialog(
                        getContext().getString(R.string.__t_credit_card_payment_success)
                );
                Bundle sender = new Bundle();
                sender.putBoolean("ARG_RELOAD_USER_INFO", true);
                clearFragmentStack(MenuFragment.class, sender);
            } else {
                showOneButtonsDialog(
                        getContext().getString(R.string.__t_credit_card_payment_success),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dismissTwoButtonsDialog();
                                getActivity().finish();
                            }
                        }, false
                );
            }
        } else if (getActivity() instanceof PayActivity) {
            showOneButtonsDialog(
                    getContext().getString(R.string.__t_credit_card_payment_success),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(PackageBuyFragment.class, bundle);
                        }
                    }, false
            );
        } else if (getActivity() instanceof MemberActivity) {
            showOneButtonsDialog(
                    getContext().getString(R.string.__t_credit_card_payment_success),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(MemberFragment.class, bundle);
                        }
                    }, false
            );
        }
    }
    @Override
    public void onSuccessSubscription(CardsubscriptionResponse response) {
        // Follows the same host-dependent steps as onSuccessPayment, so the two must change
        // together to behave the same.
        hideProgress();
        firebaseLogEvent("CHT_PAY_CARD");
        if (getActivity() instanceof SettingActivity) {
            if(!((SettingActivity)getActivity()).isToPaymentList()) {
                showOneButtonsDialog(
                        getContext().getString(R.string.__t_credit_card_payment_success)
                );
                Bundle sender = new Bundle();
                sender.putBoolean("ARG_RELOAD_USER_INFO", true);
                clearFragmentStack(MenuFragment.class, sender);
            } else {
                showOneButtonsDialog(
                        getContext().getString(R.string.__t_credit_card_payment_success),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dismissTwoButtonsDialog();
                                getActivity().finish();
                            }
                        }, false
                );
            }
        } else if (getActivity() instanceof PayActivity) {
            showOneButtonsDialog(
                    getContext().getString(R.string.__t_credit_card_payment_success),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(PackageBuyFragment.class, bundle);
                        }
                    }, false
            );
        } else if (getActivity() instanceof MemberActivity) {
            showOneButtonsDialog(
                    getContext().getString(R.string.__t_credit_card_payment_success),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(MemberFragment.class, bundle);
                        }
                    }, false
            );
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Server errors open the keyboard again so the form can be corrected, and the error
        // message is shown as received.
        hideProgress();
        showKeyboard();
        showOneButtonsDialog(
                error.getMessage()
        );
    }

    /**
     * Sends a one-off payment with the Stripe source id as its source, and type stays empty unless
     * paymentType is 1. The package id and coupon come from packageModel, which is read from the
     * fragment arguments.
     */
    private void submitPaymentMethod(String stripeToken, String  userName, String  emailValue, String  addressValue) {
        showProgress();
        String type = "";
        if (paymentType == 1) {
            type = "card";
        }
        LogUtil.logInfo("stripeCardChecking", "paymentType - " + paymentType);
        baseManager.submitPayment3DPayment(
                new SubmitPaymentRequest.Builder()
                        .context(getContext())
                        .source(stripeToken)
                        .pid(packageModel.getId())
                        .type(type)
                        .coupon(packageModel.getCoupon())
                        .name(userName)
                        .email(emailValue)
                        .address(addressValue)
                        .token(baseManager.getLoginToken())
                        .build()
        );
    }

    /**
     * A subscription sends only the package id, the login token and the source id. The name, email
     * and address from the last page are not part of this request.
     */
    private void submitCardsubscriptionMethod(String stripeToken) {
        showProgress();
        baseManager.getCardsubscription(
                new CardsubscriptionRequest.Builder()
                .context(getContext())
                        .pid(packageModel.getId())
                        .token(baseManager.getLoginToken())
                        .stripeToken(stripeToken)
                        .build()
        );
    }

    /**
     * If the back face is showing, popping the back stack brings back the front, and
     * onBackStackChanged then clears mShowingBack. Otherwise the back face is added over the front
     * with flip animations and pushed on the back stack so a pop reverses it. mShowingBack is set
     * at once because the commit runs later and the listener only sees it after it runs.
     */
    private void switchCvvFragment() {
        if (mShowingBack) {
            getChildFragmentManager().popBackStack();
        } else {
            // Flip to the back.
            mShowingBack = true;

            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.card_flip_right_in,
                            R.anim.card_flip_right_out,
                            R.anim.card_flip_left_in,
                            R.anim.card_flip_left_out)
                    .add(R.id.child_fragment_container, cardBackFragment).addToBackStack(null).commit();

        }
    }

    /**
     * The order of addFragment sets the page indices that onViewClicked switches on. lastPageIndex is
     * set before setAdapter so that onPageSelected sees the final index.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        numberFragment = new CCNumberFragment();
        validityFragment = new CCValidityFragment();
        nameFragment = new CCNameFragment();
        // The last page's subscribe option is built from the package's isAllowSubs value.
        secureCodeFragment = CCSecureCodeFragment.newInstance(packageModel.isAllowSubs());
        adapter.addFragment(numberFragment);
        adapter.addFragment(validityFragment);
        adapter.addFragment(nameFragment);
        adapter.addFragment(secureCodeFragment);
        // With the four pages added above, getCount is 4 and lastPageIndex becomes 3.
        lastPageIndex = adapter.getCount() - 1;
        viewPager.setAdapter(adapter);
    }

    /**
     * Performs a tap on the action button, so validation and submission run the same way as for a
     * user's click.
     */
    public void nextClick(){
        btnAction.performClick();
    }

    @Override
    public void backToPreviousFragment() {
        backClick();
    }

    public void backClick() {
        int currentItem = nonSwipeableViewPager.getCurrentItem();
        // Leaving the last page also hides any progress indicator shown there. With four pages,
        // back goes from 3 to 2 and from 1 to 0, and on page 0 the base class handles it.
        if (currentItem >= lastPageIndex) {
            hideProgress();
            nonSwipeableViewPager.setCurrentItem(currentItem - 1);
        } else if (currentItem > 0) {
            nonSwipeableViewPager.setCurrentItem(currentItem - 1);
        } else {
            super.backToPreviousFragment();
        }
    }

    /**
     * Builds a Stripe card from the entered values. The expiry month and year are parsed to ints,
     * so "08" and "27" become 8 and 27.
     */
    private void stripeCardChecking(final String cardNumber, final String expMonth, final String expYear,
                                    final String name, final String securityCode, final boolean issubs, final String  emailValue, final String  addressValue) {
        showProgress();
        Card cardToSave = Card.create(
                cardNumber,
                ParseUtil.parseInt(expMonth),
                ParseUtil.parseInt(expYear),
                securityCode
        );
        String publishableKey = "YOUR_STRIPE_PUBLISHABLE_KEY";


        Stripe stripe = new Stripe(getContext(), publishableKey);
        SourceParams cardSourceParams = SourceParams.createCardParams(cardToSave);
        LogUtil.logInfo("stripeCardChecking", "stripeCardChecking");
        // createSource reports to this callback. Its result decides between a subscription and a
        // one-off payment using the subscribe flag captured when the button was pressed.
        stripe.createSource(cardSourceParams, new ApiResultCallback<Source>() {

            @Override
            public void onSuccess(Source result) {
                // send data to server.
                LogUtil.logInfo("stripeCardChecking", "on success -" +  result.getId());
                // A subscription passes only the source id, while a one-off payment also carries
                // the name, email and address.
                if(issubs){
                    submitCardsubscriptionMethod(result.getId());
                }else {
                    submitPaymentMethod(result.getId(),name, emailValue, addressValue);
                }
                LogUtil.logInfo("=====", issubs + "");
            }

            @Override
            public void onError(Exception e) {
                LogUtil.logInfo("stripeCardChecking", "on error");
                // A card that Stripe rejects sends the user back to the CVV field with Stripe's
                // message, and no server request is made.
                hideProgress();
                showKeyboard();

                secureCodeFragment.editTextCardCvv.requestFocus();
                showOneButtonsDialog(
                        e.getMessage()
                );
            }
        });
    }

}
