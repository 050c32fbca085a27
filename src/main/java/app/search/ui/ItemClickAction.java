package app.search.ui;

import kotlin.Unit;

import app.content.BookChapter;
import app.content.IndexedItem;

/**
 * Chapters report their id through onRemove; every other item reports getId through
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
            // A chapter's id is its chapter's: it opens through onRemove.
            Integer integer = ((BookChapter) indexedItem).getId();
            this.onRemove.invoke(integer);
        } else {
            Integer integer = indexedItem.getId();
            this.onSelect.invoke(integer);
        }
        return Unit.INSTANCE;
    }
}
