/*
 * Registers an activity-result launcher for requestKey in a RegistryState and returns a
 * CleanupTask of kind 0 that undoes the registration. It assigns a request code if the key has
 * none and stores the callback and contract pair under the key. It then delivers any result that
 * arrived before registration, from the in-memory map first and then from the bundle. Finally it
 * sets the new ActivityLauncher on the LauncherHolder, where the cleanup expects to find it.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import app.activity.ActivityLauncher
import app.activity.ActivityResult
import app.activity.CallbackContractPair
import app.callbacks.CallbackAdapter
import app.compose.ComposeScope
import androidx.compose.runtime.MutableState
import app.io.FileStreams
import app.navigation.SwitchProvider
import app.quran.queries.FunctionAdapter
import app.registry.ParcelableCompat
import app.registry.RegistryState
import app.sequences.ComposedSequence
import app.sequences.SequenceAdapter

class ResultLauncherRegister(
    val registry: LauncherHolder,
    val state: RegistryState,
    val requestKey: String,
    val contract: FileStreams,
    val callback: MutableState
) : Function1<ComposeScope?, CleanupTask?> {
    override fun invoke(scope: ComposeScope?): CleanupTask? {
        // One adapter is stored in the launcher pair and also used to deliver results that were
        // already pending.
        val callbackAdapter = CallbackAdapter(4, callback)
        val registryState = state
        val codeToKey = registryState.codeToKey
        val pendingBundle = registryState.pendingBundle
        val pendingResults = registryState.pendingResults
        val key = requestKey
        val keyToCode = registryState.keyToCode
        // A key keeps its existing code across re-registrations. A new code is drawn only when
        // keyToCode has none, and codeToKey and keyToCode are written together.
        if (keyToCode[key] == null) {
            // Draw request codes until one is found that is not yet taken
            val generator = SwitchProvider(17)
            val sequence = ComposedSequence(
                0,
                generator,
                FunctionAdapter(1, generator)
            )
            var number: Number? = null
            val iterator = SequenceAdapter(sequence).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val next = iterator.next() as Number
                // The first generated number not already in codeToKey becomes the code, and taken
                // numbers are skipped. If the sequence runs out first, NoSuchElementException is
                // thrown.
                if (!codeToKey.containsKey(next.toInt())) {
                    number = next
                    break
                }
            }
            if (number == null) throw NoSuchElementException("Sequence contains no element matching the predicate.")
            val intValue = number.toInt()
            codeToKey[intValue] = key
            keyToCode[key] = intValue
        }
        val pair = CallbackContractPair(callbackAdapter, contract)
        registryState.launchers[key] = pair
        // An in-memory pending result is removed before dispatch, so it is delivered only once.
        if (pendingResults.containsKey(key)) {
            val pending = pendingResults[key]
            pendingResults.remove(key)
            callbackAdapter.dispatch(pending)
        }
        // This is the same version-dependent lookup as in CleanupTask. A stored ActivityResult is
        // removed from the bundle and turned into the contract's output by parseResult before
        // dispatch.
        val parcel: Any? = if (Build.VERSION.SDK_INT >= 34) {
            ParcelableCompat.getParcelable(key, pendingBundle)
        } else {
            val resultClass = ActivityResult::class.java
            val stored = pendingBundle.getParcelable<Parcelable>(key)
            if (resultClass.isInstance(stored)) stored else null
        }
        val result = parcel as ActivityResult?
        if (result != null) {
            pendingBundle.remove(key)
            val resultCode = result.resultCode
            val intent = result.data
            callbackAdapter.dispatch(contract.parseResult(intent, resultCode))
        }
        val launcher = ActivityLauncher(registryState, key, contract)
        // This must be set before the task is returned, because CleanupTask kind 0 throws
        // IllegalStateException when launcher is null.
        registry.launcher = launcher
        return CleanupTask(0, registry)
    }
}
