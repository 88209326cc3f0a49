/*
 * Home screen that shows login or guest controls, a country list from the response passed in its
 * arguments, and a connect button whose label follows the stored validation and connection state.
 * onBindData creates baseManager, sets up the list and fills it. checkConnectionText runs again on
 * load, on resume and after a token refresh. Clicks switch to other fragments or, through
 * checkConnection, lead to payment, registration or the activity's port lookup. Country taps and
 * back presses go to MainActivity when it is the host.
 */
package com.cyvomex.android.modules.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.favorite.fragment.MyFavoriteListFragment;
import com.cyvomex.android.modules.history.fragment.HistoryListFragment;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.adapter.NationalVpnAdapter;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.cyvomex.android.modules.main.request.RefreshTokenRequest;
import com.cyvomex.android.modules.main.response.GetAllNationalVPNResponse;
import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.cyvomex.android.modules.main.view.RefreshTokenView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

/**
 * The type Main fragment.
 */
public class MainFragment extends AppBaseFragment implements RefreshTokenView, NationalVpnAdapter.OnClickListener {
    /**
     * The Linear layout login.
     */
    @BindView(R.id.linear_layout_login)
    LinearLayout linearLayoutLogin;
    /**
     * The Linear layout skip login.
     */
    @BindView(R.id.linear_layout_skip_login)
    LinearLayout linearLayoutSkipLogin;

    /**
     * The Recycler view vpn list.
     */
    @BindView(R.id.recycler_view_vpn_list)
    RecyclerView recyclerViewVpnList;
    /**
     * The Button choose one vpn.
     */
    @BindView(R.id.button_choose_one_vpn)
    AppCompatButton buttonChooseOneVpn;


    private NationalVpnAdapter nationalVpnAdapter;

    /**
     * Read from the arguments bundle in onGetBundleData; it can be null when no response was
     * stored.
     */
    private GetAllNationalVPNResponse getAllNationalVPNResponse;

    /**
     * Instantiates a new Main fragment.
     */
    public MainFragment() {

    }

