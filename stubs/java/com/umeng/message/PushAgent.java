// Stand-in for the Umeng push agent (a push service): enable() registers with a random device token; deliver()/clickNotification()
// are how a push and a notification tap arrive. Callbacks are posted on the main looper.
package com.umeng.message;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    volatile String token;
    private volatile boolean registered, enabled;
    private String channel;
    private boolean merge = true;
    private int notificationId;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new PushAgent(app);
        return instance;
    }

    public void enable() {
        enable(null);
    }

    public void enable(final IUmengRegisterCallback callback) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        enabled = true;
        registered = true;
        if (callback != null) main.post(new Runnable() {
            public void run() {
                callback.onRegistered(token);
            }
        });
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setMessageChannel(String channel) {
        this.channel = channel;
    }

    public void setMergeNotificaiton(boolean merge) {
        this.merge = merge;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A push arrives: while enabled, the message handler's notification is posted (one id per message unless merged). */
    public void deliver(final UMessage msg) {
        main.post(new Runnable() {
            public void run() {
                if (!enabled) return;
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.notify(merge ? 0 : ++notificationId, messageHandler.getNotification(context, msg));
            }
        });
    }

    /** The user taps the notification of msg. */
    public void clickNotification(final UMessage msg) {
        main.post(new Runnable() {
            public void run() {
                clickHandler.dealWithCustomAction(context, msg);
            }
        });
    }
}
