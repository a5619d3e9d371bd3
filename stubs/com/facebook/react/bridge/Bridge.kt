// Stand-in for React Native's bridge, whose native libraries run on Android devices only.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
  fun getName(): String
}

abstract class ReactContextBaseJavaModule(context: ReactApplicationContext) : NativeModule

class ReactApplicationContext(base: Context) : ContextWrapper(base)

annotation class ReactMethod

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?)

  fun reject(code: String, throwable: Throwable?)
}

object Arguments {
  @JvmStatic
  fun createArray() = WritableArray()
}

/**
 * Unlike React Native's interface, this is a plain list, so equals compares its contents.
 */
class WritableArray : ArrayList<Any?>() {
  fun pushString(value: String?) {
    add(value)
  }
}
