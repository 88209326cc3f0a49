/*
 * Screen for choosing between automatic DNS and a manually entered server. On bind it reads the
 * saved flag and address from a BaseManager and copies the flag into isDefault. The automatic and
 * manual rows only change isDefault and the visible views, and nothing is stored until the storage
 * button runs setDns. Saving shows a one-button dialog and returns to the previous fragment,
 * unless the manual field is empty.
 */
package com.cyvomex.android.modules.dns.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class DnsFragment extends AppBaseFragment {

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;

    @BindView(R.id.text_view_storage)
    RegularFontTextView textViewStorage;

    @BindView(R.id.image_view_automatic)
    AppCompatImageView imageViewAutomatic;

    @BindView(R.id.relative_layout_automatic)
    RelativeLayout relativeLayoutAutomatic;

    @BindView(R.id.image_view_manual)
    AppCompatImageView imageViewManual;

    @BindView(R.id.relative_layout_manual)
    RelativeLayout relativeLayoutManual;

    @BindView(R.id.edit_text_server)
    AppCompatEditText editTextServer;

    @BindView(R.id.linear_server)
    LinearLayout linearServer;

    @BindView(R.id.text_view_error_dns)
    RegularFontTextView textViewErrorDns;

    /**
     * True for automatic, false for manual. It is loaded in reload, changed by row clicks and
     * stored only by setDns.
     */
    private boolean isDefault;

    public DnsFragment() {
    }

    public static DnsFragment newInstance() {
        DnsFragment fragment = new DnsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_dns);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager is not declared here. It has to be assigned before reload and getDnsPort
        // read from it.
        baseManager = new BaseManager<>(getContext());
        reload();
        reloadBottomView();
        // After an automatic save this field shows 8.8.8.8.
        editTextServer.setText(baseManager.getDnsPort());
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_storage, R.id.relative_layout_automatic, R.id.relative_layout_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.relative_layout_automatic:
                isDefault = true;
                // Switching to automatic hides any empty-field error. Switching to manual leaves
                // the error as it was.
                textViewErrorDns.setVisibility(View.INVISIBLE);
                reloadBottomView();
                break;
            case R.id.relative_layout_manual:
                isDefault = false;
                reloadBottomView();
                break;
            case R.id.text_view_storage:
                setDns();
                break;
            default:
                break;
        }
    }

    private void setDns() {
        if (isDefault) {
            baseManager.setDnsPort("8.8.8.8");
            baseManager.setDefaultDns(true);
            showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
            backToPreviousFragment();
        } else {
            String dns = String.valueOf(editTextServer.getText().toString().trim());
            if (!ValidUtil.isEmpty(dns)) {
                textViewErrorDns.setVisibility(View.INVISIBLE);
                baseManager.setDefaultDns(false);
                baseManager.setDnsPort(dns);
                showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
                backToPreviousFragment();
            } else {
                textViewErrorDns.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets isDefault from the stored flag and places the check icon. reloadBottomView repeats the
     * icon update and also sets the server row.
     */
    private void reload() {
        isDefault = baseManager.getDefaultDns();
        if (isDefault) {
            imageViewAutomatic.setVisibility(View.VISIBLE);
            imageViewManual.setVisibility(View.INVISIBLE);
        } else {
            imageViewAutomatic.setVisibility(View.INVISIBLE);
            imageViewManual.setVisibility(View.VISIBLE);
        }
    }

    private void reloadBottomView() {
        if (isDefault) {
            // INVISIBLE keeps the server row's space, so the layout does not shift when the mode
            // changes.
            linearServer.setVisibility(View.INVISIBLE);
            imageViewAutomatic.setVisibility(View.VISIBLE);
            imageViewManual.setVisibility(View.INVISIBLE);
        } else {
            linearServer.setVisibility(View.VISIBLE);
            imageViewAutomatic.setVisibility(View.INVISIBLE);
            imageViewManual.setVisibility(View.VISIBLE);
        }
    }

}
