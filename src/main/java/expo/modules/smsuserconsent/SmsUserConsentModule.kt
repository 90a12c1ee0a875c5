/*
 * Exposes Android's SMS User Consent flow to JavaScript as an Expo module. startListening asks the
 * SMS Retriever client to begin a consent session, and only once that succeeds registers a
 * SmsUserConsentReceiver on the current activity. The receiver's callbacks either launch the
 * system consent screen or report timeouts and errors as events. The consent screen's result comes
 * back through OnActivityResult, which pulls out a six-digit code. The receiver and its activity
 * are held in two fields, so unregisterReceiver can undo that exact registration; stop, destroy,
 * timeout, a failed launch and every consent result all call it.
 */
package expo.modules.smsuserconsent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

private const val SMS_CONSENT_REQUEST_CODE = 7621
private val DIGIT_REGEX = Regex("\\d{6}")

class SmsUserConsentModule : Module() {
  // Set together by registerReceiver and cleared together by unregisterReceiver, so removal goes
  // through the activity that registered rather than whichever one is current at that time.
  private var smsReceiver: BroadcastReceiver? = null
  private var receiverActivity: Activity? = null

  override fun definition() = ModuleDefinition {
    Name("SmsUserConsent")

    Events(
      "onSmsReceived",
      "onConsentShown",
      "onConsentDenied",
      "onTimeout",
      "onError"
    )

    AsyncFunction("startListening") { promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        // With no activity there is nothing to register on, so the promise resolves false instead
        // of rejecting.
        promise.resolve(false)
        return@AsyncFunction
      }

      // Unregister any previous receivers to avoid duplicates
      unregisterReceiver()

      // Start the SMS Retriever client. It returns immediately; completion is verified via callbacks
      val task = SmsRetriever.getClient(activity).startSmsUserConsent(null)
      // The promise settles only inside these listeners, so JavaScript gets true only after the
      // receiver is actually registered.
      task.addOnSuccessListener {
        try {
          registerReceiver()
          promise.resolve(true)
        } catch (e: Exception) {
          sendEvent("onError", mapOf("reason" to "register_failed", "message" to (e.message ?: "")))
          promise.resolve(false)
        }
      }
      task.addOnFailureListener { e: Exception ->
        sendEvent("onError", mapOf("reason" to "start_failed", "message" to (e.message ?: "")))
        promise.resolve(false)
      }
    }

    AsyncFunction("stopListening") {
      unregisterReceiver()
      true
    }

    // Results with any other request code belong to other activities and are ignored.
    OnActivityResult { _, (requestCode, resultCode, data) ->
      if (requestCode != SMS_CONSENT_REQUEST_CODE) {
        return@OnActivityResult
      }

      if (resultCode == Activity.RESULT_OK && data != null) {
        val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
        // Takes the first run of six digits, so "Code 1234567" yields "123456". When nothing
        // matches, code is empty while fullMessage still carries the text.
        val code = DIGIT_REGEX.find(message)?.value ?: ""
        sendEvent(
          "onSmsReceived",
          mapOf(
            "code" to code,
            "fullMessage" to message
          )
        )
      } else {
        // Covers a cancelled consent screen as well as an OK result that arrives without an
        // intent.
        sendEvent("onConsentDenied", emptyMap<String, Any>())
      }

      // Each session handles one SMS, so startListening must be called again for the next one.
      unregisterReceiver()
    }

    OnDestroy {
      unregisterReceiver()
    }
  }

  private fun registerReceiver() {
    val activity = appContext.currentActivity
      ?: throw IllegalStateException("Missing activity")

    val receiver = SmsUserConsentReceiver(
      onConsentIntent = { intent ->
        try {
          activity.startActivityForResult(intent, SMS_CONSENT_REQUEST_CODE)
          sendEvent("onConsentShown", emptyMap<String, Any>())
        } catch (e: Exception) {
          sendEvent(
            "onError",
            mapOf("reason" to "activity_start_failed", "message" to (e.message ?: ""))
          )
          // Dropping the receiver after a failed launch stops handling of further broadcasts from
          // this session.
          unregisterReceiver()
        }
      },
      onTimeout = {
        sendEvent("onTimeout", emptyMap<String, Any>())
        unregisterReceiver()
      },
      onError = { reason, msg ->
        sendEvent("onError", mapOf("reason" to reason, "message" to msg))
      }
    )

    // If this registerReceiver throws, it should be captured by callers
    ContextCompat.registerReceiver(
      activity,
      receiver,
      IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
      "com.google.android.gms.auth.api.phone.permission.SEND",
      null,
      ContextCompat.RECEIVER_EXPORTED
    )

    smsReceiver = receiver
    receiverActivity = activity
  }

  private fun unregisterReceiver() {
    // If nothing is registered there is nothing to undo. When the receiver is already gone, both
    // fields are still cleared.
    val activity = receiverActivity ?: return
    smsReceiver?.let {
      try {
        activity.unregisterReceiver(it)
      } catch (_: IllegalArgumentException) {
        // Already unregistered
      }
    }
    smsReceiver = null
    receiverActivity = null
  }
}
