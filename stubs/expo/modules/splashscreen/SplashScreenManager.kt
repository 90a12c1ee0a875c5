// Stand-in for Expo's SplashScreenManager: remembers the activity that the splash screen is registered on.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  var activity: Activity? = null
    private set

  fun registerOnActivity(activity: Activity) {
    // Only records the activity; Expo's also installs the splash screen.
    this.activity = activity
  }
}
