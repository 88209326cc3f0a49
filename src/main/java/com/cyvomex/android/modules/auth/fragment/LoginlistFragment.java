/*
 * Lists the devices logged into the current account and lets the user force one off. onBindData
 * creates baseManager with this fragment as its view, builds the adapter with this device's name
 * and IMEI, and requests the first page; results come back through onSuccessLoginlist,
 * onSuccessForceLogout and onErrorResponse. A tapped item goes through onClickItem, which only
 * shows a message for the current device and otherwise asks for confirmation before
 * forceLogoutDevice. page holds the next page to request and decides whether a result replaces or
 * extends the list.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.adapter.LoginlistAdapter;
import com.cyvomex.android.modules.auth.model.MachineModel;
import com.cyvomex.android.modules.auth.request.ForcelogoutRequest;
import com.cyvomex.android.modules.auth.request.LoginlistRequest;
import com.cyvomex.android.modules.auth.response.ForcelogoutResponse;
import com.cyvomex.android.modules.auth.response.LoginlistResponse;
import com.cyvomex.android.modules.auth.view.LoginlistView;
import com.cyvomex.android.util.SystemUtil;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;

public class LoginlistFragment extends AppBaseFragment implements LoginlistView, LoginlistAdapter.OnClickListener {
  /**
   * The argument bundle is empty; the fragment needs no parameters.
   */
  public static LoginlistFragment newInstance() {
    LoginlistFragment fragment = new LoginlistFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @BindView(R.id.image_view_close)
  AppCompatImageView imageViewClose;
  @BindView(R.id.recycler_login_list)
  RecyclerView recyclerLoginList;
  @BindView(R.id.text_view_note)
  RegularFontTextView textViewNote;
  @BindView(R.id.relative_layout)
  RelativeLayout relativeLayout;

  private LoginlistAdapter loginlistAdapter;
  /**
   * Next page to request: reset to 1 on a first load and incremented after each successful list
   * response.
   */
  private int page = 1;

  @Override
  public void onSetupView() {
    super.onSetupView();

    setLayoutView(R.layout.fragment_login_list);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    // Must be created before getLoginList below, which sends every request through it; passing
    // this makes the responses arrive in this fragment's callbacks.
    baseManager = new BaseManager<>(getContext(), this);
    // The note is filled in now but stays hidden with the list container until the first list
    // response succeeds.
    textViewNote.setText(getContext().getString(R.string.__t_device_noted, getContext().getString(R.string.__t_appname)));
    textViewNote.setVisibility(View.GONE);
    relativeLayout.setVisibility(View.GONE);

    // Built as brand, colon, model, so brand B and model M give "B:M"; the adapter receives it
    // with the IMEI to recognise this device.
    String deviceName = SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel();
    String sn = SettingsUtil.getDeviceImei(getContext());

    loginlistAdapter = new LoginlistAdapter(getContext(), this, deviceName, sn);
    // A zero change duration stops the item-change animation from running when rows are updated.
    recyclerLoginList.getItemAnimator().setChangeDuration(0);
    recyclerLoginList.setFocusable(false);
    recyclerLoginList.setHasFixedSize(true);
    recyclerLoginList.setAdapter(loginlistAdapter);

    getLoginList(true);
  }

  @OnClick({
          R.id.relative_layout_close,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.relative_layout_close:
        onBackPressed();
        break;
    }
  }


  @Override
  public void onSuccessLoginlist(LoginlistResponse response) {
    // A successful response reveals the note and container hidden in onBindData and clears
    // isLoading.
    textViewNote.setVisibility(View.VISIBLE);
    hideProgress();
    relativeLayout.setVisibility(View.VISIBLE);
    isLoading = false;
    // Page 1 replaces the adapter's list and later pages append; after the first response page
    // becomes 2.
    if (page == 1) {
      loginlistAdapter.setList(response.getLoginList());
    } else {
      loginlistAdapter.loadMoreData(response.getLoginList());
    }
    page++;
    chkAdapterIsEmpty();
  }

  @Override
  public void onSuccessForceLogout(ForcelogoutResponse response, int position) {
    hideProgress();
    loginlistAdapter.removeItem(position);
  }

  @Override
  public void onErrorResponse(RetrofitError retrofitError) {
    hideProgress();

    // Errors are told apart by request path: a failed list load shows the exception layout, whose
    // retry reloads from page 1, while any other failure shows a one-button dialog.
    if (retrofitError.getUrl().equalsIgnoreCase("/user/loginlist")) {
      showExceptionLayout(retrofitError.getMessage());
    } else if (retrofitError.getUrl().equalsIgnoreCase("/user/forcelogout")) {
      showOneButtonsDialog(retrofitError.getMessage());
    } else {
      showOneButtonsDialog(retrofitError.getMessage());
    }
  }

  @Override
  public void onClickButtonRetry(Object obj) {
    super.onClickButtonRetry(obj);
    getLoginList(true);
  }

  @Override
  public void onClickItem(MachineModel model, int position) {
    String deviceName;
    // The label shown in the dialog falls back to the IMEI when the model has no device name.
    if (!ValidUtil.isEmpty(model.getDeviceName())) {
      deviceName = model.getDeviceName();
    } else {
      deviceName = model.getImei();
    }
    String logoutimei;
    // With no IMEI the placeholder "-" is compared below instead.
    if (!ValidUtil.isEmpty(model.getImei())) {
      logoutimei = model.getImei();
    } else {
      logoutimei = "-";
    }

    String sn = SettingsUtil.getDeviceImei(getContext());      //用来判断是否本机退出
    String deviceNamemy = SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel();

    // The row counts as this device when its IMEI, or its label (which may be the IMEI fallback),
    // equals this device's IMEI ignoring case; then only a message is shown and no request is
    // sent.
    if (logoutimei.equalsIgnoreCase(sn) || (deviceName != null && deviceName.equalsIgnoreCase(sn))) {
      //本机
      showOneButtonsDialog(getContext().getString(R.string.__t_device_to_setting_logout));

    } else {
      //其他设备

      final MachineModel finalModel = model;
      // Copied into finals so the anonymous confirm listener can use them.
      final int finalPosition = position;

      showTwoButtonsDialog(
              getString(R.string.__t_device_confirmation),
              getString(R.string.__t_device_message, deviceName),
              getString(R.string.__t_device_positive),
              getString(R.string.__t_device_nagetive),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The dialog is dismissed before the request so the progress indicator shown by
                  // forceLogoutDevice is not covered.
                  dismissTwoButtonsDialog();
                  forceLogoutDevice(finalModel, finalPosition);
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dismissTwoButtonsDialog();
                }
              }
      );
    }
  }

  @Override
  public void retryItems() {

  }

  @Override
  public void loadMoreItems() {

  }

  /**
   * A first load resets page, hides any exception layout and shows full-screen progress; otherwise
   * only a loading row is added to the adapter. The token is empty when no user is logged in.
   */
  public void getLoginList(boolean isFirstLoad) {
    if (isFirstLoad) {
      page = 1;
      hideExceptionLayout();
      showProgress();
    } else {
      loginlistAdapter.setLoadingItemView();
    }
    baseManager.loginList(new LoginlistRequest.Builder()
            .context(getAppContext())
            .token(baseManager.isUserLogin() ? baseManager.getLoginToken() : "")
            .username(baseManager.getUserName())
            .build());
  }

  /**
   * position is passed through to onSuccessForceLogout so the same row is removed; the model's raw
   * IMEI and name are sent, not the "-" or IMEI fallbacks used for display.
   */
  public void forceLogoutDevice(MachineModel model, int position) {
    showProgress();
    baseManager.forceLogout(new ForcelogoutRequest.Builder()
            .context(getAppContext())
            .username(baseManager.getUserName())
            .logout_imei(model.getImei())
            .logout_device(model.getDeviceName())
            .build(), position);
  }

  /**
   * Runs after every successful list load, showing the empty-state layout when the adapter has no
   * items and hiding it otherwise.
   */
  private void chkAdapterIsEmpty() {
    if (loginlistAdapter.isEmpty()) {
      showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
    } else {
      hideExceptionLayout();
    }
  }
}
