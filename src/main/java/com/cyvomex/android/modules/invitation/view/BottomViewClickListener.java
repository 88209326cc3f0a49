/*
 * Declares four bottom-view callbacks: two take a String, and copy and other take none.
 */
package com.cyvomex.android.modules.invitation.view;

public interface BottomViewClickListener {
    void onBottomClickitem(String text);

    void onBottomClickShowToast(String text);

    void onBottomClickCopy();

    void onBottomClickOther();
}
