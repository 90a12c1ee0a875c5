/*
 * Walks the whole SMS consent flow once on a Robolectric MainActivity and prints what happens
 * instead of asserting it: the title, the component, every module event and each promise result.
 * The order of steps matters. Listening must start before the broadcast, and the looper must idle
 * after it so that the receiver runs and opens the consent screen. Only then can that screen's
 * result be fed back.
 */
package com.mitetra.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    println("title: ${activity.title}")
    println("component: ${(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text}")
    val app = (activity.reactActivityDelegate as ReactActivityDelegateWrapper).appContext
    app.eventListener = { name, body -> println("event $name $body") }
    app.callAsync("SmsUserConsent", "startListening") { println("startListening: $it") }
    // startListening's registration waits on the main looper, so this idle lets it happen before
    // the broadcast arrives.
    shadowOf(Looper.getMainLooper()).idle()
    // A SUCCESS status together with a consent intent makes the receiver start that intent for
    // result, and the permission string matches the one the module test sends.
    activity.sendBroadcast(
      Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent")),
      "com.google.android.gms.auth.api.phone.permission.SEND"
    )
    shadowOf(Looper.getMainLooper()).idle()
    // This is null if the receiver never started the consent screen, and then reading .intent
    // throws.
    val consentScreen = shadowOf(activity).nextStartedActivityForResult
    val sms = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913")
    // Delivers an OK answer carrying the SMS text through the activity's onActivityResult, which
    // passes it on to the module.
    shadowOf(activity).receiveResult(consentScreen.intent, Activity.RESULT_OK, sms)
    app.callAsync("SmsUserConsent", "stopListening") { println("stopListening: $it") }
  }
}
