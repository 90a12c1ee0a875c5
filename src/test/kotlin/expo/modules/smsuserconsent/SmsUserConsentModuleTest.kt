/*
 * Drives SmsUserConsentModule through the Expo AppContext of a Robolectric MainActivity, recording
 * every event it sends in events. call runs an async function and idles the main looper, so that
 * queued work finishes before its result is read. retrieved sends the SMS_RETRIEVED broadcast and
 * then idles. consentAnswer goes the whole way from startListening to a consent-screen result.
 * Tests check promise results, event names and bodies, and whether one receiver or none is left
 * registered.
 */
package expo.modules.smsuserconsent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.mitetra.mobile.MainActivity
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsUserConsentModuleTest {
  /**
   * The controller is kept so that tests can destroy the activity partway through.
   */
  private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
  private val activity = controller.get()
  private val app = (activity.reactActivityDelegate as ReactActivityDelegateWrapper).appContext
  private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

  init {
    // Set in init so that every event sent during a test, including during startListening, is
    // captured in order.
    app.eventListener = { name, body -> events += name to body }
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun call(function: String): Any? {
    var result: Any? = null
    app.callAsync("SmsUserConsent", function) { result = it }
    idle()
    // This stays null if the promise has not resolved by the time the looper is idle.
    return result
  }

  /**
   * Counts only SmsUserConsentReceiver registrations on the application, so 1 means listening, 0
   * means not, and a duplicate start would show as 2.
   */
  private fun receivers() =
    shadowOf(activity.application).registeredReceivers.count { it.broadcastReceiver is SmsUserConsentReceiver }

  private fun retrieved(extras: Intent.() -> Unit) {
    activity.sendBroadcast(
      Intent(SmsRetriever.SMS_RETRIEVED_ACTION).apply(extras),
      "com.google.android.gms.auth.api.phone.permission.SEND"
    )
    idle()
  }

  /**
   * A null consent still puts the key, with a null value, which the module reports as
   * missing_consent_intent.
   */
  private fun retrieved(status: Int, consent: Intent? = Intent("consent")) = retrieved {
    putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
    putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
  }

  private fun consentAnswer(resultCode: Int, message: String?) {
    call("startListening")
    retrieved(CommonStatusCodes.SUCCESS)
    // This is the consent intent that the receiver started for result.
    val consentScreen = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(consentScreen.intent, resultCode, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
  }

  @Test
  fun startListeningRegistersReceiver() {
    assertEquals(true, call("startListening"))
    assertEquals(1, receivers())
    // A second start still resolves true but registers no duplicate receiver.
    assertEquals(true, call("startListening"))
    assertEquals(1, receivers())
  }

  @Test
  fun startListeningFailsWithoutActivity() {
    // Destroying the activity first clears AppContext.currentActivity, so the start resolves false
    // and registers nothing.
    controller.pause().stop().destroy()
    assertEquals(false, call("startListening"))
    assertEquals(0, receivers())
  }

  @Test
  fun startListeningReportsRegisterFailureWhenActivityIsGone() {
    var result: Any? = null
    app.callAsync("SmsUserConsent", "startListening") { result = it }
    // The call is made while the activity is alive, but it is destroyed before the looper idles,
    // so the queued registration finds no activity: the promise gives false and a register_failed
    // error event is sent.
    controller.pause().stop().destroy()
    idle()
    assertEquals(false, result)
    assertEquals("register_failed", events.single().second["reason"])
  }

  @Test
  fun successOpensConsentScreen() {
    call("startListening")
    retrieved(CommonStatusCodes.SUCCESS)
    // The consent intent is started with request code 7621, and onConsentShown carries an empty
    // body.
    assertEquals(7621, shadowOf(activity).peekNextStartedActivityForResult().requestCode)
    assertEquals(listOf("onConsentShown" to emptyMap<String, Any?>()), events)
  }

  @Test
  fun timeoutStopsListening() {
    call("startListening")
    retrieved(CommonStatusCodes.TIMEOUT)
    assertEquals(listOf("onTimeout"), events.map { it.first })
    // A timeout also unregisters the receiver.
    assertEquals(0, receivers())
  }

  @Test
  fun badBroadcastsReportErrorsOrNothing() {
    call("startListening")
    // A broadcast with no extras at all produces no event, while one with extras but no status
    // gives missing_status.
    retrieved {}
    assertEquals(emptyList<Any>(), events)
    retrieved { putExtra("x", 1) }
    retrieved(CommonStatusCodes.SUCCESS, consent = null)
    // ERROR's status code, 13, appears in the message as code=13.
    retrieved(CommonStatusCodes.ERROR)
    assertEquals(
      listOf(
        mapOf("reason" to "missing_status", "message" to ""),
        mapOf("reason" to "missing_consent_intent", "message" to ""),
        mapOf("reason" to "unexpected_status", "message" to "code=13")
      ),
      events.map { it.second }
    )
    // Error broadcasts leave the receiver registered, unlike a timeout.
    assertEquals(1, receivers())
  }

  @Test
  fun consentOkSendsCodeAndStopsListening() {
    consentAnswer(Activity.RESULT_OK, "Code 1234567, not 654321")
    // The expected code 123456 is the first six digits of 1234567, not the later 654321, so the
    // first run of six digits wins even inside a longer number.
    assertEquals("onSmsReceived" to mapOf("code" to "123456", "fullMessage" to "Code 1234567, not 654321"), events.last())
    assertEquals(0, receivers())
  }

  @Test
  fun consentResultsWithoutCodeOrDeniedOrForOthers() {
    consentAnswer(Activity.RESULT_OK, "no code 12345")
    // 12345 has only five digits, so code is empty, yet the event is still sent with the full
    // message.
    assertEquals("onSmsReceived" to mapOf("code" to "", "fullMessage" to "no code 12345"), events.last())
    consentAnswer(Activity.RESULT_CANCELED, null)
    assertEquals("onConsentDenied", events.last().first)
    call("startListening")
    activity.startActivityForResult(Intent("other"), 1)
    // A result for request code 1 is not taken as a consent answer: no onSmsReceived follows, and
    // the receiver from this start stays registered.
    shadowOf(activity).receiveResult(Intent("other"), Activity.RESULT_OK, null)
    assertEquals("onConsentDenied", events.last().first)
    assertEquals(1, receivers())
  }

  @Test
  fun stopListeningAndDestroyUnregister() {
    call("startListening")
    assertEquals(true, call("stopListening"))
    assertEquals(0, receivers())
    call("startListening")
    // Destroying the activity while it is listening unregisters the receiver through the module's
    // OnDestroy.
    controller.pause().stop().destroy()
    assertEquals(0, receivers())
  }
}
