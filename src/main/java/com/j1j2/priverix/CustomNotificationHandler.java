/*
 * Builds the notification shown for an incoming Umeng push message. A custom RemoteViews layout is
 * filled with the message's title and text and a bitmap loaded by the shared ImageLoader, then
 * used as the notification's content view.
 */
package com.j1j2.priverix;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class CustomNotificationHandler extends UmengMessageHandler {
	final MainApplication application;
	CustomNotificationHandler(MainApplication application) {
		this.application = application;
	}

	@Override
	public Notification getNotification(Context context, UMessage msg) {
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
	    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),R.layout.notification_view);
	    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
	    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
	    // loadImageSync blocks the calling thread until the bitmap is decoded, so the image is in
	    // the view before the notification is built.
	    myNotificationView.setImageViewBitmap(R.id.notification_large_icon, ImageLoader.getInstance().loadImageSync("drawable://2130837644"));
	    builder.setContent(myNotificationView);
	    // The small icon is the application's own icon from its ApplicationInfo.
	    builder.setSmallIcon(context.getApplicationInfo().icon);
	    // Auto-cancel removes the notification from the shade once the user taps it.
	    builder.setAutoCancel(true);
	    Notification mNotification = builder.build();
	    // Set the custom view on the built notification as well.
	    mNotification.contentView = myNotificationView;
	    return mNotification;
	}

}
