// Stand-in for Expo's AppContext and Promise: holds the app's modules for one activity, where JS calls and events pass.
package expo.modules.kotlin

import android.app.Activity
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.OnActivityResultPayload

fun interface Promise {
  fun resolve(value: Any?)
}

class AppContext(activity: Activity, modules: List<Module>) {
  var currentActivity: Activity? = activity
    private set
  /**
   * Events reach only this listener and are dropped by default, whereas Expo's AppContext sends
   * them to JS.
   */
  var eventListener: (name: String, body: Map<String, Any?>) -> Unit = { _, _ -> }
  private val definitions = modules.associate { module ->
    module.appContext = this
    module.definition().let { it.name to it }
  }

  fun callAsync(moduleName: String, functionName: String, promise: Promise) =
    definitions.getValue(moduleName).asyncFunctions.getValue(functionName)(promise)

  fun onActivityResult(activity: Activity, payload: OnActivityResultPayload) =
    definitions.values.forEach { it.onActivityResult?.invoke(activity, payload) }

  // As in Expo, the activity is gone before the modules' OnDestroy runs.
  fun onDestroy() {
    currentActivity = null
    definitions.values.forEach { it.onDestroy?.invoke() }
  }
}
