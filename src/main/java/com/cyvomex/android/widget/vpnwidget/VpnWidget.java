package com.cyvomex.android.widget.vpnwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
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
import com.cyvomex.android.modules.main.activity.SplashActivity;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.lib.utils.ValidUtil;

import java.util.List;

/**
 * Home screen widget that opens the app when clicked.
 */

public class VpnWidget extends AppWidgetProvider {
    private static final String ACTION_SIMPLEAPPWIDGET =
            "ACTION_BROADCASTWIDGETSAMPLE";
    private static int mCounter = 0;
    BaseManager baseManager;
    private Tunnel tunnel;
    private PendingIntent service = null;
    Context context;

    @Override
    public void onEnabled(Context context) {
        // A receiver object is made for each broadcast, so this field is set only in the instance
        // that handles onEnabled.
        this.context = context;
        // Starts UpdateService so that its click receiver is registered.
        Intent intentService = new Intent(context, UpdateService.class);
        context.startService(intentService);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);

        }

        // Schedules GoBackend.VpnService every 1000 ms of elapsed time, starting now.
        // ELAPSED_REALTIME does not wake a sleeping device.
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, GoBackend.VpnService.class);
        if (service == null) {
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 for this
            // intent. Setting the alarm again with it replaces the earlier schedule.
            service = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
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

        // Each widget gets the same click action, which opens SplashActivity from
        // relative_layout_widget.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.vpn_widget);
        try {
            Intent intentClick = new Intent(context, SplashActivity.class);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentClick, 0);
            intentClick.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            remoteViews.setOnClickPendingIntent(R.id.relative_layout_widget, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the parent nation whose child name matches the tunnel name, ignoring case, and the
     * first match wins. Falls back to the app name when the list is empty or nothing matches.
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
        // Does nothing while no tunnel is current.
        final Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
        if (tunnel == null)
            return;

        final Tunnel.State state = tunnel.getState();
        if (state == Tunnel.State.UP) {
        }
    }
}
