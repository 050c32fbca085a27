/*
 * Runs one of two tasks, selected by kind. Kind 0 takes a ToggleAction, a ProcessState and a
 * DecayEasing. It resumes queued requests whose bounds are visible or absent, clears the pending
 * check once the current bounds are visible, and stores a freshly computed target. Any other kind
 * launches the book reader update with a coroutine scope and two mutable states.
 */
package app.motion;

import app.book2.BookReaderScreenKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import collection.MutableVector;

import geometry.Bounds;

import holder.VectorHolder;

import kotlinx.coroutines.CoroutineScope;

import java.util.NoSuchElementException;

import function.Function0;

public final class DispatchRunnable implements Function0 {
    /**
     * Chooses the branch in invoke. Each branch casts the three objects to different types, so
     * they must match the kind.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ToggleAction toggleAction = (ToggleAction) this.first;
                ProcessState processState = (ProcessState) this.second;
                DecayEasing decayEasing = (DecayEasing) this.third;
                VectorHolder requests = toggleAction.requests;
                // Resume and drop queued requests from the end until one is not yet visible
                while (true) {
                    MutableVector vector = (MutableVector) requests.vector;
                    if (vector.size != 0) {
                        int size = vector.size;
                        if (vector.size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        // Reads the bounds of the last queued request. A null result counts as
                        // satisfied, so that request is also resumed and removed.
                        Bounds bounds = (Bounds) ((DrawerActions) vector.content[size - 1]).bounds.invoke();

                        if (bounds == null ? false : !toggleAction.isVisible(bounds, toggleAction.viewport)) {
                            break;
                        }
                        // The vector is read again before removal. Completing the waiter with Unit
                        // resumes whoever is awaiting that request.
                        MutableVector current = (MutableVector) requests.vector;
                        ((DrawerActions) current.removeAt(current.size - 1)).waiter.complete(Unit.INSTANCE);
                    } else {
                        break;
                    }
                }
                // The pending check stays set until the current bounds exist and are visible; null
                // bounds leave it unchanged.
                if (toggleAction.pendingCheck) {
                    Bounds currentBounds = toggleAction.currentBounds();
                    if (currentBounds != null) {
                        if (toggleAction.isVisible(currentBounds, toggleAction.viewport)) {
                            toggleAction.pendingCheck = false;
                        }
                    }
                }
                // The target is recomputed on every run, after the queue has been trimmed.
                processState.target = ToggleAction.computeTarget(toggleAction, decayEasing);
                return Unit.INSTANCE;
            default:
                BookReaderScreenKt.launchUpdate((CoroutineScope) this.first, (MutableState) this.second, (MutableState) this.third);
                return Unit.INSTANCE;
        }
    }
}
