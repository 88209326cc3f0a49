/*
 * Draws the home screen widget and wires its click to UpdateService's receiver. onEnabled tries to
 * start UpdateService. onUpdate redraws each widget id and sets a repeating elapsed-realtime alarm
 * that starts GoBackend.VpnService. updateAppWidget reads the backend's current tunnel to choose
 * the status text and attaches a broadcast PendingIntent for ACTION_ON_CLICK. The static refresh
 * reuses updateAppWidget for every placed widget through a new provider instance, so fields set by
 * onEnabled are unset there.
 */
package com.cyvomex.android.widget.vpnwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.List;

/**
 * Home screen widget: shows whether the tunnel is up; a click toggles the last used tunnel.
 */

public class VpnWidget extends AppWidgetProvider {
    private static final String ACTION_SIMPLEAPPWIDGET =
            "ACTION_BROADCASTWIDGETSAMPLE";
    private static int mCounter = 0;
    BaseManager baseManager;
    private Tunnel tunnel;
    /**
     * Cached only within this instance. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
     * that has request code 0 and the same intent.
     */
    private PendingIntent service = null;
    Context context;

    @Override
    public void onEnabled(Context context) {
        this.context = context;
        // Starts UpdateService so that its click receiver is registered. From API 26 a service
        // can't be started while the app is in the background; the app starts it when it opens.
        Intent intentService = new Intent(context, UpdateService.class);
        try {
            context.startService(intentService);
        } catch (IllegalStateException e) {
            LogUtil.logError("VpnWidget", "UpdateService not started: " + e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegating to super lets AppWidgetProvider route update, delete, enable and disable
        // broadcasts to the callbacks below.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);

        }

        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, GoBackend.VpnService.class);
        if (service == null) {
            service = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // ELAPSED_REALTIME counts from boot and doesn't wake the device. The first trigger is now
        // and then one every 1000 ms, each starting GoBackend.VpnService. Since API 19 repeating
        // alarms are inexact, so the system may deliver them later.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                1000L, service);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
    }

    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Each widget shows the tunnel's state and gets the same click action: UpdateService's
        // receiver toggles the last used tunnel, or opens SplashActivity when there is none.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.vpn_widget);
        // Any backend that isn't a GoBackend throws ClassCastException here.
        final Tunnel current = ((GoBackend) Application.getBackend()).getCurrentTunnel();
        // Only State.UP shows the on text followed by a space and the tunnel's name. Any other
        // state, or a null tunnel, shows the off text.
        remoteViews.setTextViewText(R.id.text_view_widget_status, current != null && current.getState() == Tunnel.State.UP
                ? context.getString(R.string.__t_home_vpn_is_on) + " " + current.getName()
                : context.getString(R.string.__t_home_vpn_is_off));
        try {
            // Sent as this app, so the receiver, registered not exported, gets it.
            Intent intentClick = new Intent(UpdateService.ACTION_ON_CLICK).setPackage(context.getPackageName());
            // The request code is 0 and the intent is the same for every widget id, so all widgets
            // share one PendingIntent. FLAG_IMMUTABLE stops the sender from filling in the intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.relative_layout_widget, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
        }
    }


    /** Redraws every placed widget with the tunnel's state now. */
    public static void refresh(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            return;
        }
        // Lists the ids of widgets placed for this provider; with none placed the loop does
        // nothing.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, VpnWidget.class))) {
            // A new instance works here because updateAppWidget uses only its parameters and
            // static calls.
            new VpnWidget().updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Searches each national model's children for a nation name equal to the tunnel's name,
     * ignoring case, and returns the parent's nation name. With an empty list or no match it falls
     * back to the app name, read through the field context, which only onEnabled sets.
     */
    private String getCountryName(Context context, Tunnel tunnelModel) {
        baseManager = new BaseManager<>(context);
        List<NationalVPNModel> nationalVPNModelList = baseManager.getAllNationalVPNResponse().getNationalVPNModelList();
        if (!ValidUtil.isEmpty(nationalVPNModelList)) {
            for (NationalVPNModel nationalVPNModel : nationalVPNModelList) {
                for (NationalChildVPNModel nationalVPNChildModel : nationalVPNModel.getNationalChildVPNModel()) {
                    if (nationalVPNChildModel.getNationName().equalsIgnoreCase(tunnelModel.getName())) {
                        return nationalVPNModel.getNationName();
                    }
                }
            }
        }
        return this.context.getString(R.string.__t_appname);
    }

    private void updateTile() {
        final Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
        if (tunnel == null)
            return;

        final Tunnel.State state = tunnel.getState();
        if (state == Tunnel.State.UP) {
        }
    }
}
