/*
 * Shows a support form where the user types a message and sends it together with their login
 * token, or sees an inline error if the message is empty. The close area and the contact button
 * both lead to onViewClicked, which ContactSupportFragment_ViewBinding wires up. onBindData has to
 * run before any send, because checking uses the baseManager created there. Results come back
 * through the ContactSupportView callbacks. On success the progress is hidden, a confirmation
 * dialog is shown and the screen returns to the previous fragment. On error the progress is hidden
 * and the error message is shown.
 */
package com.cyvomex.android.modules.support.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.support.request.ContactSupportRequest;
import com.cyvomex.android.modules.support.response.ContactSupportResponse;
import com.cyvomex.android.modules.support.view.ContactSupportView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class ContactSupportFragment extends AppBaseFragment implements ContactSupportView {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_content)
    AppCompatEditText editTextContent;
    @BindView(R.id.button_contact)
    AppCompatButton buttonContact;
    @BindView(R.id.text_view_error_customer_support)
    RegularFontTextView textViewErrorCustomerSupport;
    public ContactSupportFragment() {
    }

    public static ContactSupportFragment newInstance() {
        ContactSupportFragment fragment = new ContactSupportFragment();
        // Attaches an empty arguments Bundle; nothing in this class reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_contact_support);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Passes this fragment as the view, so results can come back through its
        // ContactSupportView callbacks.
        baseManager = new BaseManager<>(getContext(), this);
    }

    @Override
    public void onSuccessContact(ContactSupportResponse response) {
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_contact_support_success));
        backToPreviousFragment();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The typed text is left in place, so the user can send again without retyping.
        showOneButtonsDialog(error.getMessage());
    }

    /**
     * Both ids share one handler; the default branch ignores any other view.
     */
    @OnClick({R.id.relative_layout_close, R.id.button_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.button_contact:
                checking();
                break;
            default:
                break;
        }
    }


    private void checking() {
        // Only emptiness is checked, as ValidUtil.isEmpty defines it; there is no length limit.
        if (!ValidUtil.isEmpty(editTextContent.getText().toString())) {
            // Progress appears before the request, and each of the two callbacks hides it.
            showProgress();
            // Hides an error left from an earlier empty attempt; INVISIBLE keeps its layout space.
            textViewErrorCustomerSupport.setVisibility(View.INVISIBLE);
            // The typed text travels as "code", the request's only free field, with the sign-in.
            ContactSupportRequest contactSupportRequest= new ContactSupportRequest.Builder()
                    .context(getContext())
                    .token(baseManager.getLoginToken())
                    .code(editTextContent.getText().toString())
                    .build();
            baseManager.submitCustomerSupport(contactSupportRequest);

        } else {
            // No request is made, and the error stays shown until a non-empty send.
            textViewErrorCustomerSupport.setVisibility(View.VISIBLE);
        }
    }
}
