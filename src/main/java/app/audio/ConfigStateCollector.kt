package app.audio

import app.content.EventRemoteConfig

/**
 * Combine transform that builds the screen state from the latest config and switch value.
 */
class ConfigStateCollector(
    private val viewModel: RemoteConfigViewModel,
) : suspend (EventRemoteConfig, Boolean) -> ConfigState {

    override suspend fun invoke(eventRemoteConfig: EventRemoteConfig, booleanValue: Boolean): ConfigState {
        // An event not fetched as running (the stored default before any fetch, or one that is
        // over) asks the screen to go back (the view model's navigateBack)
        if (!eventRemoteConfig.isFetched) {
            // The emit suspends until the shared flow's collectors take it, because the flow has
            // no buffer.
            viewModel.configFlow.emit(RefreshRequest)
        }
        return ConfigState(
            eventRemoteConfig.version,
            eventRemoteConfig.isReminderEnabled,
            booleanValue,
            eventRemoteConfig.showBadge,
            eventRemoteConfig.remainingCount > 0 && !viewModel.loaded,
        )
    }
}
