// Stand-in for React Native's defaults, whose native libraries run on Android devices only.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

/**
 * fabricEnabled is ignored here, unlike in React Native's delegate.
 */
open class DefaultReactActivityDelegate(
  activity: ReactActivity,
  mainComponentName: String,
  fabricEnabled: Boolean
) : ReactActivityDelegate(activity, mainComponentName)

/** Nothing loads the new architecture here, so Fabric stays off. */
object DefaultNewArchitectureEntryPoint {
  val fabricEnabled = false
}
