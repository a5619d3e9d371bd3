/*
 * Drives setTopic and getTopics through a recording promise, then checks the choices stored in
 * "news_push" and the topics the FirebaseMessaging singleton reports. That singleton outlives each
 * test instance, so its topics and auto-init flag are reset before the activity starts.
 */
package de.dorrorel.app

import android.os.Looper
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableArray
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** NewsPush as JavaScript reaches it: the started app's host, the module named "NewsPush". */
@RunWith(RobolectricTestRunner::class)
class NewsPushModuleTest {
  /** Records what a call settled its promise with. */
  private class Recorder : Promise {
    var result: Any? = null
    override fun resolve(value: Any?) { result = value }
    /**
     * Both reject forms become "code: detail" text, so tests compare rejections as plain strings.
     */
    override fun reject(code: String, message: String?) { result = "$code: $message" }
    override fun reject(code: String, throwable: Throwable?) { result = "$code: $throwable" }
  }

  private val fcm = FirebaseMessaging.getInstance().apply {
    subscribedTopics.clear()
    isAutoInitEnabled = false
  }
  private val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().application
  private val module = (app as MainApplication).reactNativeHost.nativeModules["NewsPush"]
    as NewsPushModule
  private val prefs = app.getSharedPreferences("news_push", 0)

  private fun setTopic(topic: String, enabled: Boolean): Any? {
    val promise = Recorder()
    module.setTopic(topic, enabled, promise)
    // Runs work posted to the main looper, so a promise settled from a callback there is recorded
    // before the result is read.
    shadowOf(Looper.getMainLooper()).idle()
    return promise.result
  }

  /**
   * The main looper is not idled here, so getTopics must settle its promise synchronously.
   */
  private fun topics() = Recorder().also { module.getTopics(it) }.result as WritableArray

  @Test
  fun setTopicStoresChoiceAndSubscribes() {
    assertEquals(true, setTopic("breaking", true))
    assertEquals(true, setTopic("daily", true))
    assertEquals(true, setTopic("news", false))
    assertEquals(mapOf("breaking" to true, "daily" to true, "news" to false), prefs.all)
    assertEquals(setOf("breaking", "daily"), fcm.subscribedTopics)
    // Turning a topic on is expected to switch FCM auto-init on as well.
    assertTrue(fcm.isAutoInitEnabled)
    assertEquals(true, setTopic("daily", false))
    assertEquals(false, prefs.all["daily"])
    assertEquals(setOf("breaking"), fcm.subscribedTopics)
  }

  @Test
  fun invalidTopicRejectsBeforePrefsOrFcm() {
    assertEquals("TOPIC: Invalid topic", setTopic("sports", true))
    assertEquals("TOPIC: Invalid topic", setTopic("", true))
    assertTrue(prefs.all.isEmpty())
    assertEquals(emptySet<String>(), fcm.subscribedTopics)
    assertFalse(fcm.isAutoInitEnabled)
  }

  @Test
  fun getTopicsListsEnabledInFixedOrder() {
    assertEquals(emptyList<Any>(), topics())
    setTopic("daily", true)
    setTopic("breaking", true)
    // Enabled as daily, then breaking, but listed breaking first: the order is fixed, not the
    // order of enabling.
    assertEquals(listOf("breaking", "daily"), topics())
  }
}
