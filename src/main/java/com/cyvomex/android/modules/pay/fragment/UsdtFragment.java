/*
 * Lists USDT payment entries handed in through the fragment arguments and offers a button that
 * opens the stored QR code link in another app. newInstance packs the list, link and description
 * into a Bundle, and onGetBundleData reads them back before onBindData builds the UsdtAdapter from
 * the description and language code and fills it. Nothing is fetched over the network here; a list
 * that ValidUtil reports as empty shows the empty-state layout instead of rows.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.pay.adapter.UsdtAdapter;
import com.cyvomex.android.modules.pay.model.UsdtModel;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

public class UsdtFragment extends AppBaseFragment {

    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    /**
     * Arguments read by onGetBundleData. The two strings fall back to empty when their keys are
     * absent, while the list stays null when its key is absent.
     */
    private List<UsdtModel> usdtModels;
    private UsdtAdapter usdtAdapter;
    private String qrCodeUrl;
    private String description;

    /**
     * The Bundle keys used here must match those read in onGetBundleData.
     */
    public static UsdtFragment newInstance(ArrayList<UsdtModel> usdtModels, String qrCodeUrl, String description) {
        UsdtFragment fragment = new UsdtFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARG_USDT_LIST", usdtModels);
        bundle.putString("ARG_USDT_DESCRIPTION", description);
        bundle.putString("ARG_USDT_QR", qrCodeUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        usdtModels = bundle.getParcelableArrayList("ARG_USDT_LIST");
        qrCodeUrl = bundle.getString("ARG_USDT_QR", "");
        description = bundle.getString("ARG_USDT_DESCRIPTION", "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_usdt);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Built without a callback view; here it only supplies the language code passed to the
        // adapter.
        this.baseManager = new BaseManager(getContext());
        usdtAdapter = new UsdtAdapter(getContext(), description, baseManager.getLanguageCode());
        // A zero change duration makes item updates redraw in place without the change animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(usdtAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Defers the adapter's scrollItem call until after the current scroll callback
                // returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        usdtAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        // When ValidUtil reports the list empty, the adapter is left with no rows and the
        // empty-state layout shows instead.
        if (!ValidUtil.isEmpty(usdtModels)) {
            usdtAdapter.setList(usdtModels);
        } else {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        }
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close: {
                // Close returns to the previous fragment rather than finishing the screen.
                backToPreviousFragment();
                break;
            }
            case R.id.text_view_button: {
                // Hands qrCodeUrl to whichever app handles ACTION_VIEW for it; startActivity
                // throws ActivityNotFoundException when no app does, and the tap is then ignored.
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(qrCodeUrl));
                try {
                    startActivity(in);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            }
        }
    }
}
