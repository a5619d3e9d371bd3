// Stand-in for React Native's ReactActivity, whose native libraries run on Android devices only.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/** An activity that shows a React root through its delegate. */
public abstract class ReactActivity extends Activity {
  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The delegate is made anew and not kept, and no other lifecycle call reaches it, unlike in
    // React Native.
    createReactActivityDelegate().onCreate(savedInstanceState);
  }

  /** No JavaScript takes the back press here. */
  @Override
  public void onBackPressed() {
    invokeDefaultOnBackPressed();
  }

  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
