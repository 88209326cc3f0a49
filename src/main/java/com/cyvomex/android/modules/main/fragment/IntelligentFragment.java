/*
 * Shows the device's launcher apps as a checklist of per-app flags and saves the unticked ones.
 * onBindData first probes the network interfaces for a running VPN and builds the adapter.
 * loadData then queries launcher activities on a worker and marks each app from the unselected
 * list saved in baseManager. A tap toggles one row, the select-all box reloads every row, and the
 * storage text writes the adapter's unselected names back through baseManager. While a VPN is
 * detected, the storage text is grayed, select-all is disabled and saving is ignored.
 */
package com.cyvomex.android.modules.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.adapter.IntelligentListAdapter;
import com.cyvomex.android.modules.main.model.IntelligentlistModel;
import com.cyvomex.android.util.ExceptionLoggers;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type Intelligent fragment.
 */
public class IntelligentFragment extends AppBaseFragment implements IntelligentListAdapter.OnClickListener {

    /**
     * The Recycler ap list.
     */
    @BindView(R.id.recycler_app_list)
    RecyclerView recyclerApList;
    /**
     * The Check box select all.
     */
    @BindView(R.id.checkbox_select_all)
    CheckBox checkBoxSelectAll;
    /**
     * The Regular font text view.
     */
    @BindView(R.id.text_view_storage)
    RegularFontTextView regularFontTextView;

    /**
     * Result of vpnIsConnect, taken once in onBindData and not refreshed later, so the screen
     * keeps the state seen at bind time.
     */
    boolean isVpnConnect ;

    /**
     * Instantiates a new Intelligent fragment.
     */
    public IntelligentFragment() {
    }

    /**
     * New instance intelligent fragment.
     *
     * @return the intelligent fragment
     */
    public static IntelligentFragment newInstance() {
        IntelligentFragment fragment = new IntelligentFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private IntelligentListAdapter otherappListAdapter;

    /**
     * Reused list: each successful load clears and refills it before handing it to the adapter.
     */
    List<IntelligentlistModel> appData = new ArrayList<>();

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_intelligent_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must exist before loadData below, which reads the saved unselected apps from it.
        baseManager = new BaseManager<>(getContext());

        // Taken before the adapter is built because the adapter receives it as a constructor
        // argument.
        isVpnConnect = vpnIsConnect();

        otherappListAdapter = new IntelligentListAdapter(getContext(), IntelligentFragment.this,isVpnConnect);
        // A zero change duration makes a toggled row redraw at once instead of cross-fading.
        recyclerApList.getItemAnimator().setChangeDuration(0);
        recyclerApList.setFocusable(false);
        recyclerApList.setHasFixedSize(true);
        recyclerApList.setNestedScrollingEnabled(false);
        recyclerApList.setAdapter(otherappListAdapter);

        loadData();

        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The new checked state goes to the adapter, which reloads the whole list with it.
                otherappListAdapter.reloadList(isChecked);
            }
        });

        // When connected, a dialog is shown and the storage text is grayed; with the disabled
        // select-all and the check in onViewClicked, this keeps choices from being saved while a
        // VPN is up.
        if(isVpnConnect){
            showOneButtonsDialog(getString(R.string.__t_settings_message,getString(R.string.__t_appname)));
            regularFontTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_app_gray2));
        }else {
            regularFontTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_app_blue_dark));
        }
        checkBoxSelectAll.setEnabled(!isVpnConnect);
    }

    @Override
    public void onClickButtonRetry(Object v) {
        super.onClickButtonRetry(v);
        // Retry from the exception layout shown by loadData or chkAdapterIsEmpty reruns the whole
        // query.
        loadData();
    }

    @Override
    public void onClickItem(IntelligentlistModel app, int position) {
        if (!ValidUtil.isEmpty(app)) {
            // Taps are dropped while the list is scrolling or mid-layout, so the row changes only
            // when RecyclerView can take an item update.
            if (recyclerApList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerApList.isComputingLayout()) {
                // Flips only this app's tunnel flag; reloadItem redraws that single row.
                app.setRoutedThroughTunnel(!app.isRoutedThroughTunnel());
                otherappListAdapter.reloadItem(app, position);
            }
        }
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @OnClick({R.id.relative_layout_close, R.id.text_view_storage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_storage:
                // Skipped while a VPN was seen at bind time; otherwise the adapter's unselected
                // package names are stored and a confirmation dialog appears.
                if(!isVpnConnect) {
                    baseManager.setUnSelectedApp(otherappListAdapter.getUnSelectName());
                    showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
                }
                break;
        }
    }

    private void loadData() {
        showProgress();

        // Read before the worker starts, so the worker uses this one snapshot of the saved list.
        List unSelectedApp = baseManager.getUnSelectedApp();

        Activity activity = getActivity();
        // Without an activity there is no PackageManager, so loading stops here and the list stays
        // as it was.
        if (activity == null) {
            return;
        }

        PackageManager packageManager = activity.getPackageManager();

        Application.getAsyncWorker().supplyAsync(() -> {

            // MAIN plus LAUNCHER matches the activities a home-screen launcher shows; the results
            // are then sorted by display label.
            final Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));

            List<IntelligentlistModel> models =  new ArrayList<>();
            for (ResolveInfo info : apps) {
                String packageName = info.activityInfo.packageName;
                // Entries from this hard-coded package are left out of the list.
                if(!packageName.equals("com.cyvomex.android")) {
                    // The last constructor argument is true unless the package is in the saved
                    // unselected list; e.g. with saved [a.b], app a.b is unticked and every other
                    // app ticked. With nothing saved, every app is ticked.
                    if(!ValidUtil.isEmpty(unSelectedApp)) {
                        models.add(new IntelligentlistModel(info.loadIcon(packageManager), info.loadLabel(packageManager).toString(), packageName,!unSelectedApp.contains(packageName)));
                    }else {
                        models.add(new IntelligentlistModel(info.loadIcon(packageManager), info.loadLabel(packageManager).toString(), packageName,true));
                    }
                }
            }
            return models;

        }).whenComplete((outList, e) -> {
            // A null list means the worker failed: the exception layout with retry is shown and
            // the cause is logged, or Unknown when no exception was given.
            if (outList != null) {
                hideProgress();
                appData.clear();
                appData.addAll(outList);
                otherappListAdapter.setList(appData);
                chkAdapterIsEmpty();
            } else {
                hideProgress();
                showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
                LogUtil.logInfo("=======", activity.getString(R.string.error_fetching_apps, e != null ? (ExceptionLoggers.unwrapMessage(e)) : "Unknown"));
            }
        });
    }

    /**
     * Shows the empty layout with retry when the query found no apps, otherwise hides any earlier
     * exception layout.
     */
    private void chkAdapterIsEmpty() {
        if(otherappListAdapter.isEmpty()){
            showExceptionLayout( R.drawable.ic_empty,R.string.__t_home_mymessage_nomoredata, true);
        }else{
            hideExceptionLayout();
        }
    }

    /**
     * Collects the names of network interfaces that are up and returns true when one is exactly
     * tun0, tun1, tun or ppp; e.g. up interfaces [wlan0, tun0] give true, [wlan0, rmnet0] give
     * false. An enumeration error is logged and the names gathered so far are used.
     */
    public boolean vpnIsConnect() {
        showProgress();
        List<String> networkList = new ArrayList();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            LogUtil.logInfo("Main", "error-"+ex);
        }
        LogUtil.logInfo("Main", "networkList-"+networkList.toString());
        return networkList.contains("tun0") || networkList.contains("tun1") || networkList.contains("tun") || networkList.contains("ppp")  ;
    }
}
