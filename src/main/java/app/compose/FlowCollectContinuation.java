/*
 * Continuation object for ChapterViewModel.loadTranslations. On resume it stores the result, sets
 * the sign bit of label while keeping its other bits, and calls loadTranslations again, passing
 * itself as the continuation.
 */
package app.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public final ChapterViewModel this$0;
    public int label;

    public FlowCollectContinuation(ChapterViewModel chapterViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chapterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChapterViewModel.loadTranslations(this.this$0, this);
    }
}
