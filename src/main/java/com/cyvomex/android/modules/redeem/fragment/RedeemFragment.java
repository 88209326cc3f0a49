/*
 * Screen where the user types a redeem code and submits it. A click on the redeem button trims the
 * input. An empty value only reveals the error text. Otherwise progress is shown, the keyboard is
 * hidden, and a RedeemRequest built from the login token, the code and the context is sent through
 * baseManager. Results arrive through onSuccessPay, which shows a success dialog and leaves the
 * screen, and onErrorResponse, which shows the error's message. baseManager is assigned in
 * onBindData, so a redeem click relies on that having run first.
 */
package com.cyvomex.android.modules.redeem.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.redeem.request.RedeemRequest;
import com.cyvomex.android.modules.redeem.response.RedeemResponse;
import com.cyvomex.android.modules.redeem.view.RedeemView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;

public class RedeemFragment extends AppBaseFragment implements RedeemView {

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.button_redeem)
    AppCompatButton buttonRedeem;
    @BindView(R.id.text_view_error_redeem)
    RegularFontTextView textViewErrorRedeem;

    public RedeemFragment() {
    }

    public static RedeemFragment newInstance() {
        RedeemFragment fragment = new RedeemFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_redeem);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Starts with the error hidden, so it appears only after an empty submit.
        textViewErrorRedeem.setVisibility(View.INVISIBLE);
        // This fragment is passed to the manager as its view, and the manager is kept for the
        // redeem call in onViewClicked.
        baseManager = new BaseManager<>(getContext(), this);

    }

    @Override
    public void onSuccessPay(final RedeemResponse response) {
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_redeem_success));
        backToPreviousFragment();
    }


    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        showOneButtonsDialog(retrofitError.getMessage());
    }

    @OnClick({R.id.button_redeem, R.id.relative_layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.button_redeem:
                // The input is trimmed, so text made only of spaces, such as "   ", counts as
                // empty and shows the error instead of sending a request.
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    textViewErrorRedeem.setVisibility(View.INVISIBLE);
                    // Progress stays up until onSuccessPay or onErrorResponse hides it.
                    showProgress();
                    hideKeyboard();

                    baseManager.EnterRedeemCode(new RedeemRequest.Builder()
                            .token(baseManager.getLoginToken())
                            .code(content)
                            .context(getContext())
                            .build());
                } else {
                    textViewErrorRedeem.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
