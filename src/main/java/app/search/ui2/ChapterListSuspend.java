/*
 * Coroutine lambda that merges five flow values into one NewBookSearchUiState. The values are a
 * Triple of text, TextSettings and a Pair, the current Chapter, a result list, the selected
 * ContentItem and a book id. invoke makes a fresh instance for each call and stores the arguments
 * in its fields. It then runs invokeSuspend once, which never suspends and builds the state from
 * those fields and the view model's bookType.
 */
package app.search.ui2;

import app.content.TextSettings;

import app.result.Chapter;

import java.util.List;

public final class ChapterListSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {

    public kotlin.Triple state;
    public Chapter chapter;
    public List list;
    public ContentItem item;
    public String bookId;
    public final BookSearchViewModel2 repository;

    public ChapterListSuspend(BookSearchViewModel2 repository, kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object stateArg, Object chapterArg, Object listArg, Object itemArg, Object bookIdArg, Object continuationArg) {
        // Each call gets its own copy, so values from one invocation are never read by another
        // through shared fields.
        ChapterListSuspend copy = new ChapterListSuspend(repository, (kotlin.coroutines.Continuation) continuationArg);
        copy.state = (kotlin.Triple) stateArg;
        copy.chapter = (Chapter) chapterArg;
        copy.list = (List) listArg;
        copy.item = (ContentItem) itemArg;
        copy.bookId = (String) bookIdArg;
        return copy.invokeSuspend(fk.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Triple state = this.state;
        Chapter chapter = this.chapter;
        List list = this.list;
        ContentItem item = this.item;
        String bookId = this.bookId;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(result);
        String firstText = (String) state.getFirst();
        TextSettings textSettings = (TextSettings) state.getSecond();
        kotlin.Pair pair = (kotlin.Pair) state.getThird();
        int bookType = repository.bookType;
        // Only the Pair's second element is read; it becomes the secondText of the state.
        String secondText = (String) pair.getSecond();
        // Three tabs in fixed order: Chapter, Content, Translation. The first two labels switch on
        // whether bookType equals 2, so bookType 2 gets one pair of labels and every other value,
        // such as 1, gets the other. The Translation label is the same in both cases.
        List tabs = ck.e_2.D(new SearchFilterUiState[]{new SearchFilterUiState(ContentItem.Chapter, bookType == 2 ? "\u0633\u0648\u0631\u0647" : "\u0639\u0646\u0648\u0627\u0646"), new SearchFilterUiState(ContentItem.Content, bookType == 2 ? "\u0622\u06cc\u0647" : "\u0645\u062a\u0646"), new SearchFilterUiState(ContentItem.Translation, "\u062a\u0631\u062c\u0645\u0647")});
        // Argument order must match the NewBookSearchUiState constructor: firstText comes from the
        // Triple and secondText from the Pair.
        return new NewBookSearchUiState(chapter, bookType, firstText, secondText, item, tabs, list, bookId, textSettings);
    }
}
