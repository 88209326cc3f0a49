/*
 * Contract for tracking which swipe rows are open, by adapter position or by SwipeLayout instance.
 * It covers opening, closing, querying and removing those rows, and its getMode and setMode read
 * and set a Mode of Single or Multiple.
 */
package com.lib.widget.swipelayout.interfaces;

import com.lib.widget.swipelayout.swipe.SwipeLayout;
import com.lib.widget.swipelayout.util.Attributes;

import java.util.List;

public interface SwipeItemMangerInterface {
    public void openItem(int position);

    public void closeItem(int position);

    public void closeAllExcept(SwipeLayout layout);

    public void closeAllItems();

    public List<Integer> getOpenItems();

    public List<SwipeLayout> getOpenLayouts();

    public void removeShownLayouts(SwipeLayout layout);

    public boolean isOpen(int position);

    public Attributes.Mode getMode() ;

    public void setMode(Attributes.Mode mode);

}
