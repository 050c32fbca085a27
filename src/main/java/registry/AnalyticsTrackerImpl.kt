package registry

import android.content.Context
import app.dispatch2.CallbackAdapter
import markers.SetupCallback

/** Analytics Tracker for events and property. */
internal class AnalyticsTrackerImpl(
    private val context: Context,
) : Analytics {

    override fun flush() {
        val config = re.c_2()
        config.b().h()
        config.f().c()
        config.f().b()
        config.f()
        config.f().d()
        config.f()
        config.f()
        config.e(SetupCallback(9))
        // Applied only after every setting above has been made on the config.
        re.b_2.b(context, config)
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
        kotlin.jvm.internal.l_2.w(id)
    }

    override fun runWhenReady(callback: (() -> Unit)?) {
        // A null callback is still wrapped and passed on.
        qe.h_2.X.O(
            CallbackAdapter(3, callback),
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
