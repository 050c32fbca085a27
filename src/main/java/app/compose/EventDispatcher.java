/*
 * Zero-argument click handler that, by variant, passes its owner object or fields of it to the
 * stored lambda and returns Unit. Variants 0-3, 6, 8 and 10 call a Function1, variants 4, 7 and 9
 * call a Function2, and variant 5 treats lambda as a MessageBoxViewModel instead. Every branch
 * casts both fields, so the caller must pair each variant with matching lambda and owner types. A
 * wrong pairing fails with ClassCastException only when invoke runs.
 */
package app.compose;

import androidx.lifecycle.z0_2;

import app.adhan2.SyncTaskLambda;

import app.content.BookContentAndBookChapter;
import app.content.DetailHolder;
import app.content.InboxMessage;
import app.content.MostUsedItem;
import app.content.PlayerDisplayMode;
import app.content.PlayerPreferences;
import app.content.QuranAudioType;
import app.content.QuranSurah;

import app.search.ui2.SearchFilterUiState;

import downloadmanager.ItemModel;

import il.c0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import messagebox.ui.MessageBoxViewModel;

public final class EventDispatcher implements Function0 {
    public final int variant;
    public final Object lambda;
    public final Object owner;

    public EventDispatcher(int i8, Object obj, Object obj2) {
        this.variant = i8;
        this.lambda = obj;
        this.owner = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.lambda).invoke((PlayerDisplayMode) this.owner);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.lambda).invoke((PlayerPreferences) this.owner);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.lambda).invoke((QuranAudioType) this.owner);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.lambda).invoke((DetailHolder) this.owner);
                return Unit.INSTANCE;
            case 4:
                Function2 function2 = (Function2) this.lambda;
                MostUsedItem mostUsedItem = (MostUsedItem) this.owner;
                // The item's id and title become the two arguments, in that order.
                function2.invoke(mostUsedItem.id, mostUsedItem.title);
                return Unit.INSTANCE;
            case 5:
                MessageBoxViewModel viewModel = (MessageBoxViewModel) this.lambda;
                long j8 = ((InboxMessage) this.owner).timeMillis;
                // Only the message's timeMillis is taken from the owner. It is handed to c0_2.y
                // inside a SyncTaskLambda built with the view model, together with
                // z0_2.h(viewModel).
                c0_2.y(z0_2.h(viewModel), null, null, new SyncTaskLambda(viewModel, j8, null, 3), 3);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.lambda).invoke(((SearchFilterUiState) this.owner).searchFilter);
                return Unit.INSTANCE;
            case 7:
                ((Function2) this.lambda).invoke(Integer.valueOf(((QuranSurah) this.owner).id), 0);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.lambda).invoke((QuranSurah) this.owner);
                return Unit.INSTANCE;
            case 9:
                Function2 function22 = (Function2) this.lambda;
                BookContentAndBookChapter bookContentAndBookChapter = (BookContentAndBookChapter) this.owner;
                // The second argument is verseCount minus one. For example, content with 7 verses
                // gives 6, and a count of 0 gives -1.
                function22.invoke(Integer.valueOf(bookContentAndBookChapter.chapter.id), Integer.valueOf(bookContentAndBookChapter.content.verseCount - 1));
                return Unit.INSTANCE;
            default:
                ((Function1) this.lambda).invoke((ItemModel) this.owner);
                return Unit.INSTANCE;
        }
    }
}
