// Stand-in for the Umeng push message handler: turns a delivered message into a notification.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context).setContentTitle(msg.title).setContentText(msg.text)
                .setSmallIcon(android.R.drawable.stat_notify_chat).build();
    }
}
