/*
 * Runs two server calls through a BaseManager: the app-list request, sent from onBindData and from
 * both retry paths, and a download-link request sent for a tapped row. Both answer through the
 * OtherapplistView callbacks. onSuccessOtherapplist fills the adapter, onSuccessGeturl starts a
 * browser intent, and onErrorResponse tells the two calls apart by request path. Each request
 * shows the progress indicator and each callback hides it.
 */
package com.cyvomex.android.modules.other.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.other.adapter.OtherAppAdapter;
import com.cyvomex.android.modules.other.model.OtherapplistModel;
import com.cyvomex.android.modules.other.request.DownloadRequest;
import com.cyvomex.android.modules.other.request.OtherapplistRequest;
import com.cyvomex.android.modules.other.response.DownloadResponse;
import com.cyvomex.android.modules.other.response.OtherapplistResponse;
import com.cyvomex.android.modules.other.view.OtherapplistView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

/**
 * Lists the other apps. Tapping one asks the server for its download link and opens that link in
 * the browser.
 */
public class OtherAppFragment extends AppBaseFragment
        implements OtherapplistView, OtherAppAdapter.OnClickListener {
    @BindView(R.id.recycler_view_other_app)
    RecyclerView recyclerViewOtherApp;

    private OtherAppAdapter otherAppAdapter;

    public static OtherAppFragment newInstance() {
        OtherAppFragment fragment = new OtherAppFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_other_app);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager must exist before getOtherAppList runs at the end of this method, because
        // that call sends through it.
        baseManager = new BaseManager<>(getContext(), this);
        otherAppAdapter = new OtherAppAdapter(getContext(), this);
        recyclerViewOtherApp.setHasFixedSize(true);
        recyclerViewOtherApp.setAdapter(otherAppAdapter);
        getOtherAppList();
    }

    @Override
    public void onSuccessOtherapplist(OtherapplistResponse otherapplistResponse) {
        hideProgress();
        // The adapter takes the reply's list; its isEmpty then chooses between the empty-state
        // layout and the list.
        otherAppAdapter.setList(otherapplistResponse.getAppList());
        if (otherAppAdapter.isEmpty()) {
            // A retry from this layout ends in onClickButtonRetry below, which asks for the list
            // again.
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * An empty link opens nothing.
     */
    @Override
    public void onSuccessGeturl(DownloadResponse downloadResponse) {
        hideProgress();
        if (!ValidUtil.isEmpty(downloadResponse.getUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadResponse.getUrl())));
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // A failed list replaces the screen with a retry; a failed link shows a dialog.
        if (error.getUrl().equalsIgnoreCase("/other/otherapp")) {
            showExceptionLayout(error.getMessage());
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // Reloading goes through getOtherAppList, which hides this layout first.
        getOtherAppList();
    }

    @Override
    public void onClickItem(OtherapplistModel item, int position) {
        // Progress stays up until onSuccessGeturl or onErrorResponse hides it. The request sends
        // only the tapped item's id as app_id.
        showProgress();
        baseManager.otherDownloadUrl(new DownloadRequest.Builder()
                .context(getContext())
                .app_id(item.getId())
                .build());
    }

    @Override
    public void retryItems() {
        // Reached from the adapter's retry; it reloads the whole list.
        getOtherAppList();
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.relative_layout_close) {
            onBackPressed();
        }
    }

    /**
     * Shared by the first load and both retry paths. It clears any exception layout before
     * sending, so an earlier failure does not stay on screen while the new request is pending.
     */
    private void getOtherAppList() {
        hideExceptionLayout();
        showProgress();
        baseManager.otherAppList(new OtherapplistRequest.Builder().context(getContext()).build());
    }
}
