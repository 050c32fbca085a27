package app.search.ui2;

import app.content.TextSettings;

import app.result.Chapter;

import java.util.List;

/**
 * Six-argument suspend lambda that builds the search UI state from the combined inputs.
 */
public final class ChapterListSuspend extends mk.i_2 implements uk.i_2 {

    public fk.p_2 state;
    public Chapter chapter;
    public List list;
    public ContentItem item;
    public String bookId;
    public final BookSearchViewModel2 repository;

    public ChapterListSuspend(BookSearchViewModel2 repository, kk.c_2 continuation) {
        super(6, continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object stateArg, Object chapterArg, Object listArg, Object itemArg, Object bookIdArg, Object continuationArg) {
        // A new instance is created on each call so concurrent combines do not share fields.
        ChapterListSuspend copy = new ChapterListSuspend(repository, (kk.c_2) continuationArg);
        copy.state = (fk.p_2) stateArg;
        copy.chapter = (Chapter) chapterArg;
        copy.list = (List) listArg;
        copy.item = (ContentItem) itemArg;
        copy.bookId = (String) bookIdArg;
        return copy.r(fk.z_2.a);
    }

    @Override
    public final Object r(Object result) {
        fk.p_2 state = this.state;
        Chapter chapter = this.chapter;
        List list = this.list;
        ContentItem item = this.item;
        String bookId = this.bookId;
        lk.a_2 coroutineSingletons = lk.a_2.COROUTINE_SUSPENDED;
        rb.a_2.e0(result);
        // The triple's first two parts are taken as the text and the settings, and the second part
        // of the inner pair is taken as the other text.
        String firstText = (String) state.a;
        TextSettings textSettings = (TextSettings) state.b;
        fk.j_2 pair = (fk.j_2) state.c;
        int bookType = repository.bookType;
        String secondText = (String) pair.b;
        // Builds three filter tabs in a fixed order: chapter, content, translation. The first two
        // labels depend on whether bookType equals 2, and the translation label is the same for
        // every type.
        List tabs = ck.e_2.D(new SearchFilterUiState[]{new SearchFilterUiState(ContentItem.Chapter, bookType == 2 ? "\u0633\u0648\u0631\u0647" : "\u0639\u0646\u0648\u0627\u0646"), new SearchFilterUiState(ContentItem.Content, bookType == 2 ? "\u0622\u06cc\u0647" : "\u0645\u062a\u0646"), new SearchFilterUiState(ContentItem.Translation, "\u062a\u0631\u062c\u0645\u0647")});
        return new NewBookSearchUiState(chapter, bookType, firstText, secondText, item, tabs, list, bookId, textSettings);
    }
}
