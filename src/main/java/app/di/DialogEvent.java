/*
 * Gives Java callers a static entry point that hands a Json builder action to JsonFormatImpl and
 * returns the format it builds.
 */
package app.di;

import json.JsonFormatImpl;

import kotlin.jvm.functions.Function1;

/**
 * An event of the app's update dialog, kept in AppUiState.updateStatus: OpenUpdateDialog, or one of
 * UpdateDialogDismissed's two instances.
 */
public abstract class DialogEvent {

    /**
     * The DataStore serializers' Json { builderAction } stands under this name in their first lines:
     * kotlinx-serialization's Json factory, handed on to JsonFormatImpl.
     */
    public static JsonFormatImpl createJson(Function1 builderAction) {
        // builderAction is a raw Function1 and is passed on unchanged; the result comes straight
        // from JsonFormatImpl.
        return JsonFormatImpl.createJson(builderAction);
    }
}
