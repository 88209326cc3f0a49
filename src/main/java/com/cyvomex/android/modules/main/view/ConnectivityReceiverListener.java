/*
 * Interface with a single callback that receives a boolean status.
 */
package com.cyvomex.android.modules.main.view;

public interface ConnectivityReceiverListener {
    void onDestroy(boolean status);
}
