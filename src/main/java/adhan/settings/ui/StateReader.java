/*
 * A Function0 whose kind picks one small action on a single MutableState. The action can clear the
 * state to null, force a Boolean to false or true, flip it, dismiss through BookContentScreenKt,
 * or read one field of a BookContentUiState held in the state. Writing kinds return Unit and
 * reading kinds return the field's value, so each kind must be paired with a state of the matching
 * type, or its cast throws ClassCastException. Kind 27 builds a header string from the chapter and
 * its contents.
 */
package adhan.settings.ui;

import app.book.audio.BookContentScreenKt;
import app.book.audio.BookContentUiState;
import app.result.Chapter;
import app.content.IndexedItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import resources.StringResources;

import androidx.compose.runtime.MutableState;


public final class StateReader implements Function0 {
    /**
     * Values 0 through 28 are matched one by one; any other value, not only 29, falls to the
     * default branch and reads isJuz.
     */
    public final int kind;
    public final MutableState state;

    public StateReader(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns the non-null value. If the state is null, it throws an
                // IllegalStateException instead of returning null.
                Object value = this.state.getValue();
                if (value != null) {
                    return value;
                }
                throw new IllegalStateException("Required value was null.");
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Expects a non-null Boolean in the state, since unboxing null throws
                // NullPointerException; true becomes false and false becomes true.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                // This and the other reading kinds cast the current value, so they need a non-null
                // BookContentUiState in the state; a null throws NullPointerException on the field
                // access.
                return ((BookContentUiState) this.state.getValue()).nextSegmentId;
            case 8:
                return ((BookContentUiState) this.state.getValue()).nextSegmentName;
            case 9:
                // Passes the state itself to BookContentScreenKt.dismiss rather than writing to it
                // here.
                BookContentScreenKt.dismiss(this.state);
                return Unit.INSTANCE;
            case 10:
                return ((BookContentUiState) this.state.getValue()).getDownloadStatus();
            case 11:
                return ((BookContentUiState) this.state.getValue()).messageTypeSoundSetting;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                return ((BookContentUiState) this.state.getValue()).shouldShowSoundSettingPopup;
            case 17:
                return ((BookContentUiState) this.state.getValue()).reciteSettings;
            case 18:
                return ((BookContentUiState) this.state.getValue()).showInvitationBanner;
            case 19:
                return ((BookContentUiState) this.state.getValue()).invitationText;
            case 20:
                return ((BookContentUiState) this.state.getValue()).initialFirstVisibleItemIndex;
            case 21:
                return ((BookContentUiState) this.state.getValue()).reciter;
            case 22:
                return ((BookContentUiState) this.state.getValue()).shouldEndTelralor;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                return ((BookContentUiState) this.state.getValue()).isQuran;
            case 25:
                return ((BookContentUiState) this.state.getValue()).selectedContent;
            case 26:
                return ((BookContentUiState) this.state.getValue()).isShowDeleteBottomSheet;
            case 27:
                BookContentUiState bookContentUiState = (BookContentUiState) this.state.getValue();
                Chapter chapter = bookContentUiState.chapter;
                boolean isJuz = bookContentUiState.isJuz;
                String title = null;
                // Juz and hizb views use only the current item's name, and return null when
                // chapter holds no item; the numbered header below is built only for other
                // content.
                if (isJuz || bookContentUiState.isHizb) {
                    IndexedItem current = (IndexedItem) chapter.getValue();
                    if (current != null) {
                        title = current.getName();
                    }
                    return title;
                }
                // Surah header: "<index>. <name> - <verse count> آیه "
                StringBuilder builder = new StringBuilder();
                IndexedItem indexedChapter = (IndexedItem) chapter.getValue();
                // A missing piece is appended as the text null rather than left out, so no chapter
                // with 7 contents gives "null. null - 7" followed by the suffix. Chapter is read
                // separately for the index and for the name.
                builder.append(indexedChapter != null ? Integer.valueOf(StringResources.toLocalizedNumber(indexedChapter.getIndex())) : null);
                builder.append(". ");
                IndexedItem namedChapter = (IndexedItem) chapter.getValue();
                builder.append(namedChapter != null ? namedChapter.getName() : null);
                builder.append(" - ");
                // The number shown is the size of the loaded contents list, not a count stored on
                // the chapter; with 286 entries the header reads index, name, then " - 286" and
                // the suffix.
                List contents = (List) bookContentUiState.contents.getValue();
                builder.append(contents != null ? Integer.valueOf(contents.size()) : null);
                builder.append(" آیه ");
                return builder.toString();
            case 28:
                return ((BookContentUiState) this.state.getValue()).isFavorite;
            default:
                // Reached for every kind other than 0 through 28.
                return ((BookContentUiState) this.state.getValue()).isJuz;
        }
    }
}
