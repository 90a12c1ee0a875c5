// Stand-in for React Native's ReactActivityDelegate: no JS engine runs here, so the root view only names its component.
package com.facebook.react

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

open class ReactActivityDelegate(val activity: ReactActivity, val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    activity.setContentView(TextView(activity).apply { text = mainComponentName })
  }

  open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

  open fun onDestroy() {}

  /**
   * Always false here; React Native's delegate hands back presses to JS.
   */
  open fun onBackPressed(): Boolean = false
}
