/*
 * Builds the React Native host as a property initialised with this Application; its package list
 * holds only NewsPushPackage, so any further native module needs adding there.
 */
package de.dorrorel.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/** The app's Application: the React Native host that hands JavaScript the NewsPush module. */
class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost =
    object : ReactNativeHost(this) {
      override fun getPackages(): List<ReactPackage> = listOf(NewsPushPackage())
    }
}
