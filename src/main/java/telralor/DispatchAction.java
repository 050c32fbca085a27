/*
 * A no-argument click callback whose four untyped slots are cast according to variant at call
 * time: 0 reports a telralor's chosen value and clears it, 1 picks or queues a translator, 2 opens
 * or reports a book chapter, and any other variant navigates to a message's destination. The
 * caller must put objects of the types that variant expects into the slots, or invoke throws
 * ClassCastException.
 */
package telralor;

import android.content.Context;
import app.content.ObronixMessage;
import app.content.BookChapter;
import app.content.BookTranslator;
import app.content.IndexedItem;
import app.content.Telralor;
import app.platform.BaseDecoder;
import app.provider.ServiceFactory;
import app.screens.BookChaptersUiState;
import app.content.ContentType;
import app.settings.translators.ChooseTranslatorUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;

public final class DispatchAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor; the second constructor is a shortcut that fixes variant 2.
     */
    public DispatchAction(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Reports the telralor id with the chosen value, then clears the selection to -1. The
            // report goes first, so it still sees the chosen value.
            case 0:
                ((Function2) this.first).invoke(((Telralor) this.second).getTelralorId(), ((MutableIntState) this.third).getIntValue());
                ((MutableIntState) this.fourth).setIntValue(-1);
                return Unit.INSTANCE;
            case 1:
                BookTranslator bookTranslator = (BookTranslator) this.first;
                boolean available = bookTranslator.isAvailable();
                int id = bookTranslator.getId();
                // An available translator goes to second whatever the download queue holds.
                if (available) {
                    ((Function1) this.second).invoke(id);
                } else if (!((ChooseTranslatorUiState) this.third).getDownloadingQueue().contains(id)) {
                    // Not downloaded yet and not already queued: request the download.
                    ((Function1) this.fourth).invoke(id);
                }
                return Unit.INSTANCE;
            case 2:
                IndexedItem indexedItem = (IndexedItem) this.second;
                // Variant 2 accepts only BookChapter items; any other IndexedItem fails this cast.
                BookChapter bookChapter = (BookChapter) indexedItem;
                Function2 function2;
                // A parent chapter goes to first only when first is non-null; with first null,
                // even a parent falls to the else branch and is reported through fourth with
                // BOOK_CHAPTER and a null last argument.
                if (bookChapter.getHasChildren() && (function2 = (Function2) this.first) != null) {
                    function2.invoke(((BookChaptersUiState) this.third).getBookId(), indexedItem);
                } else {
                    ((Function4) this.fourth).invoke(bookChapter.getId(), bookChapter.getName(), ContentType.BOOK_CHAPTER, null);
                }
                return Unit.INSTANCE;
            default:
                // Resolves navigation from the message's destination with the context and the two
                // stored Function1 callbacks, plus a new ServiceFactory built on each click.
                BaseDecoder.navigateToDestination((Context) this.first, ((ObronixMessage) this.second).getDestination(), (Function1) this.third, (Function1) this.fourth, (Function0) new ServiceFactory(26));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for chapter lists; onOpen may be null, which routes every item to reporter.
     */
    public DispatchAction(IndexedItem item, Function2 onOpen, BookChaptersUiState state, Function4 reporter) {
        this.variant = 2;
        this.second = item;
        this.first = onOpen;
        this.third = state;
        this.fourth = reporter;
    }
}
