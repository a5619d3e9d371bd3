// Stand-in for Firebase Cloud Messaging, which needs Google Play services and FCM's servers: a
// small working replacement that keeps the topics this device is subscribed to.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
  var isAutoInitEnabled = false

  /**
   * FCM exposes no such set.
   */
  val subscribedTopics = LinkedHashSet<String>()

  /**
   * This completes at once without any network, unlike FCM, whose subscribe task finishes later.
   */
  fun subscribeToTopic(topic: String): Task<Void> {
    subscribedTopics.add(topic)
    return Tasks.forResult(null)
  }

  fun unsubscribeFromTopic(topic: String): Task<Void> {
    subscribedTopics.remove(topic)
    return Tasks.forResult(null)
  }

  companion object {
    private val instance = FirebaseMessaging()

    @JvmStatic
    fun getInstance() = instance
  }
}

abstract class FirebaseMessagingService : Service() {
  override fun onBind(intent: Intent?) = null

  open fun onNewToken(token: String) {}

  open fun onMessageReceived(message: RemoteMessage) {}
}

class RemoteMessage(val data: Map<String, String>, val messageId: String?)
