package registry

import android.content.Context
import com.posthog.PostHog
import com.posthog.PostHogOnFeatureFlags
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import qe.n

/** Analytics Tracker for events and property. */
@Suppress("UNCHECKED_CAST")
internal class AnalyticsTrackerImpl(
    private val context: Context,
) : Analytics {

    override fun flush() {
        // PostHog's Android config. The shrunk build made it with its values folded in (the
        // project key, the host, the settings on its sub-configs and a setup callback), and they
        // are lost: no project key is made, so the config names none and keeps PostHog's defaults.
        val config = PostHogAndroidConfig("")
        // Applied only after every setting above has been made on the config.
        PostHogAndroid.setup(context, config)
    }

    override fun track(eventName: String, properties: Map<String, Any?>?) {
        m2.c_2.x(
            qe.h_2.X,
            eventName,
            null,
            properties,
            null,
            null,
            122,
        )
    }

    override fun screen(id: String) {
        qe.h_2.X
        // The shrunk build's one static call on the id (kotlin.jvm.internal.l_2.w, a merged short
        // name named nowhere else, so which call it was can't be told) is left out: nothing is sent.
    }

    override fun runWhenReady(callback: (() -> Unit)?) {
        // A null callback is still wrapped and passed on.
        // PostHog calls it back once the feature flags are loaded (app.dispatch2.CallbackAdapter's
        // kind 3 in the shrunk build: the callback run when it is set).
        PostHog.reloadFeatureFlags(
            PostHogOnFeatureFlags { callback?.invoke() },
        )
    }

    override fun setUserProperty(screenName: String, sourceScreen: String?) {
        // Keys are fixed; a null sourceScreen is still sent as an entry.
        qe.h_2.X.n(
            screenName,
            mapOf(
                "screen_name" to screenName,
                "source_screen" to sourceScreen,
            ),
        )
    }

    /**
     * Records a "warning" event carrying the screen name and warning type.
     */
    override fun setSuperProperty(screenName: String, warningType: String?) {
        m2.c_2.x(
            qe.h_2.X,
            "warning",
            null,
            mapOf(
                "screen_name" to screenName,
                "warning_type" to warningType,
            ),
            null,
            null,
            122,
        )
    }
}
