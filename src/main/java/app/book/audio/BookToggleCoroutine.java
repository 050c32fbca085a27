/*
 * Suspend lambda that writes one Boolean into the view model's uiState, with arity picking the
 * field. invoke makes a fresh copy through create, which stores the argument in flag, then runs
 * that copy's invokeSuspend at once. invokeSuspend updates uiState with a compare-and-set loop and
 * finishes without suspending, so invoke always returns Unit. create keeps arity, turning any
 * value other than 0 or 1 into 2.
 */
package app.book.audio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BookToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int arity;

    public final QuranChapterViewModel owner;

    /**
     * Holds the Boolean passed to invoke. It is set only on the copy made by create, never on the
     * instance invoke is called on.
     */
    public boolean flag;

    public BookToggleCoroutine(int i, Continuation continuation, QuranChapterViewModel quranChapterViewModel) {
        // The 2 passed to super declares two parameters: the Boolean and the continuation.
        super(2, continuation);
        arity = i;
        owner = quranChapterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument fails here when it is unboxed, before any state changes.
        Boolean b = (Boolean) obj;
        b.booleanValue();
        Continuation continuation = (Continuation) obj2;
        BookToggleCoroutine coroutine = (BookToggleCoroutine) create(b, continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (arity) {
            case 1: {
                BookToggleCoroutine booktogglecoroutine = new BookToggleCoroutine(1, continuation, owner);
                booktogglecoroutine.flag = (Boolean) obj;
                return booktogglecoroutine;
            }
            case 0: {
                BookToggleCoroutine booktogglecoroutine2 = new BookToggleCoroutine(0, continuation, owner);
                booktogglecoroutine2.flag = (Boolean) obj;
                return booktogglecoroutine2;
            }
            default: {
                BookToggleCoroutine booktogglecoroutine3 = new BookToggleCoroutine(2, continuation, owner);
                booktogglecoroutine3.flag = (Boolean) obj;
                return booktogglecoroutine3;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (arity) {
            case 1: {
                boolean isSearchVisible = flag;
                CoroutineSingletons coroutinesingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in is rethrown before uiState is touched.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutablestateflow2 = owner.uiState;
                Object current;
                // Retries until compareAndSet succeeds, rebuilding the copy from the newest value
                // each time, so an update made between the read and the write is not overwritten.
                // The mask -4194305 clears only bit 22, so only the eighteenth argument, the flag,
                // replaces its field.
                do {
                    current = mutablestateflow2.getValue();
                } while (!mutablestateflow2.compareAndSet(current, BookContentUiState.copy((BookContentUiState) current, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, isSearchVisible, false, null, false, null, false, 0, 0, 0, 0, null, 0, null, null, -4194305, 511)));
                return Unit.INSTANCE;
            }
            case 0: {
                boolean isVisible = flag;
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutablestateflow = owner.uiState;
                Object previous;
                // The mask -513 clears only bit 9, so only the fifth argument is taken.
                do {
                    previous = mutablestateflow.getValue();
                } while (!mutablestateflow.compareAndSet(previous, BookContentUiState.copy((BookContentUiState) previous, false, null, null, null, isVisible, null, null, null, null, null, null, null, null, null, null, false, null, false, false, null, false, null, false, 0, 0, 0, 0, null, 0, null, null, -513, 511)));
                return Unit.INSTANCE;
            }
            default: {
                boolean isLoading = flag;
                CoroutineSingletons coroutinesingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutablestateflow3 = owner.uiState;
                Object current2;
                // The mask -8388609 clears only bit 23, so only the nineteenth argument, the flag,
                // replaces its field. Every other field keeps its current value, and the retry
                // loop works as in the other cases.
                do {
                    current2 = mutablestateflow3.getValue();
                } while (!mutablestateflow3.compareAndSet(current2, BookContentUiState.copy((BookContentUiState) current2, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, false, isLoading, null, false, null, false, 0, 0, 0, 0, null, 0, null, null, -8388609, 511)));
                return Unit.INSTANCE;
            }
        }
    }
}
