/*
 * Exposes a React Native module named NewsPush that lets JavaScript switch the breaking, news and
 * daily topics on or off. setTopic checks the topic, changes the Firebase topic subscription and
 * records the result in the news_push preferences. getTopics reads those preferences back, and
 * NewsPushService reads them on token refresh and on each message.
 */
package de.dorrorel.app

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.firebase.messaging.FirebaseMessaging

class NewsPushModule(private val ctx: ReactApplicationContext) :
  ReactContextBaseJavaModule(ctx) {

  override fun getName(): String = "NewsPush"

  @ReactMethod
  fun setTopic(topic: String, enabled: Boolean, promise: Promise) {
    if (!setOf("breaking", "news", "daily").contains(topic)) {
      promise.reject("TOPIC", "Invalid topic")
      return
    }
    val p = ctx.getSharedPreferences("news_push", Context.MODE_PRIVATE)
    // Disabling is stored before the unsubscribe call, so the service drops messages for this
    // topic at once, even if the unsubscribe later fails.
    if (!enabled) {
      p.edit().putBoolean(topic, false).apply()
    }
    val fm = FirebaseMessaging.getInstance()
    if (enabled) {
      fm.isAutoInitEnabled = true
    }
    val task = if (enabled) fm.subscribeToTopic(topic) else fm.unsubscribeFromTopic(topic)
    task
      .addOnSuccessListener {
        p.edit().putBoolean(topic, enabled).apply()
        promise.resolve(true)
      }
      .addOnFailureListener { e -> promise.reject("FCM", e) }
  }

  @ReactMethod
  fun getTopics(promise: Promise) {
    val p = ctx.getSharedPreferences("news_push", Context.MODE_PRIVATE)
    val out = Arguments.createArray()
    // The result keeps this fixed order, and topics never set count as off.
    for (t in listOf("breaking", "news", "daily")) {
      if (p.getBoolean(t, false)) {
        out.pushString(t)
      }
    }
    promise.resolve(out)
  }
}
