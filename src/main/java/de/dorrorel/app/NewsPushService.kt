/*
 * Handles Firebase Cloud Messaging events and shows notifications only for topics enabled through
 * NewsPushModule. When a new token arrives, it subscribes again to every topic stored as enabled
 * in the news_push preferences. For each data message it checks the topic, the stored flag and the
 * link, creates the matching channel and posts a notification that opens the link in MainActivity.
 */
package de.dorrorel.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NewsPushService : FirebaseMessagingService() {
  override fun onNewToken(token: String) {
    val p = getSharedPreferences("news_push", MODE_PRIVATE)
    for (t in listOf("breaking", "news", "daily")) {
      if (p.getBoolean(t, false)) {
        FirebaseMessaging.getInstance().subscribeToTopic(t)
      }
    }
  }

  override fun onMessageReceived(message: RemoteMessage) {
    val topic = message.data["topic"] ?: return
    val p = getSharedPreferences("news_push", MODE_PRIVATE)
    // getBoolean returns false for a key that was never written, so a topic name the module never
    // stored is dropped here.
    if (!p.getBoolean(topic, false)) return
    val urlStr = message.data["url"] ?: return
    val u = Uri.parse(urlStr)
    // Only https links to one fixed host get through; a missing or malformed url ends handling
    // without a notification.
    if (u.scheme != "https" || u.host != "morgenkurier.example") return

    val nm = getSystemService(NotificationManager::class.java)
    // Only breaking gets its own high-importance channel, while news and daily share the
    // default-importance news channel.
    val channelId = if (topic == "breaking") "breaking" else "news"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      nm.createNotificationChannel(
        NotificationChannel(
          channelId,
          if (topic == "breaking") "Eilmeldungen" else "Nachrichten",
          if (topic == "breaking") NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
        )
      )
    }

    val intent = Intent(Intent.ACTION_VIEW, u, this, MainActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // The request code is also the notification id, so messages with different ids normally get
    // separate notifications, while id-less messages with the same link replace each other.
    val req = message.messageId?.hashCode() ?: u.toString().hashCode()
    val pi = PendingIntent.getActivity(
      this,
      req,
      intent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notif = NotificationCompat.Builder(this, channelId)
      .setSmallIcon(android.R.drawable.ic_dialog_info)
      .setContentTitle(message.data["title"] ?: "Morgenkurier")
      .setContentText(message.data["body"] ?: "Neue Meldung")
      .setStyle(NotificationCompat.BigTextStyle().bigText(message.data["body"] ?: "Neue Meldung"))
      .setAutoCancel(true)
      .setContentIntent(pi)
      .build()
    try {
      // Without notification permission, notify throws a SecurityException, and the message is
      // then dropped silently.
      NotificationManagerCompat.from(this).notify(req, notif)
    } catch (e: SecurityException) {
    }
  }
}
