/*
 * Frame that stores what advanceToUnit needs to resume: label, the delivered result, and the item
 * and list kept across a suspension.
 */
package app.book.audio;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.content.IndexedItem;

/**
 * Continuation state for QuranChapterViewModel.advanceToUnit.
 */
public final class ContinuationState extends ContinuationImpl {

    public final QuranChapterViewModel owner;

    public IndexedItem item;

    public List list;

    public int label;

    public Object result;

    public ContinuationState(QuranChapterViewModel vm, ContinuationImpl outer) {
        super(outer);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as the resumption of this existing frame rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return QuranChapterViewModel.advanceToUnit(this.owner, null, this);
    }
}
