/*
 * Robolectric tests of how MainActivity starts and how it handles back. Each test builds and sets
 * up a fresh activity. The start test reads the content view that the activity's delegate
 * installed. The back tests go through pressBack, which fakes the SDK level and the task-root flag
 * before pressing back, and judge the result by whether the activity is finishing.
 */
package com.mitetra.mobile

import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import expo.modules.splashscreen.SplashScreenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  private fun pressBack(sdk: Int, taskRoot: Boolean) {
    // SDK_INT is a final static field, so reflection overwrites it; the three back tests differ
    // only in this value and the task-root flag.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    shadowOf(activity).setIsTaskRoot(taskRoot)
    activity.onBackPressed()
  }

  @Test
  fun startLoadsMainComponentBehindSplashScreen() {
    assertEquals("Mitetra", activity.title)
    assertSame(activity, SplashScreenManager.activity)
    // The delegate's content view is a TextView holding the main component name, so "main" is that
    // name.
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    assertEquals("main", root.text)
  }

  @Test
  fun backOnAndroid11MovesTaskToBack() {
    pressBack(Build.VERSION_CODES.R, taskRoot = true)
    // Not finishing shows that the default back, which would finish the activity, did not run.
    assertFalse(activity.isFinishing)
  }

  @Test
  fun backRunsDefaultWhenTaskCannotMove() {
    pressBack(Build.VERSION_CODES.R, taskRoot = false)
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backRunsDefaultOnAndroid12Up() {
    // The Android 12-and-up case is checked at API 35 only.
    pressBack(Build.VERSION_CODES.VANILLA_ICE_CREAM, taskRoot = true)
    assertTrue(activity.isFinishing)
  }
}
