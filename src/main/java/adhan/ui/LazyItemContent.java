/*
 * Renders one row of a lazy list for three screens, chosen by kind: 0 shows an adhan reminder
 * audio item, 1 shows a section card built from a (title, list) pair, and any other kind shows a
 * muezzin audio item. Each call receives the item scope, row index, composer and changed bits, and
 * builds dirty bits for the scope and the index. The row is skipped through skipToGroupEnd when
 * f1.ComposerShortNames.O returns false. Kinds 0 and the default mark a row selected when its
 * audio id equals the screen state's selectedAudioId. They keep their two click actions in
 * remembered slots, which are rebuilt only when the handler or the item changes.
 */
package adhan.ui;

import audio.AudioHolder;

import java.util.List;

import ui.adhan.ChooseMuezzinScreenKt;
import ui.adhan.ChooseMuezzinUiState;
import muezzin.MuezzinAudioUiState;
import muezzin.MuezzinClickAction;

import app.ui.screen.ListContentLambda;
import app.ui.screen.SelectionLambda;

import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

public final class LazyItemContent implements kotlin.jvm.functions.Function4 {

    // Selects which of the merged item lambdas runs.
    public final int kind;
    /**
     * Indexed by the row index. Elements are AdhanAudioUiState for kind 0, a Pair of title and
     * list for kind 1, and MuezzinAudioUiState for any other kind.
     */
    public final List items;
    /**
     * Holds ChooseAdhanReminderUiState (kind 0), r1.q_2 (kind 1) or ChooseMuezzinUiState
     * (default). selectedAudioId is read from this same object on every invoke.
     */
    public final Object state;
    /**
     * Holds the item click Function1 for kinds 0 and the default, and a MutableState for kind 1.
     */
    public final Object extra;
    /**
     * Selection handler for kinds 0 and the default. Kind 1 passes it on to ListContentLambda.
     */
    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * Fixes kind 1. Its arguments arrive in a different order from the general constructor, with
     * the MutableState first and the r1.q_2 third.
     */
    public LazyItemContent(androidx.compose.runtime.MutableState extra, List items, r1.q_2 state, kotlin.jvm.functions.Function1 onSelect) {
        this.kind = 1;
        this.items = items;
        this.state = state;
        this.extra = extra;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObject;
                int index = ((Number) indexObject).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.extra;
                int dirty;
                // When the caller's bits 0x6 are zero, the scope is checked here and recorded as 4
                // (changed) or 2 (unchanged). Nonzero bits are kept as given.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The index is handled the same way in bits 0x30: 32 if it changed, 16 if not. For
                // example, changed 0 with both values unchanged gives dirty 2 | 16 = 18.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                boolean selected = true;
                // Mask 0x93 keeps bits 0x80, 0x10, 0x2 and 0x1, and the second argument is false
                // only when they equal exactly 0x92. For example, dirty 0x92 gives false, while
                // dirty 0x96 (scope changed) or 0x12 gives true.
                if (f1.ComposerShortNames.O(composer, dirty & 1, (dirty & 0x93) != 146)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // get throws IndexOutOfBoundsException for an index outside items, so the list
                    // must cover every index this lambda is called with.
                    AdhanAudioUiState item = (AdhanAudioUiState) this.items.get(index);
                    // startReplaceGroup must be matched by the endReplaceGroup below. The skip
                    // branch never opens this group.
                    composer.startReplaceGroup(-138040430);
                    int audioId = item.audio.id;
                    Integer selectedId = ((ChooseAdhanReminderUiState) this.state).selectedAudioId;
                    // A null selectedAudioId leaves every row unselected. For example, audio id 7
                    // with selectedAudioId 7 keeps selected true, while 8 or null makes it false.
                    if (selectedId == null || audioId != selectedId.intValue()) {
                        selected = false;
                    }
                    kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                    // The non-short-circuit | makes both composer checks run on every pass, even
                    // when the first already reports a change.
                    boolean invalidSelect = composer.changed(onSelect) | composer.changedInstance(item);
                    // Remembered slots are read by position: first the select action, then the
                    // click action. Reordering these blocks would swap the values they receive.
                    Object selectAction = composer.rememberedValue();
                    Object empty = f1.m_2.a;
                    // A kind 0 ItemClickAction, which passes the audio id, is built when onSelect
                    // or item changed or when the slot holds f1.m_2.a, and is then stored back
                    // into the slot.
                    if (invalidSelect || selectAction == empty) {
                        selectAction = new ItemClickAction(onSelect, item, 0);
                        composer.updateRememberedValue(selectAction);
                    }
                    kotlin.jvm.functions.Function0 selectCallback = (kotlin.jvm.functions.Function0) selectAction;
                    boolean invalidClick = composer.changed(onClick) | composer.changedInstance(item);
                    Object clickAction = composer.rememberedValue();
                    if (invalidClick || clickAction == empty) {
                        // Kind 1 hands onClick the whole item instead of its id.
                        clickAction = new ItemClickAction(onClick, item, 1);
                        composer.updateRememberedValue(clickAction);
                    }
                    // Passes 0 as the item's changed bits.
                    ChooseAdhanReminderScreenKt.adhanAudioReminderItem(item, selected, selectCallback, (kotlin.jvm.functions.Function0) clickAction, composer, 0);
                    composer.endReplaceGroup();
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    // Reached when O returns false; the whole row body is skipped.
                    composer.skipToGroupEnd();
                }
                return fk.z_2.a;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObject;
                int index = ((Number) indexObject).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                androidx.compose.runtime.MutableState holder = (androidx.compose.runtime.MutableState) this.extra;
                r1.q_2 list = (r1.q_2) this.state;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (f1.ComposerShortNames.O(composer, dirty & 1, (dirty & 0x93) != 146)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Each kind 1 row is a Pair: component a is cast to String as the section
                    // title, and b to the List of that section's entries.
                    kotlin.Pair entry = (kotlin.Pair) this.items.get(index);
                    composer.startReplaceGroup(-1669529320);
                    String title = (String) entry.a;
                    List groupItems = (List) entry.b;
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                    }
                    // Reads the current ColorScheme from the LocalColorScheme composition local.
                    // Its onPrimaryContainer color becomes sectionCard's second argument.
                    ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                    // The third argument wraps SelectionLambda over the entries, list, title and
                    // holder, and the fourth wraps ListContentLambda over the holder, entries,
                    // list and onSelect. Each is passed through n1.f_2.d with its own fixed key.
                    AudioHolder.sectionCard(false, colors.getOnPrimaryContainer(), n1.f_2.d(-931813597, new SelectionLambda(groupItems, list, title, holder, 0), composer),
                            n1.f_2.d(-878021764, new ListContentLambda(holder, groupItems, list, this.onSelect), composer), composer, 3462);
                    composer.endReplaceGroup();
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return fk.z_2.a;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObject;
                int index = ((Number) indexObject).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.extra;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                boolean selected = true;
                if (f1.ComposerShortNames.O(composer, dirty & 1, (dirty & 0x93) != 146)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Mirrors kind 0 with MuezzinAudioUiState, ChooseMuezzinUiState and
                    // MuezzinClickAction (0 for select, 1 for click); only the group key and the
                    // item composable differ.
                    MuezzinAudioUiState item = (MuezzinAudioUiState) this.items.get(index);
                    composer.startReplaceGroup(653101791);
                    int audioId = item.audio.id;
                    Integer selectedId = ((ChooseMuezzinUiState) this.state).selectedAudioId;
                    if (selectedId == null || audioId != selectedId.intValue()) {
                        selected = false;
                    }
                    kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                    boolean invalidSelect = composer.changed(onSelect) | composer.changedInstance(item);
                    Object selectAction = composer.rememberedValue();
                    Object empty = f1.m_2.a;
                    if (invalidSelect || selectAction == empty) {
                        selectAction = new MuezzinClickAction(onSelect, item, 0);
                        composer.updateRememberedValue(selectAction);
                    }
                    kotlin.jvm.functions.Function0 selectCallback = (kotlin.jvm.functions.Function0) selectAction;
                    boolean invalidClick = composer.changed(onClick) | composer.changedInstance(item);
                    Object clickAction = composer.rememberedValue();
                    if (invalidClick || clickAction == empty) {
                        clickAction = new MuezzinClickAction(onClick, item, 1);
                        composer.updateRememberedValue(clickAction);
                    }
                    ChooseMuezzinScreenKt.MuezzinItem(item, selected, selectCallback, (kotlin.jvm.functions.Function0) clickAction, composer, 0);
                    composer.endReplaceGroup();
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return fk.z_2.a;
            }
        }
    }

    /**
     * General constructor for kind 0 and the default kind. Kind 1 must use the constructor above,
     * because invoke casts extra to MutableState and state to r1.q_2 for that kind.
     */
    public LazyItemContent(List items, Object state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
        this.extra = extra;
    }
}
