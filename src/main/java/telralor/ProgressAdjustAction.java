/*
 * Commits a dialog's integer into the view model's TelralorUiState flow and then clears the dialog
 * state to null. Each branch reads the integer once, then loops: read the current state, build an
 * updated copy for the selected reading unit (page, juz or hizb, with upper bounds 604, 30 and
 * 120), and compareAndSet it, retrying on a fresh read if the flow changed meanwhile. Only the
 * fields of the selected unit change; the other units' ranges and amounts and every other field
 * are copied as they are.
 */
package telralor;

import app.di.DialogEvent;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ProgressAdjustAction implements Function0 {
    public final int variant;
    /**
     * Owns the state flow all three branches update.
     */
    public final TelralorViewModel viewModel;
    /**
     * Set to null only after the new state is stored; if a branch throws, it keeps its value.
     */
    public final MutableState dialogState;
    /**
     * Holds the number entered in the dialog; read once per click.
     */
    public final MutableIntState valueState;

    public ProgressAdjustAction(TelralorViewModel telralorViewModel, MutableState mutableState, MutableIntState intSink, int variant) {
        this.variant = variant;
        this.viewModel = telralorViewModel;
        this.dialogState = mutableState;
        this.valueState = intSink;
    }

    // Variant 0 sets the daily amount inside the selected range, 1 the range start, the rest the range end.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Read outside the loop, so a retry reuses the same input even if this state
                // changes meanwhile.
                int value = this.valueState.getIntValue();
                MutableStateFlow uiState = this.viewModel.getStateFlow();
                // expected keeps the exact object read, since compareAndSet compares against it.
                Object expected;
                TelralorUiState updated;
                // compareAndSet fails when another writer stored a new state after the read; the
                // loop then rebuilds from that newer state instead of overwriting it.
                do {
                    expected = uiState.getValue();
                    TelralorUiState state = (TelralorUiState) expected;
                    // The unit is read from each fresh state, so a retry follows a unit switched
                    // in between.
                    ReadingSegment segment = state.getSelectedTelralorType();
                    if (segment instanceof PageSegment) {
                        // The range size is at least 1, even when end is before start. The daily amount is
                        // then clamped into 1..size, for example range 10..14 gives 1..5.
                        int size = state.getToPage() - state.getFromPage() + 1;
                        // Example: from 20 and to 10 give size -9, raised to 1, so the daily
                        // amount becomes 1.
                        if (size < 1) {
                            size = 1;
                        }
                        // Only pagesPerDay changes; a value of 0 is stored as 1, and 9 with size 5
                        // as 5.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), state.getFromJuz(), state.getToJuz(), state.getFromHizb(), state.getToHizb(), kotlin.ranges.RangesKt.coerceIn(value, 1, size), state.getJuzPerDay(), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else if (segment instanceof JuzSegment) {
                        // Same rule for juz; from 3 to 5 gives size 3, so at most 3 juz per day.
                        int size = state.getToJuz() - state.getFromJuz() + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), state.getFromJuz(), state.getToJuz(), state.getFromHizb(), state.getToHizb(), state.getPagesPerDay(), kotlin.ranges.RangesKt.coerceIn(value, 1, size), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else {
                        // A null unit also fails all three checks and lands here.
                        if (!(segment instanceof HizbSegment)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Same rule for hizb; from 1 to 120 allows 1 to 120 hizb per day.
                        int size = state.getToHizb() - state.getFromHizb() + 1;
                        if (size < 1) {
                            // Covers a stored end below the start, e.g. 50 to 40 gives -9, raised
                            // to 1.
                            size = 1;
                        }
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), state.getFromJuz(), state.getToJuz(), state.getFromHizb(), state.getToHizb(), state.getPagesPerDay(), state.getJuzPerDay(), kotlin.ranges.RangesKt.coerceIn(value, 1, size), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    }
                } while (!uiState.compareAndSet(expected, updated));
                // Cleared only after the loop exits, that is once the new state is stored.
                this.dialogState.setValue(null);
                break;
            }
            case 1: {
                // Read once before the loop, as in variant 0.
                int value = this.valueState.getIntValue();
                MutableStateFlow uiState = this.viewModel.getStateFlow();
                Object expected;
                TelralorUiState updated;
                // Same read-copy-compareAndSet loop as variant 0.
                do {
                    expected = uiState.getValue();
                    TelralorUiState state = (TelralorUiState) expected;
                    // The unit decides which of the three start fields receives the input.
                    ReadingSegment segment = state.getSelectedTelralorType();
                    if (segment instanceof PageSegment) {
                        // The start is clamped to 1..604. If it passes the end, the end is pulled
                        // up to match, and the daily amount is re-clamped to the new size.
                        int start = kotlin.ranges.RangesKt.coerceIn(value, 1, 604);
                        int end = state.getToPage();
                        if (start > end) {
                            end = start;
                        }
                        // Example: input 700 becomes start 604; with end 100 the end rises to 604,
                        // size is 1, and pagesPerDay is forced to 1.
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Writes fromPage, toPage and the re-clamped pagesPerDay together, so this
                        // write never stores an end before the start.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), start, end, state.getFromJuz(), state.getToJuz(), state.getFromHizb(), state.getToHizb(), kotlin.ranges.RangesKt.coerceIn(state.getPagesPerDay(), 1, size), state.getJuzPerDay(), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else if (segment instanceof JuzSegment) {
                        // Juz start is clamped to 1..30 and the end raised to it when passed, as
                        // for pages.
                        int start = kotlin.ranges.RangesKt.coerceIn(value, 1, 30);
                        int end = state.getToJuz();
                        if (start > end) {
                            end = start;
                        }
                        // After the raise end is at least start, so size is at least 1 here.
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Example: range 1..30 with 10 juz per day and new start 25 gives size 6,
                        // so juzPerDay becomes 6.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), start, end, state.getFromHizb(), state.getToHizb(), state.getPagesPerDay(), kotlin.ranges.RangesKt.coerceIn(state.getJuzPerDay(), 1, size), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else {
                        // A null or other unit throws before any store.
                        if (!(segment instanceof HizbSegment)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Hizb start is clamped to 1..120 with the same end rule.
                        int start = kotlin.ranges.RangesKt.coerceIn(value, 1, 120);
                        int end = state.getToHizb();
                        // Example: start input 100 with end 80 moves the end to 100, leaving one
                        // hizb.
                        if (start > end) {
                            end = start;
                        }
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Only fromHizb, toHizb and hizbPerDay change; page and juz fields are
                        // copied.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), state.getFromJuz(), state.getToJuz(), start, end, state.getPagesPerDay(), state.getJuzPerDay(), kotlin.ranges.RangesKt.coerceIn(state.getHizbPerDay(), 1, size), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    }
                } while (!uiState.compareAndSet(expected, updated));
                // As in variant 0, cleared only after the stored update.
                this.dialogState.setValue(null);
                break;
            }
            default: {
                // Sets the end: the input is clamped to the unit's bounds and, if it falls below
                // the start, the start is pulled down to match.
                int value = this.valueState.getIntValue();
                MutableStateFlow uiState = this.viewModel.getStateFlow();
                Object expected;
                TelralorUiState updated;
                // Same retry loop; the value read before the loop is used on each pass.
                do {
                    expected = uiState.getValue();
                    TelralorUiState state = (TelralorUiState) expected;
                    ReadingSegment segment = state.getSelectedTelralorType();
                    if (segment instanceof PageSegment) {
                        // Example: input 0 becomes end 1; with start 50 the start drops to 1, size
                        // is 1, and pagesPerDay becomes 1.
                        int end = kotlin.ranges.RangesKt.coerceIn(value, 1, 604);
                        int start = state.getFromPage();
                        if (end < start) {
                            start = end;
                        }
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Writes fromPage, toPage and the re-clamped pagesPerDay; other fields
                        // stay.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), start, end, state.getFromJuz(), state.getToJuz(), state.getFromHizb(), state.getToHizb(), kotlin.ranges.RangesKt.coerceIn(state.getPagesPerDay(), 1, size), state.getJuzPerDay(), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else if (segment instanceof JuzSegment) {
                        // Juz end clamped to 1..30, start lowered to it if needed.
                        int end = kotlin.ranges.RangesKt.coerceIn(value, 1, 30);
                        int start = state.getFromJuz();
                        if (end < start) {
                            // Example: start 20 and end input 12 move the start to 12, leaving a
                            // single juz.
                            start = end;
                        }
                        // Start is at most end after the lowering, so size is at least 1.
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Example: start 5 and end input 8 give size 4, so juzPerDay 10 becomes 4.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), start, end, state.getFromHizb(), state.getToHizb(), state.getPagesPerDay(), kotlin.ranges.RangesKt.coerceIn(state.getJuzPerDay(), 1, size), state.getHizbPerDay(), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    } else {
                        // Throws before storing, so the dialog state is not cleared.
                        if (!(segment instanceof HizbSegment)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Hizb end clamped to 1..120, same start rule.
                        int end = kotlin.ranges.RangesKt.coerceIn(value, 1, 120);
                        int start = state.getFromHizb();
                        if (end < start) {
                            start = end;
                        }
                        int size = end - start + 1;
                        if (size < 1) {
                            size = 1;
                        }
                        // Only fromHizb, toHizb and hizbPerDay change.
                        updated = state.copy(state.getKhatms(), state.isKhatmsLoaded(), state.getAyahInfoMap(), state.getEditingTelralorId(), state.getSelectedTelralorType(), state.isReminderEnabled(), state.isFajrReminderEnabled(), state.isDhuhrReminderEnabled(), state.isAsrReminderEnabled(), state.isMaghribReminderEnabled(), state.isIshaReminderEnabled(), state.getFajrReminderMinutes(), state.getDhuhrReminderMinutes(), state.getAsrReminderMinutes(), state.getMaghribReminderMinutes(), state.getIshaReminderMinutes(), state.getTelralorName(), state.getStartDateMillis(), state.getFromPage(), state.getToPage(), state.getFromJuz(), state.getToJuz(), start, end, state.getPagesPerDay(), state.getJuzPerDay(), kotlin.ranges.RangesKt.coerceIn(state.getHizbPerDay(), 1, size), state.getShowTelralorNameWarning(), state.getShowTelralorOptionsSpotlight());
                    }
                } while (!uiState.compareAndSet(expected, updated));
                // Cleared after the store, as in the other branches.
                this.dialogState.setValue(null);
                break;
            }
        }
        // Every branch returns Unit; a thrown NoWhenBranchMatchedException skips both the update
        // and the clearing.
        return Unit.INSTANCE;
    }
}
