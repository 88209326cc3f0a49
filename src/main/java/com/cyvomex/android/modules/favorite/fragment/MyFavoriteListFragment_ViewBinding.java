/*
 * Binds the fragment's list view and close button to a layout. It wires the close click to
 * onViewClicked and undoes both in unbind.
 */
package com.cyvomex.android.modules.favorite.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class MyFavoriteListFragment_ViewBinding implements Unbinder {
    private MyFavoriteListFragment target;

    private View view7f090348;

    public MyFavoriteListFragment_ViewBinding(MyFavoriteListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or it is not a RecyclerView, naming the field in the
        // message.
        target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_vpn_list, "field 'recyclerViewVpnList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        view7f090348 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFavoriteListFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewVpnList = null;

        view7f090348.setOnClickListener(null);
        view7f090348 = null;
    }
}
