// Stand-in for Expo's ReactActivityDelegateWrapper: creates the app's AppContext for the activity and hands it the activity's results and destroy.
package expo.modules

import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.OnActivityResultPayload

/**
 * Only onCreate, onActivityResult, onDestroy and onBackPressed reach the wrapped delegate here,
 * unlike Expo's wrapper, which also forwards onResume, onPause and onNewIntent.
 */
class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  val isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  lateinit var appContext: AppContext
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    appContext = AppContext(activity, ExpoModulesPackageList().getModulesList().map { it.getDeclaredConstructor().newInstance() })
    delegate.onCreate(savedInstanceState)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    delegate.onActivityResult(requestCode, resultCode, data)
    appContext.onActivityResult(activity, OnActivityResultPayload(requestCode, resultCode, data))
  }

  override fun onDestroy() {
    appContext.onDestroy()
    delegate.onDestroy()
  }

  override fun onBackPressed() = delegate.onBackPressed()
}
