/*
 * Keeps a snapshot list of interactions still in progress by collecting a flow of Interaction
 * events. Start events are added, and their matching end or cancel events remove the start object
 * they point to, so the list holds only starts that have not yet ended.
 */
package app.ui.components;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import interaction.DragCancel;
import interaction.DragStart;
import interaction.DragStop;
import interaction.Interaction;
import interaction.Press;
import interaction.PressCancel;
import interaction.Release;
import snapshots.SnapshotStateList;
import kotlin.Unit;

public final class ListChangeHandler implements FlowCollector {
    /**
     * 0 tracks presses only; any other value also tracks drags.
     */
    public final int kind;
    public final SnapshotStateList interactions;

    public ListChangeHandler(SnapshotStateList interactions, int kind) {
        this.kind = kind;
        this.interactions = interactions;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Interaction interaction = (Interaction) obj;
                if (interaction instanceof Press) {
                    this.interactions.add(interaction);
                } else if (interaction instanceof Release) {
                    // Removes the original Press object held by the release, not the release
                    // itself: after Press p and then Release(p), the list is empty again.
                    this.interactions.remove(((Release) interaction).press);
                } else if (interaction instanceof PressCancel) {
                    this.interactions.remove(((PressCancel) interaction).press);
                }
                return Unit.INSTANCE;
            // In either branch, an event type not matched leaves the list unchanged, and emit
            // returns Unit without suspending.
            default:
                Interaction interaction2 = (Interaction) obj;
                if (interaction2 instanceof Press) {
                    this.interactions.add(interaction2);
                } else if (interaction2 instanceof Release) {
                    this.interactions.remove(((Release) interaction2).press);
                } else if (interaction2 instanceof PressCancel) {
                    this.interactions.remove(((PressCancel) interaction2).press);
                } else if (interaction2 instanceof DragStart) {
                    this.interactions.add(interaction2);
                } else if (interaction2 instanceof DragStop) {
                    this.interactions.remove(((DragStop) interaction2).start);
                } else if (interaction2 instanceof DragCancel) {
                    this.interactions.remove(((DragCancel) interaction2).start);
                }
                return Unit.INSTANCE;
        }
    }
}
