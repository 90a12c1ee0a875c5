/*
 * Decodes the SMS Retriever broadcast and routes it to one of three callbacks supplied by the
 * module. Only SMS_RETRIEVED_ACTION broadcasts that carry a Status are acted on. SUCCESS passes
 * the consent intent on, TIMEOUT calls onTimeout, and every other outcome reaches onError with a
 * reason string.
 */
package expo.modules.smsuserconsent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsUserConsentReceiver(
  private val onConsentIntent: (Intent) -> Unit,
  private val onTimeout: () -> Unit,
  private val onError: (reason: String, message: String) -> Unit
) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
      return
    }

    // A matching broadcast without extras is dropped silently, without any callback.
    val extras = intent.extras ?: return
    val status = try {
      // The as? cast turns an extra of the wrong type into null, which is then reported as
      // missing_status.
      extras.get(SmsRetriever.EXTRA_STATUS) as? Status
    } catch (e: Exception) {
      onError("status_extract_failed", e.message ?: "")
      return
    }

    if (status == null) {
      onError("missing_status", "")
      return
    }

    when (status.statusCode) {
      CommonStatusCodes.SUCCESS -> {
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
        if (consentIntent != null) {
          onConsentIntent(consentIntent)
        } else {
          onError("missing_consent_intent", "")
        }
      }
      CommonStatusCodes.TIMEOUT -> onTimeout()
      else -> onError("unexpected_status", "code=${status.statusCode}")
    }
  }
}
