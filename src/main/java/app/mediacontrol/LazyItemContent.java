/*
 * Renders one row of a Compose lazy list, with kind choosing how items is read: 0 treats it as
 * Book entries drawn by bookCard, and any other value as IndexedItem entries drawn as surahItem
 * rows. Each call receives the item scope, the row index, the composer and a changed-flag word. It
 * fills in change bits for the first two arguments and skips the body when the flags allow. The
 * row is fetched with items.get(index), so the index must lie inside the list.
 */
package app.mediacontrol;

import app.quran.range.ShortcutBottomSheetKt;
import app.screens.IndexedItemAction;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import f1.ComposerKt;
import f1.m_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.content.Book;
import app.content.IndexedItem;

import wk.StringResources;

/** Compose lazy-item entry of a homogeneous list. */
public final class LazyItemContent implements Function4 {
    /**
     * Selects the branch in invoke: 0 for books and every other value for indexed items. The items
     * list must hold elements of the matching type, or the cast fails.
     */
    public final int kind;
    public final List items;
    public final Function1 itemContent;

    public LazyItemContent(List list, Function1 function1, int i) {
        this.kind = i;
        this.items = list;
        this.itemContent = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When the caller left the scope's two bits empty, record 4 if the composer sees a
                // changed scope and 2 if not. Bits 32 and 16 do the same for the index below.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // Masked with 147, the flags equal 146 only when both arguments read as unchanged
                // (2 and 16), 128 is set and 1 is clear; only then is the body skipped.
                if (f1.ComposerShortNames.shouldExecute(composer, intValue2 & 1, (intValue2 & 147) != 146)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    Book book = (Book) this.items.get(intValue);
                    // The replace group opened here is closed by end(false) before the trace ends,
                    // keeping group starts and ends balanced.
                    composer.startReplaceGroup(1973039901);
                    LibraryScreenKt.bookCard(book, this.itemContent, composer, 0);
                    composer.end(false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if (f1.ComposerShortNames.shouldExecute(composer2, intValue4 & 1, (intValue4 & 147) != 146)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    IndexedItem indexedItem = (IndexedItem) this.items.get(intValue3);
                    composer2.startReplaceGroup(1651998387);
                    // The label is the formatted index, a dot, then the name, so index 3 with name
                    // N gives the formatted 3 followed by ".N".
                    String str = StringResources.formatNumber(indexedItem.getIndex()) + "." + indexedItem.getName();
                    Function1 function1 = this.itemContent;
                    boolean changed = composer2.changed(function1) | composer2.changedInstance(indexedItem);
                    Object rememberedValue = composer2.rememberedValue();
                    // The click action is rebuilt only when itemContent or the item changed, or
                    // when the slot holds m_2.a. Otherwise the same action is reused across
                    // recompositions.
                    if (changed || rememberedValue == m_2.a) {
                        rememberedValue = new IndexedItemAction(function1, indexedItem, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ShortcutBottomSheetKt.surahItem(false, str, (Function0) rememberedValue, composer2, 0, 1);
                    composer2.end(false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
