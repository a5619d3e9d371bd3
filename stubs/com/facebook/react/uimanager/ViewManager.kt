// Stand-in for React Native's ViewManager, whose native libraries run on Android devices only.
package com.facebook.react.uimanager

/**
 * This declares none of React Native's abstract methods.
 */
abstract class ViewManager<T, C>
