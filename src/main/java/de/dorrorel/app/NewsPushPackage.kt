/*
 * Registers NewsPushModule with React Native so JavaScript can reach it under the name NewsPush.
 * The package adds only that native module and supplies no view managers.
 */
package de.dorrorel.app

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Legacy-Bridge NativeModules. */
@Suppress("DEPRECATION")
class NewsPushPackage : ReactPackage {
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> =
    listOf(NewsPushModule(context))

  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> =
    emptyList()
}
