package app.audio

import app.content.EventRemoteConfig

/**
 * Combine transform that builds the screen state from the latest config and switch value.
 */
class ConfigStateCollector(
    private val viewModel: RemoteConfigViewModel,
) : suspend (EventRemoteConfig, Boolean) -> ConfigState {

    override suspend fun invoke(eventRemoteConfig: EventRemoteConfig, booleanValue: Boolean): ConfigState {
        // The event is over once it is no longer active: ask the screen to go back
        if (!eventRemoteConfig.isActive) {
            // The emit suspends until the shared flow's collectors take it, because the flow has
            // no buffer.
            viewModel.configFlow.emit(RefreshRequest)
        }
        return ConfigState(
            eventRemoteConfig.participantUserCount,
            eventRemoteConfig.isReminderEnabled,
            booleanValue,
            eventRemoteConfig.isUserRegistered,
            eventRemoteConfig.shouldShowHint > 0 && !viewModel.loaded,
        )
    }
}
