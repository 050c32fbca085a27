/*
 * Frame that stores updateReadingProgress's resume label and the value delivered on resumption.
 */
package app.book.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for QuranChapterViewModel.updateReadingProgress.
 */
public final class ScrollContinuationState extends ContinuationImpl {

    public final QuranChapterViewModel owner;

    public int label;

    public Object value;

    public ScrollContinuationState(QuranChapterViewModel vm, ContinuationImpl outer) {
        super(outer);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label marks a resumption. The method is called again with this same
        // frame, and 0.0f is passed for the float.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateReadingProgress(0.0f, this);
    }
}
