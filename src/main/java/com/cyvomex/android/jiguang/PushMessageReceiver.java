/*
 * Handles the JPush callback for a tapped notification. After the base handling and a log line, it
 * reads a web URL from a BaseManager built on the receiver's context. If that URL is empty, it
 * uses a fixed address instead, then opens the chosen URL in a viewing activity.
 */
package com.cyvomex.android.jiguang;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cyvomex.android.manager.BaseManager;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Delegates unchanged, so JPush builds its default notification.
     */
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage msg) {
        super.onNotifyMessageOpened(context, msg);
        LogUtil.logInfo("JiGuang", "mes =" + msg.toString());
        // Assigned exactly once, in one of the two branches, as final requires.
        final String webUrl;

        BaseManager baseManager = new BaseManager<>(context);

        // Fall back to the default page when no web URL is configured
        if (ValidUtil.isEmpty(baseManager) || ValidUtil.isEmpty(baseManager.getWebUrl())) {
            webUrl = "https://short.example/app";
        } else {
            webUrl = baseManager.getWebUrl();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        // A receiver's context is not an activity: without a new task the start throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
