package app.search.ui;

import kotlin.Unit;

import app.content.BookChapter;
import app.content.IndexedItem;

/**
 * Chapters report their chapterId through onRemove; every other item reports getId through
 * onSelect.
 */
public final class ItemClickAction implements kotlin.jvm.functions.Function0 {

    public final IndexedItem item;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ItemClickAction(IndexedItem indexedItem, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        this.item = indexedItem;
        this.onRemove = function1;
        this.onSelect = function12;
    }

    @Override
    public final Object invoke() {
        IndexedItem indexedItem = this.item;
        if (indexedItem instanceof BookChapter) {
            // Chapters use their own chapterId instead of getId, so the two paths can pass
            // different ids for the same item.
            Integer integer = ((BookChapter) indexedItem).chapterId;
            this.onRemove.invoke(integer);
        } else {
            Integer integer = indexedItem.getId();
            this.onSelect.invoke(integer);
        }
        return Unit.INSTANCE;
    }
}
