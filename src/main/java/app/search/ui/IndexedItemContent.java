/*
 * Draws one row of an indexed lazy list: it takes the item at the given index, remembers a click
 * action for it, shows it as a favourite item and, below headerCount, adds a loading indicator.
 * Change flags for the scope and index are filled in before deciding whether the row may be
 * skipped.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;


import androidx.compose.runtime.Composer;
import f1.ComposeTracing;

import kotlin.Unit;

import java.util.List;

import app.ui.screen.FavoriteListScreenKt;

import app.content.IndexedItem;

import app.components.ProgressIndicators;

public final class IndexedItemContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int headerCount;

    public IndexedItemContent(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i) {
        this.items = list;
        this.onRemove = function1;
        this.onSelect = function12;
        this.headerCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Bits 1 and 2 are empty only when the caller gave no change info for the scope, so it is
        // checked here: 4 if changed, 2 if not; the index uses 32 and 16 the same way.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // False is passed only when the flags masked with 147 equal 146; e.g. unchanged scope and
        // index give 2 and 16, which yield true unless bit 128 is also set and bit 0 clear.
        if (f1.ComposerShortNames.shouldExecute(composer, iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
            if (ComposeTracing.isTraceInProgress())
                ComposeTracing.traceEventStart(
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            IndexedItem indexedItem = (IndexedItem) this.items.get(iIntValue);
            composer.startReplaceGroup(1479999284);
            boolean zH = composer.changedInstance(indexedItem);
            kotlin.jvm.functions.Function1 function1 = this.onRemove;
            boolean zF = zH | composer.changed(function1);
            kotlin.jvm.functions.Function1 function12 = this.onSelect;
            boolean zF2 = zF | composer.changed(function12);
            Object objL = composer.rememberedValue();
            // The action is rebuilt when the item or either callback changed, otherwise the stored
            // instance is reused.
            if (zF2 || objL == Composer.Companion.getEmpty()) {
                objL = new ItemClickAction(indexedItem, function1, function12);
                composer.updateRememberedValue(objL);
            }
            FavoriteListScreenKt.FavoriteItem(
                    indexedItem, false, false, (kotlin.jvm.functions.Function0) objL, composer, 0, 6);
            // With headerCount 2, indexes 0 and 1 get the indicator and 2 onward an empty group;
            // both branches open a group so the shared close below stays balanced.
            if (iIntValue < this.headerCount) {
                composer.startReplaceGroup(1480423084);
                ProgressIndicators.loadingIndicator(androidx.compose.ui.Modifier.Companion, 0L, 0.0f, "", composer, 0, 15);
            } else {
                composer.startReplaceGroup(1473669765);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            if (ComposeTracing.isTraceInProgress()) ComposeTracing.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
