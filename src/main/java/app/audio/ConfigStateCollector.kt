package app.audio

import app.content.EventRemoteConfig

/**
 * Combine transform that builds the screen state from the latest config and switch value.
 */
class ConfigStateCollector(
    private val viewModel: RemoteConfigViewModel,
) : suspend (EventRemoteConfig, Boolean) -> ConfigState {

    override suspend fun invoke(eventRemoteConfig: EventRemoteConfig, booleanValue: Boolean): ConfigState {
        // Ask for a refresh while the config has not been fetched yet
        if (!eventRemoteConfig.isFetched) {
            // The emit suspends until the shared flow's collectors take it, because the flow has
            // no buffer.
            viewModel.configFlow.emit(RefreshRequest)
        }
        return ConfigState(
            eventRemoteConfig.version,
            eventRemoteConfig.isActive,
            booleanValue,
            eventRemoteConfig.showBadge,
            eventRemoteConfig.remainingCount > 0 && !viewModel.loaded,
        )
    }
}
