/*
 * Forwards activity pause and resume events to the AdTrace SDK, so its session tracking follows
 * whichever activity is in the foreground. Every other lifecycle callback does nothing.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.adtrace.sdk.AdTrace

internal class ActivityTrackingCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = AdTrace.onPause()

    override fun onActivityResumed(activity: Activity) = AdTrace.onResume()

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
