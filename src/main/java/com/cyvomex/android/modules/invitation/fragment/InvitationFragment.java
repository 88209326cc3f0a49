/*
 * Shows the user's invite code and opens a share sheet for the invite link. onBindData creates a
 * BaseManager and writes its invite code into the text view; the inherited baseManager field is
 * then read by each later share action. Tapping the invitation area builds a BottomFragment with
 * the invite URL and an empty type. The sheet's callbacks either copy the URL to the clipboard or
 * open a system chooser, and a missing-app message is shown in a one-button dialog.
 */
package com.cyvomex.android.modules.invitation.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.invitation.view.BottomViewClickListener;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * <p>
 * Fragment for Showing invitation page.
 */
public class InvitationFragment extends AppBaseFragment {


    @BindView(R.id.text_view_invite_code)
    RegularFontTextView textViewInviteCode;

    public InvitationFragment() {
    }

    /**
     * Method for get instance for {@link InvitationFragment}.
     *
     * @return this instance or {@link InvitationFragment}.
     */
    public static InvitationFragment newInstance() {
        InvitationFragment fragment = new InvitationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method for on setup toolbar.
     */
    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    /**
     * Method for on setup view.
     */
    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_invitation);
    }

    /**
     * Method on bind data.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        // Assigns the inherited baseManager that showShareDialog, copyMethod and showDialog later
        // read for the invite URL.
        baseManager = new BaseManager<>(getContext());
        textViewInviteCode.setText(baseManager.getUserInviteCode());
    }

    /**
     * Both layouts are routed here through the generated binding, which debounces rapid repeated
     * taps.
     */
    @OnClick({R.id.relative_layout_close, R.id.relative_layout_invitation})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;

            case R.id.relative_layout_invitation:

                showShareDialog();

                break;
        }
    }

    private void showShareDialog() {
        // Passes an empty type, so BottomFragment's extra entries depend on ValidUtil treating it
        // as empty.
        BottomFragment bottomFragment = BottomFragment.getInstance(getContext(), baseManager.getUserInviteUrl(), "", new BottomViewClickListener() {
            @Override
            public void onBottomClickShowToast(String message) {
                showOneButtonsDialog(message);
            }

            @Override
            public void onBottomClickCopy() {
                copyMethod();

            }

            @Override
            public void onBottomClickOther() {
                showDialog();

            }

            // Needs no handling, because BottomFragment starts the app share itself after this
            // callback.
            @Override
            public void onBottomClickitem(String share_type) {

            }
        });

        // Both tapping outside the sheet and pressing back close it.
        bottomFragment.setCanceledOnTouchOutside(true);
        bottomFragment.setCancelable(true);
        bottomFragment.show();
    }

    private void copyMethod() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description for the clip; the invite URL is the copied text.
        ClipData clipData = ClipData.newPlainText("label", baseManager.getUserInviteUrl());
        clipboardManager.setPrimaryClip(clipData);
        displayToast(getContext().getString(R.string.__t_invitation_copy));
    }

    private void showDialog() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, baseManager.getUserInviteUrl());
        // No package is set here, unlike the app entries, so the chooser lists every app that
        // accepts plain text.
        getContext().startActivity(Intent.createChooser(shareIntent, getContext().getString(R.string.__t_invitation_share_to)));
    }
}
