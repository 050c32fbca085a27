/*
 * Acts as a five-argument suspend transform with two behaviors chosen by kind. Kind 0 turns text
 * settings, the chapter and content lists and a ToggleAction into a QuranFavoriteUiState; this is
 * the form FavoriteViewModel passes to its join. Kind 1 turns a Book, ReciteSettings, reciter
 * timings and a text into a PlaybackEventContext, or null. invoke copies the four inputs into a
 * fresh instance of the same kind and runs invokeSuspend on it, which casts the fields back and
 * builds the result.
 */
package app.books;

import java.util.List;

import app.content.Book;
import app.content.BookChapterReciterWithTimings;
import app.content.ItemFactory;
import app.content.PlaybackEventContext;
import app.content.ReciteSettings;
import app.content.TextSettings;

import app.result.Success;

public final class LoadStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public final int kind;
    public Object source;
    public Object items;
    public Object otherItems;
    public Object extra;

    /**
     * arity goes to the superclass; both invoke branches pass 5, matching the five Function5
     * arguments, continuation included.
     */
    public LoadStateLambda(int arity, int kind, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (kind) {
            case 0: {
                TextSettings settings = (TextSettings) first;
                List chapters = (List) second;
                List contents = (List) third;
                ToggleAction action = (ToggleAction) fourth;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) fifth;
                LoadStateLambda lambda = new LoadStateLambda(5, 0, continuation);
                lambda.source = settings;
                lambda.items = chapters;
                lambda.otherItems = contents;
                lambda.extra = action;
                return lambda.invokeSuspend(fk.z_2.a);
            }
            default: {
                Book book = (Book) first;
                ReciteSettings reciteSettings = (ReciteSettings) second;
                BookChapterReciterWithTimings timings = (BookChapterReciterWithTimings) third;
                String text = (String) fourth;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) fifth;
                LoadStateLambda lambda = new LoadStateLambda(5, 1, continuation);
                lambda.source = book;
                lambda.items = reciteSettings;
                lambda.otherItems = timings;
                lambda.extra = text;
                return lambda.invokeSuspend(fk.z_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // Builds the favorites UI state from the combined inputs.
                TextSettings settings = (TextSettings) this.source;
                List chapters = (List) this.items;
                List contents = (List) this.otherItems;
                ToggleAction action = (ToggleAction) this.extra;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(result);
                // Both lists are wrapped in Success, so once the first joined value is built,
                // neither list is in the loading state. The action passes through as it is, null
                // included.
                return new QuranFavoriteUiState(settings, new Success(chapters), new Success(contents), action);
            }
            default: {
                // Builds the playback event only when reciter timings are present.
                Book book = (Book) this.source;
                ReciteSettings reciteSettings = (ReciteSettings) this.items;
                BookChapterReciterWithTimings timings = (BookChapterReciterWithTimings) this.otherItems;
                String text = (String) this.extra;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0(result);
                if (timings == null) {
                    return null;
                }
                // A reciter whose name is null also yields null rather than an event.
                String reciterName = timings.detail.getReciter().getReciterName();
                if (reciterName == null) {
                    return null;
                }
                // A null text becomes the empty string, and the audio type from reciteSettings is
                // converted with ItemFactory.fromAudioType.
                return new PlaybackEventContext(book.getName(), ItemFactory.fromAudioType(reciteSettings.getTypeQuranAudio()), reciterName, text == null ? "" : text);
            }
        }
    }
}