    /**
     * New instance main fragment.
     *
     * @param getAllNationalVPNResponse the national VPN list response
     * @return the main fragment
     */
    public static MainFragment newInstance(GetAllNationalVPNResponse getAllNationalVPNResponse) {
        MainFragment fragment = new MainFragment();
        final Bundle bundle = new Bundle();
        // This key must match the one read in onGetBundleData.
        bundle.putParcelable("ARG_NATIONAL_VPN_LIST", getAllNationalVPNResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateToolbar(Toolbar toolbar) {
        super.onCreateToolbar(toolbar);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        getAllNationalVPNResponse = bundle.getParcelable("ARG_NATIONAL_VPN_LIST");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_main);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The fragment is passed in alongside the context; it implements RefreshTokenView, whose
        // callbacks appear below.
        baseManager = new BaseManager<>(getContext(), this);

        // Login state picks exactly one of the two header layouts to show.
        if (baseManager.isUserLogin()) {
            linearLayoutLogin.setVisibility(View.VISIBLE);
            linearLayoutSkipLogin.setVisibility(View.GONE);
        } else {
            linearLayoutLogin.setVisibility(View.GONE);
            linearLayoutSkipLogin.setVisibility(View.VISIBLE);
        }

        nationalVpnAdapter = new NationalVpnAdapter(getContext(), MainFragment.this);
        recyclerViewVpnList.setFocusable(false);
        recyclerViewVpnList.setNestedScrollingEnabled(false);
        recyclerViewVpnList.setHasFixedSize(true);
        recyclerViewVpnList.setAdapter(nationalVpnAdapter);
        recyclerViewVpnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers scrollItem until after the current scroll callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        nationalVpnAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        // Only a non-empty response fills the list; otherwise it stays empty until
        // onSuccessGetAllNationalVPN is called.
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            onSuccessGetAllNationalVPN(getAllNationalVPNResponse);
        }

        checkConnectionText();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        checkConnectionText();
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @OnClick({R.id.button_choose_one_vpn, R.id.button_intelligent_model, R.id.relative_layout_favorite, R.id.relative_layout_history, R.id.button_login, R.id.button_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_intelligent_model:
                switchToProxyFragment();
                break;
            case R.id.relative_layout_favorite:
                switchFragment(MyFavoriteListFragment.newInstance());
                break;
            case R.id.relative_layout_history:
                switchFragment(HistoryListFragment.newInstance());
                break;
            case R.id.button_choose_one_vpn:
                checkConnection();
                break;
            case R.id.button_login:
                switchToLoginFragment(getActivity());
                break;
            case R.id.button_register:
                switchToRegisterFragment(getActivity());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If MainActivity's bottom sheet is full screen, back moves the fragment to the bottom
        // instead of leaving; any other host gets the default behavior.
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).isBottomSheetBehaviorFullScreen()) {
                ((MainActivity) getActivity()).moveFragmentToBottom();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button label only when this fragment is the one currently shown.
        if (getCurrentFragment() instanceof MainFragment) {
            checkConnectionText();
        }
    }

    @Override
    public void onUpdateFragment(Bundle bundle) {
        super.onUpdateFragment(bundle);
    }

    /**
     * Check connection.
     */
    public void checkConnection() {
        // A logged-in user with neither validation flag goes to payment, and one with either flag
        // has MainActivity fetch its default port; a logged-out user goes to registration.
        if (baseManager.isUserLogin()) {
            if (!baseManager.getValidateWithChecking() && !baseManager.getGameValidateWithChecking()) {
                switchToPayFragment();
            } else {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).getDefaultPort();
                }
            }
        } else {
            switchToRegisterFragment(getActivity());
        }
    }

    /**
     * Refresh token.
     */
    public void refreshToken() {
        // Sends the stored refresh token through baseManager.
        baseManager.refreshToken(new RefreshTokenRequest.Builder()
                .refreshToken(baseManager.getRefreshToken())
                .context(getContext())
                .build()
        );
    }

    @Override
    public void onSuccessRefersToken(RefreshTokenResponse responses) {
        checkConnectionText();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Errors from the token refresh endpoint are dropped without a dialog; any other error
        // message is shown.
        if (!error.getUrl().equalsIgnoreCase("/user/refreshtoken")) {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickVpnModel(NationalVPNModel model, int position) {
        LogUtil.logInfo("MainFragment", "onClickVpnModel-" + model.getNationName());
        // Forwarded to MainActivity only; in any other host the tap is just logged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkSelectedNational(model);
        }
    }

    /**
     * On success get all national vpn.
     *
     * @param response the response
     */
    public void onSuccessGetAllNationalVPN(GetAllNationalVPNResponse response) {
        // Replaces the adapter's rows with the response's country list.
        nationalVpnAdapter.setList(response.getNationalVPNModelList());
    }

    /**
     * Set connecting text.
     *
     * @param text the text
     */
    public void setConnectingText(String text) {
        // The button can be null when views are not bound, in which case the label is skipped.
        if (buttonChooseOneVpn != null) {
            buttonChooseOneVpn.setText(text);
            // The background follows a case-insensitive match against the resource strings: the
            // connect text gives blue-dark, the disconnect text gives gray, and any other text
            // keeps the current background.
            if (text.equalsIgnoreCase(getContext().getString(R.string.__t_home_vpn_history_connect))) {
                buttonChooseOneVpn.setBackgroundResource(R.drawable.ripple_bg_rounded_blue_dark);
            } else if (text.equalsIgnoreCase(getContext().getString(R.string.__t_home_disconnect))) {
                buttonChooseOneVpn.setBackgroundResource(R.drawable.ripple_bg_rounded_gray);
            }
        }
    }

    /**
     * Switch National Child fragment.
     *
     * @param model                 the national VPN model
     * @param position              the position
     * @param nationalChildVPNModel the national child VPN model
     */
    public void switchFragmentNationNalChild(NationalVPNModel model, int position, NationalChildVPNModel nationalChildVPNModel) {
        // Default when no child model is given, otherwise the child's country code; it is only
        // logged, not passed on.
        String beforeName = "-";
        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
            beforeName = nationalChildVPNModel.getCountryCode();
        }
        LogUtil.logInfo("MainFragment", "onClickVpnModel33-" + model.getNationName());
        LogUtil.logInfo("MainFragment", "onClickVpnModel33-" + beforeName);
        switchFragment(NationalChildVPNFragment.newInstance(model, position, nationalChildVPNModel));
    }

    private void checkConnectionText() {
        // With either validation flag the label reads disconnect when connected and connect
        // otherwise; with neither, it asks to choose a VPN. E.g. validated and connected gives the
        // disconnect text and so a gray background.
        if (baseManager.getValidateWithChecking() || baseManager.getGameValidateWithChecking()) {
            setConnectingText(baseManager.isConnect() ? getContext().getString(R.string.__t_home_disconnect) : getContext().getString(R.string.__t_home_vpn_history_connect));
        } else {
            setConnectingText(getContext().getString(R.string.__t_home_choose_one_vpn));
        }
    }
}
