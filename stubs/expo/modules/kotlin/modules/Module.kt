// Stand-in for Expo's Module and its ModuleDefinition DSL: keeps what a module defines so that its AppContext can call it.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Map<String, Any?>) = appContext.eventListener(name, body)
}

data class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

class ModuleDefinitionData {
  var name = ""
  val asyncFunctions = mutableMapOf<String, (Promise) -> Unit>()
  var onActivityResult: ((Activity, OnActivityResultPayload) -> Unit)? = null
  var onDestroy: (() -> Unit)? = null

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) = Unit

  fun AsyncFunction(name: String, body: () -> Any?) {
    // Runs at once on the calling thread, and a throw escapes instead of rejecting; Expo runs
    // async functions on a background queue.
    asyncFunctions[name] = { promise -> promise.resolve(body()) }
  }

  @JvmName("AsyncFunctionWithPromise")
  fun <P : Promise> AsyncFunction(name: String, body: (P) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    asyncFunctions[name] = body as (Promise) -> Unit
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    onActivityResult = body
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy = body
  }
}

fun ModuleDefinition(block: ModuleDefinitionData.() -> Unit) = ModuleDefinitionData().apply(block)
