/*
 * Runs one of several small suspend actions, chosen by the kind given at construction; each writes
 * into a view model's state, either from the value it receives or from fixed data. The payload is
 * cast to the view model, or for kind 23 the mutable state, that the kind expects, so a kind
 * paired with the wrong payload throws ClassCastException. None of the kinds actually suspends,
 * and the completion argument is never stored. update is a separate entry point that kind 11 uses
 * as the settings store's transform.
 */
package androidx.lifecycle

import app.content.SocialMedia
import app.content.SocialMediaType
import app.settings.social.SettingsViewModel
import app.settings.social.SocialUiState
import app.settings.social.toSocialMediaItem
import adhan.AlarmViewModel
import adhan.settings.AdhanRootSettingViewModel
import app.content.AdhanAlarmStatus
import app.content.AdhanSetting
import ir.obronix.android.core.datastore.model.DataStoreTelralorPreferences
import telralor.TelralorViewModel

/**
 * The part of AppActionCoroutine.kt that is built: the kinds that built code launches (6, the
 * social screens' links; 18, the adhans' settings' flag of an adhan on; 19, the alarm settings' collector of the stored alarms, whose argument is
 * the settings emitted; 5, the tracker's collector of its stored preferences (the form's last page); 24, the adhan settings' flag of an adhan or alarm on; 23, the book content screen's back effect; 11, the book content's last-read place, through update). AppActionCoroutine.kt, out of the build, holds the whole class: its other
 * kinds need classes that stand nowhere; each comes here as its caller does.
 */
class AppActionCoroutine(
    private val input: Any?,
    private val payload: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * An unknown kind throws IllegalStateException through error.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            6 -> {
                // The channel and support links are fixed in code; value is ignored for this kind.
                val items = listOf(
                    SocialMedia(type = SocialMediaType.INSTAGRAM, url = "https://instagram.com/example_app"),
                    SocialMedia(type = SocialMediaType.ITHA, url = "https://eitaa.com/example_app"),
                )
                val support = listOf(
                    SocialMedia(type = SocialMediaType.ITHA, url = "https://eitaa.com/example_support"),
                )
                val cur = (payload as SettingsViewModel).uiState
                // The loop retries whenever another writer changed uiState between the read and
                // compareAndSet, so no concurrent update is overwritten unseen.
                while (true) {
                    val old = cur.value
                    val newSupport = support.map { it.toSocialMediaItem() }
                    val newChannels = items.map { it.toSocialMediaItem() }
                    // The new state is built entirely from the fixed lists, so any earlier
                    // supports or channels in old are replaced, not merged.
                    val newValue = SocialUiState(supports = newSupport, channels = newChannels)
                    if (cur.compareAndSet(old, newValue)) break
                }
            }
            5 -> {
                // value is the stored preferences. Only toPage is copied into the current state;
                // all other fields stay as they were.
                val prefs = value as DataStoreTelralorPreferences
                val cur = (payload as TelralorViewModel).stateFlow
                while (true) {
                    val old = cur.value
                    // Example: a stored toPage of 3 and a state toPage of 1 set the state to 3.
                    // When both are already equal, compareAndSet with an equal value still returns
                    // true, so the loop ends.
                    if (cur.compareAndSet(old, old.copy(toPage = prefs.toPage))) break
                }
            }
            18 -> {
                val itemsMap = (value as AdhanSetting).enabledAdhans
                // The compiled form's adhansetting.AdhanSettingsViewModel: the adhans' view model.
                val mutable_ = (payload as presentation.AdhanSettingsViewModel).hasActiveAdhan
                // Example: enabledAdhans with one entry sets hasActiveAdhan to true; an empty map
                // sets it to false.
                val any = itemsMap.isNotEmpty()
                mutable_.value = any
            }
            19 -> {
                val itemsMap = (value as AdhanSetting).alarms
                // The compiled form's hasActiveAdhan: the view model's isRunningState.
                val mutable_ = (payload as AlarmViewModel).isRunningState
                // Reset first so the flag ends true only when at least one alarm is enabled; an
                // empty map leaves it false.
                mutable_.value = false
                // Each value is cast to AdhanAlarmStatus, and any other type throws
                // ClassCastException. The loop does not stop early, so every enabled alarm writes
                // true again.
                for (i in itemsMap) {
                    val v = i.value as AdhanAlarmStatus
                    if (v.isEnabled) { mutable_.value = true }
                }
            }
            24 -> {
                val itemsMap = (value as AdhanSetting)
                // any stops at the first enabled alarm it finds; an empty alarms map gives false.
                val any = itemsMap.alarms.any {
                    ((it.value as AdhanAlarmStatus).isEnabled)
                }
                // Active if any adhan is enabled or any alarm is on; both empty gives false.
                val i = (itemsMap.enabledAdhans.isNotEmpty() || any)
                // The compiled form's hasActiveAdhan: the view model's showAlert.
                val mutable_ = (payload as AdhanRootSettingViewModel).showAlert
                mutable_.value = i
            }
            23 -> {
                // The book content screen's back effect: a set flag clears the intercepted back.
                @Suppress("UNCHECKED_CAST")
                if ((input as androidx.compose.runtime.State<Boolean>).value) {
                    (payload as androidx.compose.runtime.MutableState<Boolean>).value = false
                }
            }
            else -> error("AppActionCoroutine kind $kind stands in AppActionCoroutine.kt, out of the build")
        }
    }

    /**
     * Kind 11, the settings store's transform (a book's last-read place, the payload, kept under its
     * book id, so a later place of the same book replaces the earlier one).
     */
    fun update(model: ir.obronix.android.core.datastore.model.SettingPreferences): ir.obronix.android.core.datastore.model.SettingPreferences {
        // Example: if the map holds book 2 at chapter 5 and the payload is book 2 at chapter 7,
        // the result keeps only the chapter 7 place under key 2, and other books' entries stay.
        // plus and copy build new objects, so the model passed in is left unchanged.
        val v = payload as ir.obronix.android.core.datastore.model.BookContentAddressDataModel
        return model.copy(lastReadBookChapter = model.lastReadBookChapter.plus(v.bookId to v))
    }
}
