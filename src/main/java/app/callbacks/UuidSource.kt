/*
 * Carries one string value and uses it in several callbacks, with kind choosing the variant where
 * methods differ. c returns the value either unchanged or with hyphens stripped. onSuccess passes
 * the value to a subscriber's queue and then starts a sync. h hands the value to the given scope.
 */
package app.callbacks

import com.google.firebase.messaging.FirebaseMessaging
import ic.SuccessStep
import ic.TaskResult
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.c1_2
import io.sentry.y3_2

class UuidSource(
    val value: String,
    val kind: Int
) : SuccessStep, io.sentry.util.e_2, y3_2 {

    /**
     * The source argument is not read; this builds a kind 4 instance.
     */
    constructor(
        source: io.sentry.protocol.v_2,
        value: String
    ) : this(value, 4)

    override fun c(): Any {
        return when (kind) {
            1 -> value
            else -> {
                io.sentry.util.m_2.a
                (if (value == "0000-0000") "00000000-0000-0000-0000-000000000000" else value).replace("-", "")
            }
        }
    }

    override fun onSuccess(o: Any?): TaskResult {
        val topics = o as TopicSubscriber
        FirebaseMessaging.l
        val taskResult = topics.enqueue(WeatherRepository("S", value))
        topics.startSync()
        // The task returned is the one from enqueue, so it is not tied to startSync.
        return taskResult
    }

    override fun h(scope: c1_2) {
        when (kind) {
            // Both branches pass the same value to scope.A.
            2 -> scope.A(value)
            else -> {
                SentryNavigationListener.g
                scope.A(value)
            }
        }
    }
}
