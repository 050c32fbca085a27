/*
 * Derives read-only flows from the remote config DataStore: the invitation pair, the messages, the
 * event and the banners, each mapping stored records to app.content models. Every flow maps each
 * stored snapshot again and passes it through distinctUntilChanged, so a store write that leaves a
 * projection equal emits nothing new for it. Nothing in this class writes the store; other code
 * fills it.
 */
package app.adhan

import androidx.datastore.core.DataStore
import app.content.DynamicBanner
import app.content.EventRemoteConfig
import app.content.InvitationStatus
import app.content.ObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The invitation that the settings screen shows, from the remote config store: its status (the
 * store keeps none, so null) and its link (null while the remote config gave none).
 */
class AudioPlayerRepository(val remoteConfigStore: DataStore<DataStoreRemoteConfig>) {
    /**
     * ifEmpty turns a stored empty url into null, so collectors never see an empty link, only a
     * link or null.
     */
    val invitationFlow: Flow<Pair<InvitationStatus?, String?>> =
        remoteConfigStore.data.map { null to it.invitationUrl.ifEmpty { null } }.distinctUntilChanged()

    /** The message box's messages that the remote config brought, for the home's unread count and message dialog. */
    val messages: Flow<List<ObronixMessage>> = remoteConfigStore.data.map { config ->
        config.messages.map { ObronixMessage(it.timeMillis, it.imageUrl, it.title, it.description, it.destination, it.buttonText) }
    }.distinctUntilChanged()

    /** The event that the remote config gives (its state and whether the user registered for it), for the home's live buttons. */
    fun eventConfig(): Flow<EventRemoteConfig> = remoteConfigStore.data.map {
        // The arguments are positional, and several are Booleans, so swapping two of them compiles
        // but mixes up the flags. Whether repeated equal snapshots are dropped depends on
        // EventRemoteConfig's equals.
        val event = it.event
        EventRemoteConfig(event.isActive, event.url, event.isReminderEnabled, event.campaignId, event.isUserRegistered,
            event.isRegisterStatusSynced, event.participantUserCount, event.shouldShowHint, event.isReminderImamHosseinEnabled)
    }.distinctUntilChanged()

    /** The dynamic banners that the banner sync stored, for the home's banner pager. */
    val banners: Flow<List<DynamicBanner>> = remoteConfigStore.data.map { config ->
        config.dynamicBanners.map { DynamicBanner(it.deepLink, it.imageUrl) }
    }.distinctUntilChanged()
}
