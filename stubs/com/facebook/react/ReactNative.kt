// Stand-in for React Native's host classes, whose native libraries run on Android devices only.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

open class ReactActivityDelegate(
  private val activity: Activity,
  private val mainComponentName: String?
) {
  /** Loads the app's native modules and shows a root view tagged with the component's name. */
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactNativeHost.nativeModules
    activity.setContentView(FrameLayout(activity).apply { tag = mainComponentName })
  }
}

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}

abstract class ReactNativeHost protected constructor(private val application: Application) {
  /** The native modules of all packages by their JS name. */
  val nativeModules: Map<String, NativeModule> by lazy {
    val context = ReactApplicationContext(application)
    getPackages().flatMap { it.createNativeModules(context) }.associateBy { it.getName() }
  }

  protected abstract fun getPackages(): List<ReactPackage>
}

interface ReactPackage {
  fun createNativeModules(context: ReactApplicationContext): List<NativeModule>

  fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>>
}
