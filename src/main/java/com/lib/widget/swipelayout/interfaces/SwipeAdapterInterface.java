/*
 * Contract for adapters that give each position's swipe layout resource and report dataset
 * changes.
 */
package com.lib.widget.swipelayout.interfaces;

public interface SwipeAdapterInterface {
    public int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged();
}
