// Stand-in for the JPush client SDK (cn.jpush.android, served by no registry here): the message receiver.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Turns a push broadcast into a call of the callback it names. A push is an intent with action
 * {@link #ACTION_RECEIVE_MESSAGE}, the extra {@link #EXTRA_CALLBACK} ({@link #CALLBACK_GET_NOTIFICATION}
 * for an arrived notification, {@link #CALLBACK_NOTIFY_MESSAGE_OPENED} for a tapped one) and the
 * message fields as extras named like the fields of {@link NotificationMessage}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_CALLBACK = "callback";
    public static final String CALLBACK_GET_NOTIFICATION = "getNotification";
    public static final String CALLBACK_NOTIFY_MESSAGE_OPENED = "onNotifyMessageOpened";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_NOTIFICATION_TITLE = "notificationTitle";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notificationContent";
    public static final String EXTRA_NOTIFICATION_EXTRAS = "notificationExtras";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT);
        message.notificationExtras = intent.getStringExtra(EXTRA_NOTIFICATION_EXTRAS);

        String callback = intent.getStringExtra(EXTRA_CALLBACK);
        if (CALLBACK_GET_NOTIFICATION.equals(callback)) {
            Notification notification = getNotification(context, message);
            if (notification != null) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(message.notificationId, notification);
            }
        } else if (CALLBACK_NOTIFY_MESSAGE_OPENED.equals(callback)) {
            onNotifyMessageOpened(context, message);
        }
    }

    /** The notification to post for an arrived message; null posts none. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    /** The user tapped the message's notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
