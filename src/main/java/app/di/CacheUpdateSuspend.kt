// The coroutine base classes used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.content.AdhanSetting as AdhanSettings
import app.content.CityInfo
import app.content.PrayerSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda written out as a state machine. When the request count is positive it fetches
 * prayer settings from the owner's repository, then stores them with the city in the owner's UI
 * state.
 */
internal class CacheUpdateSuspend(
    private val owner: AppViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), (CityInfo?, Int, AdhanSettings?, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before the first run and 1 after the repository call has suspended. Any
     * other value makes invokeSuspend throw.
     */
    private var label: Int = 0
    /**
     * Arguments are kept in fields so they survive a suspension and are still there when the
     * lambda resumes.
     */
    private var request: CityInfo? = null
    private var count: Int = 0
    override fun invoke(
        city: CityInfo?,
        requestCount: Int,
        settings: AdhanSettings?,
        completion: Continuation<Unit>
    ): Any? {
        // Each call builds a fresh instance bound to the caller's continuation, so separate calls
        // never share label or arguments. It then runs the new instance at once.
        val lambda = CacheUpdateSuspend(owner, completion as Continuation<Any?>)
        lambda.request = city
        lambda.count = requestCount
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val city = this.request
        val requestCount = this.count
        val suspended = COROUTINE_SUSPENDED
        val prayerSettings: PrayerSettings?

        when (label) {
            0 -> {
                result.throwOnFailure()
                // A count of zero or below skips the repository, so for example count 0 stores
                // theme as null.
                if (requestCount > 0) {
                    val repo = owner.repository
                    // Arguments are saved and label is advanced before the call, because a
                    // suspension comes back through invokeSuspend with label 1.
                    this.request = city
                    this.count = requestCount
                    this.label = 1
                    @Suppress("UNCHECKED_CAST")
                    val value = suspend { repo.getTheme(requestCount) }.startCoroutineUninterceptedOrReturn(this as Continuation<PrayerSettings>)
                    if (value === suspended) {
                        return suspended
                    }
                    prayerSettings = value as PrayerSettings?
                } else {
                    prayerSettings = null
                }
            }

            // Resumed after getTheme suspended. The result carries the prayer settings, or an
            // exception that is rethrown here.
            1 -> {
                result.throwOnFailure()
                prayerSettings = result.getOrNull() as PrayerSettings?
            }

            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }

        val uiState = owner.uiState as MutableStateFlow<AppUiState>
        // Compare-and-set loop: if another writer changes the state between the read and the
        // write, it rereads and retries, so neither update is lost.
        while (true) {
            val current = uiState.value as AppUiState
            if (uiState.compareAndSet(
                    current,
                    current.copy(themeMode = city, theme = prayerSettings)
                )
            ) {
                return Unit
            }
        }
    }
}
