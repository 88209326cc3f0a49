/*
 * Shows a pull-to-refresh list of purchasable packages and leads to payment or order history.
 * onBindData builds the BaseManager and the adapter, sets up the RecyclerView and refresh gesture,
 * then requests the list; results come back through the PackageBuyView callbacks onSuccessPackage
 * and onErrorResponse, which stop the spinners and either fill the adapter or show an error. The
 * bound view fields must already be set when onBindData runs, because it uses them directly, and
 * the adapter and manager exist only after that call. Tapping buy on a row opens PayFragment for
 * that package.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.pay.adapter.PackageListAdapter;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.PackageBuyRequest;
import com.cyvomex.android.modules.pay.response.PackageBuyResponse;
import com.cyvomex.android.modules.pay.view.PackageBuyView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

/**
 * The Class PackageBuyFragment.
 */
public class PackageBuyFragment extends AppBaseFragment implements PackageBuyView, PackageListAdapter.OnClickListener {
  
  /** The image view close. */
  @BindView(R.id.image_view_close)
  AppCompatImageView imageViewClose;

  /** The linear layout vpn connection. */
  @BindView(R.id.linear_layout_vpn_connection)
  RelativeLayout linearLayoutVpnConnection;

  /** The recycler view package list. */
  @BindView(R.id.recycler_view_package_list)
  RecyclerView recyclerViewPackageList;

  /** The pull refresh layout. */
  @BindView(R.id.pull_refresh)
  PullRefreshLayout pullRefreshLayout;

  /**
   * Null until onBindData, so the scroll callback and getPackageList depend on that method having
   * run.
   */
  private PackageListAdapter packageListAdapter;

  /**
   * New instance.
   *
   * @return the package buy fragment
   */
  public static PackageBuyFragment newInstance() {
    // An empty Bundle is still attached, so getArguments returns a non-null value.
    PackageBuyFragment fragment = new PackageBuyFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onSetupView() {
    super.onSetupView();
    setLayoutView(R.layout.fragment_packagebuy);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    // The inherited manager gets this fragment as its view, which is how list results reach the
    // callbacks below.
    baseManager = new BaseManager<>(getContext(), this);

    packageListAdapter = new PackageListAdapter(getContext(), this, baseManager.getLanguageCode());

    // A zero change duration turns off the change animation, so rows updated in place do not
    // cross-fade.
    recyclerViewPackageList.getItemAnimator().setChangeDuration(0);
    recyclerViewPackageList.setFocusable(false);
    // Fixed size tells RecyclerView that adapter content changes do not alter its own dimensions,
    // saving a relayout.
    recyclerViewPackageList.setHasFixedSize(true);
    recyclerViewPackageList.setAdapter(packageListAdapter);
    recyclerViewPackageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Let the adapter react to the new scroll position after layout
        recyclerView.post(new Runnable() {
          @Override
          public void run() {
            packageListAdapter.scrollItem(recyclerView.getLayoutManager());
          }
        });
      }
    });

    pullRefreshLayout.setDeChild(recyclerViewPackageList);
    pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        hideKeyboard();
        pullRefreshLayout.setRefreshing(true);
        // Passing true swaps any exception layout for the full progress indicator.
        getPackageList(true);
      }
    });

    // Initial load as soon as the views are ready.
    getPackageList(true);
  }

  @Override
  public void onUpdateFragment(Bundle data) {
    super.onUpdateFragment(data);
    // Only an update bundle with this flag set to true restarts MainActivity; CLEAR_TOP removes
    // activities above an existing MainActivity, and the current activity is finished afterwards.
    if (data.getBoolean("ARG_RELOAD_USER_INFO", false)) {
      Activity activity = getActivity();
      // A detached fragment has no activity, so the restart is skipped.
      if (activity != null) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity.finish();
      }
    }
  }

  /**
   * On view clicked.
   *
   * @param view the view
   */
  @OnClick({R.id.relative_layout_close, R.id.button_myorder})
  public void onViewClicked(View view) {
    // Both bound click targets share this handler and are told apart by view id.
    switch (view.getId()) {
      case R.id.button_myorder:
        switchFragment(PayHistoryFragment.newInstance());
        break;
      case R.id.relative_layout_close:
        onBackPressed();
        break;
    }
  }

  @Override
  public void onClickBuyButton(PackageModel packageModel, int position) {
    // PayFragment receives PackageModel.copy of the row's model, not the adapter's own instance.
    switchFragment(PayFragment.newInstance(PackageModel.copy(packageModel)));
  }

  @Override
  public void onSuccessPackage(PackageBuyResponse packageBuyResponse) {
    hideProgress();
    recyclerViewPackageList.setVisibility(View.VISIBLE);
    pullRefreshLayout.setRefreshing(false);
    // The list is checked for emptiness after every successful load, so an empty response shows
    // the empty state instead of a blank list.
    packageListAdapter.setList(packageBuyResponse.getPackageModels());
    chkAdapterIsEmpty();
  }

  @Override
  public void onErrorResponse(RetrofitError retrofitError) {
    hideProgress();
    pullRefreshLayout.setRefreshing(false);
    recyclerViewPackageList.setVisibility(View.GONE);

    // A failed list request replaces the screen with the exception layout, from which
    // onClickButtonRetry reloads; failures from any other URL get a one-button dialog.
    if (retrofitError.getUrl().equalsIgnoreCase("/pay/packagelist")) {
      showExceptionLayout(retrofitError.getMessage());
    }
    else {
      showOneButtonsDialog(retrofitError.getMessage());
    }
  }

  @Override
  public void onClickButtonRetry(Object object) {
    super.onClickButtonRetry(object);
    getPackageList(true);
  }

  /**
   * Gets the package list.
   *
   * @param showLoader the show loader
   */
  private void getPackageList(boolean showLoader) {
    // true hides the exception layout and shows the progress indicator; false shows a loading row
    // inside the adapter instead.
    if (showLoader) {
      hideExceptionLayout();
      showProgress();
    } else {
      packageListAdapter.setLoadingItemView();
    }
    // The request carries the stored login token.
    baseManager.packageList(new PackageBuyRequest.Builder()
        .context(getContext())
        .token(baseManager.getLoginToken())
        .build());
  }

  /**
   * Chk adapter is empty.
   */
  private void chkAdapterIsEmpty() {
    // An empty adapter shows the empty-state icon and no-result text.
    if (packageListAdapter.isEmpty()) {
      showExceptionLayout(R.drawable.ic_empty,
          R.string.__t_global_text_no_result_shows, true);
    } else {
      hideExceptionLayout();
    }
  }
}
