/*
 * Launches MainActivity through Robolectric in a field initialiser, so each test gets its own
 * started activity. The tests check the theme, the root view and the NewsPush registration, then
 * compare back-press handling on the runner's API level and on API 30.
 */
package de.dorrorel.app

import android.os.Build
import android.view.ViewGroup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.setStaticField

/** Starts the app as Android does: MainApplication, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun startShowsMainRootAndRegistersNewsPush() {
    val app = activity.application as MainApplication
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    assertEquals("main", activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).tag)
    assertTrue(app.reactNativeHost.nativeModules["NewsPush"] is NewsPushModule)
  }

  @Test
  fun backFinishesOnCurrentApi() {
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backMovesTaskToBackOnApi30() {
    val sdk = Build.VERSION.SDK_INT
    // SDK_INT is static and final, so only reflection can fake API 30; the finally block restores
    // it even if onBackPressed throws, so later tests run on the real level.
    setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      activity.onBackPressed()
    } finally {
      setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
    assertTrue(shadowOf(activity).isTaskMovedToBack)
    assertFalse(activity.isFinishing)
  }
}
