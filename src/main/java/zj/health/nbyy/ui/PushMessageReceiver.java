package zj.health.nbyy.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import org.json.JSONObject;

import zj.health.nbyy.ui.article.PushArticleActivity;

/**
 * Shows each pushed message as a notification that opens its tip (class_id 0) or article, when the
 * user's push choice for that kind is on.
 */
public class PushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			JSONObject message = new JSONObject(intent.getStringExtra("push_message"));
			long classId = message.optLong("class_id");
			if (classId == 0 ? !PushSettings.isPushTipEnabled(context) : !PushSettings.isHealthPushEnabled(context))
				return;
			Intent open = new Intent(context, PushArticleActivity.class).putExtra("id", message.optLong("id"))
					.putExtra("hospital_id", message.optLong("hospital_id")).putExtra("class_id", classId)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Tips and articles number their ids apart: tips take the even ids here, articles the odd.
			int id = (int) message.optLong("id") * 2 + (classId == 0 ? 0 : 1);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(classId == 0 ? "健康贴士" : "健康资讯").setContentText(message.optString("title"))
					.setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id,
					builder.getNotification());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
