/*
 * Captures the six arguments of one ShareBottomSheet call and replays that call each time it is
 * invoked with a Composer, returning Unit. The second invoke argument must be a non-null Integer,
 * because getClass on it throws otherwise, but its value is not used.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link BookContentScreenKt#ShareBottomSheet} with the captured arguments.
 */
public final class AudioPlayerActionsComposable implements Function2 {
    public final boolean isVisible;

    public final boolean isDownloaded;

    public final Function0 onShare;

    public final Function0 onDownload;

    public final Function0 onDelete;

    public final Function0 onDismiss;

    public AudioPlayerActionsComposable(boolean isVisible, boolean isDownloaded, Function0 onShare, Function0 onDownload, Function0 onDelete, Function0 onDismiss, int changed) {
        this.isVisible = isVisible;
        this.isDownloaded = isDownloaded;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is forwarded unchanged. The flags given to ShareBottomSheet come from
        // f1.z_2.G(1), not from the Integer argument.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = f1.z_2.G(1);
        BookContentScreenKt.ShareBottomSheet(this.isVisible, this.isDownloaded, this.onShare, this.onDownload, this.onDelete, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
