/*
 * Top-up history screen with the same structure as the top-up fragment. The toolbar gets a back
 * icon, the history title and the dark main color, and the history layout is set in onSetupView.
 * onBindData adds nothing beyond the base class.
 */
package com.cyvomex.android.modules.topup.fragment;

import android.os.Bundle;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;

public class TopUpHistoryFragment extends AppBaseFragment {

    /**
     * Attaches an empty arguments Bundle, so getArguments() returns a Bundle instead of null.
     */
    public static TopUpHistoryFragment newInstance() {
        TopUpHistoryFragment fragment = new TopUpHistoryFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();

        setToolbarNavigationIcon(getBackIconDrawable());

        setToolbarTitle(getContext().getString(R.string.__t_topup_history));

        setToolbarBackgroundColor(R.color.color_app_main_dark);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_top_up_history);
    }

    @Override
    public void onBindData() {
        super.onBindData();
    }

}
