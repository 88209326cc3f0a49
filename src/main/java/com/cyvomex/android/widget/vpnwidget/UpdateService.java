/*
 * Runs as an unbound service that keeps a receiver registered for the widget's click action while
 * the service lives. A click toggles the tunnel the tunnel manager last used, or opens
 * SplashActivity when there is none. When the toggle completes, every widget is redrawn, and a
 * failure is logged and shown as a toast.
 */
package com.cyvomex.android.widget.vpnwidget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.main.activity.SplashActivity;
import com.cyvomex.android.util.ExceptionLoggers;
import com.lib.utils.LogUtil;

/**
 * Handles widget click broadcasts by toggling the last used tunnel.
 */

public class UpdateService extends Service {

    public static final String ACTION_ON_CLICK = "android.VpnMyWidget.ACTION_ON_CLICK";
    /**
     * The static block at the end fills this filter with ACTION_ON_CLICK, before any instance
     * registers with it.
     */
    private static final IntentFilter intentFilter = new IntentFilter();

    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals(ACTION_ON_CLICK)) {
                onCLick(context);
            }
        }
    };

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients can't bind, so the service is used only by starting it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 33 a receiver for broadcasts that aren't from the system must state whether it
        // is exported. RECEIVER_NOT_EXPORTED limits it to this app's broadcasts, and the widget's
        // package-bound intent meets that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so the receiver doesn't outlive the service.
        unregisterReceiver(broadcastReceiver);
    }

    public void onCLick(Context context) {

        Tunnel tunnelModel = Application.getTunnelManager().getLastUsedTunnel();
        if (tunnelModel != null) {
            // The result of setState completes with either the new state or a throwable, and
            // onToggleFinished receives both.
            tunnelModel.setState(Tunnel.State.TOGGLE).whenComplete((state, throwable) -> onToggleFinished(state, throwable));
        } else {
            Intent intent_main = new Intent(context, SplashActivity.class);
            // NEW_TASK is needed because a service context has no activity task to start into.
            intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent_main);
        }
    }

    private void onToggleFinished(final Tunnel.State newState, final Throwable throwable) {
        // The widget shows the state the toggle ended in.
        VpnWidget.refresh(this);
        // A success stops after the refresh; only errors reach the log and the toast.
        if (throwable == null)
            return;
        String error = getString(R.string.toggle_error, ExceptionLoggers.unwrapMessage(throwable));
        LogUtil.logError("UpdateService", error + throwable);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    static {
        intentFilter.addAction(ACTION_ON_CLICK);
    }
}
