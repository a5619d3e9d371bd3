/*
 * Creates NewsPushService through Robolectric with "news_push" seeded so that breaking and news
 * are on and daily is off. It feeds tokens and messages straight in and reads the notifications
 * that the shadow NotificationManager keeps. The expected rules are that a message needs an
 * enabled topic and an https URL on morgenkurier.example. Its notification id is the hash of the
 * message id, or of the URL when there is no id.
 */
package de.dorrorel.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** NewsPushService as Android creates it; FCM, here the test, hands it tokens and messages. */
@RunWith(RobolectricTestRunner::class)
class NewsPushServiceTest {
  private val service = Robolectric.setupService(NewsPushService::class.java).apply {
    getSharedPreferences("news_push", 0).edit()
      .putBoolean("breaking", true).putBoolean("news", true).putBoolean("daily", false).commit()
  }
  private val nm = shadowOf(service.getSystemService(NotificationManager::class.java)!!)
  private val url = "https://morgenkurier.example/a"

  private fun send(id: String?, vararg data: Pair<String, String>) =
    service.onMessageReceived(RemoteMessage(mapOf(*data), id))

  private fun title(id: Int) = nm.getNotification(id).extras.getString(Notification.EXTRA_TITLE)

  @Test
  fun newTokenResubscribesEnabledTopics() {
    val fcm = FirebaseMessaging.getInstance()
    // The FirebaseMessaging singleton keeps topics across tests, so it is emptied before the token
    // arrives.
    fcm.subscribedTopics.clear()
    service.onNewToken("token")
    // Daily is off in the seeded preferences, so a new token resubscribes only breaking and news.
    assertEquals(setOf("breaking", "news"), fcm.subscribedTopics)
  }

  @Test
  fun messageBecomesNotificationOnTopicChannel() {
    send("1", "topic" to "breaking", "url" to url, "title" to "Eil", "body" to "Text")
    send("2", "topic" to "news", "url" to url)

    val breaking = nm.getNotification("1".hashCode())
    assertEquals("breaking", breaking.channelId)
    assertEquals("Eil", title("1".hashCode()))
    assertEquals("Text", breaking.extras.getString(Notification.EXTRA_BIG_TEXT))
    assertTrue(breaking.flags and Notification.FLAG_AUTO_CANCEL != 0)
    val open = Intent(Intent.ACTION_VIEW, Uri.parse(url), service, MainActivity::class.java)
    // filterEquals compares action, data, type, component and categories but not extras, so this
    // pins the opened URL and the target activity.
    assertTrue(open.filterEquals(shadowOf(breaking.contentIntent).savedIntent))
    val news = nm.getNotification("2".hashCode())
    assertEquals("news", news.channelId)
    // With no title or body, the notification falls back to "Morgenkurier" and "Neue Meldung".
    assertEquals("Morgenkurier", title("2".hashCode()))
    assertEquals("Neue Meldung", news.extras.getString(Notification.EXTRA_TEXT))
    val channels = nm.notificationChannels.associate { it.id to "${it.name} ${it.importance}" }
    // Importance 4 is IMPORTANCE_HIGH and 3 is IMPORTANCE_DEFAULT, so breaking gets the higher
    // importance.
    assertEquals(mapOf("breaking" to "Eilmeldungen 4", "news" to "Nachrichten 3"), channels)
  }

  @Test
  fun otherMessagesAreDropped() {
    // These are dropped in turn: a disabled topic, an http scheme, a foreign host, a missing URL
    // and a missing topic.
    send("1", "topic" to "daily", "url" to url)
    send("2", "topic" to "news", "url" to "http://morgenkurier.example/a")
    send("3", "topic" to "news", "url" to "https://example.org/a")
    send("4", "topic" to "news")
    send("5", "url" to url)
    assertTrue(nm.allNotifications.isEmpty())
  }

  @Test
  fun messageIdElseUrlHashIsNotificationId() {
    send("1", "topic" to "news", "url" to url, "title" to "Alt")
    send("1", "topic" to "news", "url" to url, "title" to "Neu")
    send(null, "topic" to "news", "url" to url)
    // The second message with id "1" replaces the first, and the id-less one gets url.hashCode(),
    // which leaves two.
    assertEquals(2, nm.allNotifications.size)
    assertEquals("Neu", title("1".hashCode()))
    assertEquals("Morgenkurier", title(url.hashCode()))
  }
}
