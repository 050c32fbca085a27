package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Selectors 0 to 4 (the control panel's buttons) open the player sheet first and then send the
 * actioner the button's command: 0 play/pause (StopPlayback), 1 and 2 next and previous
 * (SkipNext, SkipPrevious), 3 the download indicator (Download), 4 the speed button (the speed
 * sheet: the actioner's SelectAudio branch, which alone opens it; its index is not read).
 */
public final class ItemSelectAction implements Function0 {
    // Chooses which of the merged click handlers this instance runs.
    public final int selector;
    /**
     * Receives every event this handler emits, so it must accept both copy events and drawer
     * actions.
     */
    public final Function1 onSelect;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;

    public ItemSelectAction(Function1 onSelect, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, int selector) {
        this.selector = selector;
        this.onSelect = onSelect;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.MutableState first = this.first;
                androidx.compose.runtime.MutableState second = this.second;
                BookContentScreenKt.openPlayerSheet(scope, first, second);
                ReaderCommand event = ReaderCommand.StopPlayback.INSTANCE;
                onSelect.invoke(event);
                break;
            }
            case 1: {
                androidx.compose.runtime.MutableState first = this.first;
                androidx.compose.runtime.MutableState second = this.second;
                BookContentScreenKt.openPlayerSheet(scope, first, second);
                ReaderCommand event = ReaderCommand.SkipNext.INSTANCE;
                onSelect.invoke(event);
                break;
            }
            case 2: {
                androidx.compose.runtime.MutableState first = this.first;
                androidx.compose.runtime.MutableState second = this.second;
                BookContentScreenKt.openPlayerSheet(scope, first, second);
                ReaderCommand event = ReaderCommand.SkipPrevious.INSTANCE;
                onSelect.invoke(event);
                break;
            }
            case 3: {
                androidx.compose.runtime.MutableState first = this.first;
                androidx.compose.runtime.MutableState second = this.second;
                BookContentScreenKt.openPlayerSheet(scope, first, second);
                ReaderCommand event = ReaderCommand.Download.INSTANCE;
                onSelect.invoke(event);
                break;
            }
            case 4: {
                androidx.compose.runtime.MutableState first = this.first;
                androidx.compose.runtime.MutableState second = this.second;
                BookContentScreenKt.openPlayerSheet(scope, first, second);
                // No first-commit code builds a SelectAudio (this case sent DrawerAction.OPEN, which
                // stands nowhere) and its one reader, the actioner, reads no index: 0 holds its place.
                SelectAudio drawerAction = new SelectAudio(0);
                onSelect.invoke(drawerAction);
                break;
            }
            default: {
                // Unlike the other cases, the default sends the event before opening the sheet,
                // switching auto scroll off first.
                UpdateIsAutoScroll event = new UpdateIsAutoScroll(false);
                onSelect.invoke(event);
                BookContentScreenKt.openPlayerSheet(scope, this.first, this.second);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
