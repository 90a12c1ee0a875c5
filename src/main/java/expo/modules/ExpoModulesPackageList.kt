/*
 * Names the one module class the app context instantiates, SmsUserConsentModule.
 */
package expo.modules

import expo.modules.kotlin.modules.Module
import expo.modules.smsuserconsent.SmsUserConsentModule

class ExpoModulesPackageList {
  fun getModulesList(): List<Class<out Module>> = listOf(SmsUserConsentModule::class.java)
}
