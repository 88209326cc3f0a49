package com.lib.widget.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh container. A pull starts only when the named scrolling child cannot scroll
 * up any further.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {
    private View deChild;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the scrolling child whose top position allows a pull. */
    public void setDeChild(View child) {
        deChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        if (deChild != null) {
            return deChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    /** Called when the user pulls to refresh; setRefreshing does not call it. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
