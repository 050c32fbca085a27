/*
 * Coroutine body that starts handling the view model's requests inside the scope it runs in. Each
 * invoke call makes a fresh copy through create, stores the receiving scope in coroutineScope, and
 * then runs invokeSuspend once. That step wraps viewModel.getRequests() with a BookmarkEffect
 * built from the captured UI state and hands the result, together with the current scope, to
 * ll.n_2.z. The body returns Unit without suspending itself.
 */
package app.book.audio;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches, in the effect's scope, the collection of the view model's event flow,
 * handled by a {@link BookmarkEffect}.
 */
public final class AudioSessionStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, to the CoroutineScope that invoke receives. invokeSuspend reads it back
     * as the scope passed to BookmarkEffect and to ll.n_2.z.
     */
    public Object coroutineScope;

    public final QuranChapterViewModel viewModel;

    public final androidx.compose.runtime.State playbackState;

    public final Context context;

    /**
     * Kept apart from coroutineScope, because BookmarkEffect receives both the running scope and
     * this outer scope.
     */
    public final CoroutineScope parentScope;

    public final androidx.compose.material.ScaffoldState snackbarState;

    public final androidx.compose.runtime.MutableState dialogState;

    public final androidx.compose.material.ModalBottomSheetState settingsState;

    public AudioSessionStarter(QuranChapterViewModel viewModel, androidx.compose.runtime.State playbackState, Context context, CoroutineScope parentScope, androidx.compose.material.ScaffoldState snackbarState, androidx.compose.runtime.MutableState dialogState, androidx.compose.material.ModalBottomSheetState settingsState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.playbackState = playbackState;
        this.context = context;
        this.parentScope = parentScope;
        this.snackbarState = snackbarState;
        this.dialogState = dialogState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioSessionStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies every captured value into a new instance, so each run has its own
        // continuation and scope field while sharing the same view model and state objects.
        AudioSessionStarter starter = new AudioSessionStarter(this.viewModel, this.playbackState, this.context, this.parentScope, this.snackbarState, this.dialogState, this.settingsState, continuation);
        starter.coroutineScope = obj;
        return starter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        QuranChapterViewModel viewModel = this.viewModel;
        rb.a_2.e0(obj);
        // The last argument, 3, is passed as is, and the BookmarkEffect gets null as its
        // continuation.
        ll.s_2 flow = new ll.s_2(viewModel.getRequests(), new BookmarkEffect(this.playbackState, this.context, scope, this.parentScope, this.snackbarState, this.dialogState, this.settingsState, null), 3);
        ll.n_2.z(flow, scope);
        return Unit.INSTANCE;
    }
}
