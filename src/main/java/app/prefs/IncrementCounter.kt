package app.prefs

import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * A compiled settings-update lambda that captures nothing, under the name its body gives it; the
 * first commit builds it as IncrementCounter(2, 4, null), the (arity, kind, completion) of such
 * merged lambdas (as DataStoreUpdateContinuation(2, 7, null) and b8.a_2(2, 4, null)). Kind 4, the
 * only one built (OldPreferenceMigrations' version-3 group), adds one to the launch counter, as
 * SettingsRepositoryImpl.recordLaunchAndCheck's update does.
 */
class IncrementCounter(arity: Int, val kind: Int, completion: Continuation<*>?) :
    suspend (SettingPreferences) -> SettingPreferences {
    override suspend fun invoke(value: SettingPreferences): SettingPreferences =
        when (kind) {
            4 -> value.copy(appLaunchCounter = value.appLaunchCounter + 1)
            else -> error("IncrementCounter kind $kind stands nowhere")
        }
}
