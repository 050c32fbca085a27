/*
 * One Function0 class covers sixteen numbered operations on a single MutableState. Selectors 0 to
 * 7 read fields of a BookContentUiState, 8 to 14 set or flip a Boolean, 15 stores an empty string,
 * and any other selector returns the held String.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import playback.PlayerState;

/**
 * `() -> X` lambda that either reads one field of the BookContentUiState held in
 * stateHolder or updates the held value (set, clear or toggle); the selector
 * picks which.
 */
public final class BookStateGetterAction implements Function0 {

    public final int selector;

    public final MutableState stateHolder;

    public BookStateGetterAction(MutableState stateHolder2, int i) {
        this.selector = i;
        this.stateHolder = stateHolder2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ((BookContentUiState) this.stateHolder.getValue()).topBarChapterName;
            case 1:
                // Kinds 1 and 7 are built by no caller: they read the reading place's content
                // (its surah's name, its id), the state's names for the current content's label
                // and the current content.
                return ((BookContentUiState) this.stateHolder.getValue()).getCurrentReadingSurahName();
            case 2: {
                PlayerState playerState = ((BookContentUiState) this.stateHolder.getValue()).playerState;
                // With no player state the index is reported as -1, so callers read -1 as nothing
                // playing. The result is a boxed Integer.
                return playerState != null ? playerState.playingIndex : -1;
            }
            case 3: {
                PlayerState playerState = ((BookContentUiState) this.stateHolder.getValue()).playerState;
                boolean isPlaying;
                // A missing player state counts as not playing, so callers get false rather than
                // null.
                if (playerState != null) {
                    isPlaying = playerState.isPlaying;
                } else {
                    isPlaying = false;
                }
                return Boolean.valueOf(isPlaying);
            }
            // Selectors 4 and 6 return the same reciteSettings field.
            case 4:
                return ((BookContentUiState) this.stateHolder.getValue()).reciteSettings;
            case 5:
                return ((BookContentUiState) this.stateHolder.getValue()).playerState;
            case 6:
                return ((BookContentUiState) this.stateHolder.getValue()).reciteSettings;
            case 7:
                return ((BookContentUiState) this.stateHolder.getValue()).getCurrentReadingContentId();
            case 8:
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11: {
                // Flips the value: a held true becomes false and a held false becomes true. A null
                // value fails on unboxing.
                MutableState mutablestate = this.stateHolder;
                mutablestate.setValue(!(Boolean) mutablestate.getValue());
                return Unit.INSTANCE;
            }
            case 12: {
                MutableState mutablestate2 = this.stateHolder;
                mutablestate2.setValue(!(Boolean) mutablestate2.getValue());
                return Unit.INSTANCE;
            }
            case 13:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.stateHolder.setValue("");
                return Unit.INSTANCE;
            default:
                return (String) this.stateHolder.getValue();
        }
    }
}
