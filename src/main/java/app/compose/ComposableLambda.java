/*
 * Serves many small composable call sites from one function class. Each instance carries a kind
 * selector, three Object slots and an int, and invoke switches on kind to cast the slots back and
 * make one call with the Composer it receives. Most branches OR the int with 0x1 and pass it
 * through z_2.G as the final flags. Kinds 9, 10 and 14 instead pass the int as an ordinary
 * argument and give G a constant 1. Four constructors set the kind (4, 7, 12, 14), and the other
 * two accept any kind.
 */
package app.compose;

import app.content.AdhanTime;
import app.content.BookContentAndBookChapter;
import app.content.BookTranslationAndBookChapter;
import app.content.PlayerDisplayMode;
import app.content.RepetitionMode;
import app.content.TextSettings;

import app.data.lists.ChooseReciterUiState;

import app.mediacontrol.LibraryScreenKt;
import app.mediacontrol.ListState;

import audio.AudioHolder;

import reader.BookChapterComponentsKt;

import c1.s2_2;

import d0.w1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import f1.r1_2;
import f1.z_2;

import kotlin.Unit;

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity;

import java.util.List;

import app.compose.lambdas.a2_2;

import scrollbar.ScrollbarSettings;

import ui.fastscroll.FastScrollState;
import ui.lazyscrollbar.LazyListScrollbarKt;
import ui.scrollbar.FastScrollbarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.l2_2;

import z.z0_2;

public final class ComposableLambda implements Function2 {
    /**
     * Values 0 to 15 each pick one call; every other value, including negatives, takes the default
     * branch.
     */
    public final int kind;
    /**
     * state, title and content are reused under different types for each kind, and the slot
     * holding a given argument varies. For example, kind 4 keeps its Function0 in title and its
     * Function1 in content but passes the Function1 first to libraryScreen.
     */
    public final Object state;
    public final Object title;
    public final Object content;
    /**
     * Usually the flags word for the callee. Under kinds 9 and 10 it is the first argument of the
     * search-result item, and under kind 14 it is the last argument of y.g_2.b.
     */
    public final int tag;

    /**
     * General constructor: nothing here checks the slots, so the caller must pair kind with values
     * of the types that branch casts to, or invoke throws ClassCastException.
     */
    public ComposableLambda(final int tag, final int kind, final Object state, final Object title, final Object content) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final int tag = this.tag;
        final Unit unit = Unit.INSTANCE;
        final Object content = this.content;
        final Object title = this.title;
        final Object state = this.state;
        switch (kind) {
            case 0: {
                final String s = (String)state;
                final PlayerDisplayMode playerDisplayMode = (PlayerDisplayMode)title;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                // Worked example of the common pattern: tag 6 becomes 7 after the OR with 0x1, and
                // tag 7 stays 7, before the result goes through z_2.G.
                SoundSettingBottomSheetKt.DisplayModeOption(s, playerDisplayMode, function1, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 1: {
                final String s = (String)state;
                final RepetitionMode reciteSettings2 = (RepetitionMode)title;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                SoundSettingBottomSheetKt.ReciteSettingOption(s, reciteSettings2, function1, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 2: {
                final s2_2 theme = (s2_2)state;
                final MutableState mutableState = (MutableState)title;
                final androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda)content;
                final Composer composer = (Composer)o;
                d1.d_2.c(theme, mutableState, lambda, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 3: {
                final ChooseReciterUiState chooseReciterUiState = (ChooseReciterUiState)state;
                final Function0 function0 = (Function0)title;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                AudioHolder.ChooseReciterContent(chooseReciterUiState, function0, function1, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 4: {
                final ListState listState = (ListState)state;
                final Function1 function1 = (Function1)content;
                // Title is cast to Function0 and content to Function1, matching the dedicated
                // ListState constructor, and the Function1 is passed before the Function0.
                final Function0 function0 = (Function0)title;
                final Composer composer = (Composer)o;
                LibraryScreenKt.libraryScreen(listState, function1, function0, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 5: {
                final a2_2 holder = (a2_2)state;
                final Object[] keys = (Object[])title;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                // b is called on the a2_2 instance held in state, with title supplying an Object[]
                // of keys.
                holder.b(keys, function1, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 6: {
                final AdhanAlarmActivity adhanAlarmActivity = (AdhanAlarmActivity)state;
                final AdhanTime adhanTime = (AdhanTime)title;
                final List list = (List)content;
                final Composer composer = (Composer)o;
                final int stable = AdhanAlarmActivity.$stable;
                // AlarmContent is an instance method, so state must be the AdhanAlarmActivity
                // itself, with title the AdhanTime and content the List.
                adhanAlarmActivity.AlarmContent(adhanTime, list, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 7: {
                final z0_2 vertical = z0_2.Vertical;
                final FastScrollState fastScrollState = (FastScrollState)state;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)title;
                final ScrollbarSettings scrollbarSettings = (ScrollbarSettings)content;
                final Composer composer = (Composer)o;
                FastScrollbarKt.FastScrollbar(fastScrollState, modifier, scrollbarSettings, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 8: {
                final androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState)state;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)title;
                final ScrollbarSettings scrollbarSettings = (ScrollbarSettings)content;
                final Composer composer = (Composer)o;
                LazyListScrollbarKt.LazyListScrollbar(listState, modifier, scrollbarSettings, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 9: {
                final BookTranslationAndBookChapter bookTranslationAndBookChapter = (BookTranslationAndBookChapter)state;
                final TextSettings textSettings = (TextSettings)title;
                final Function0 function0 = (Function0)content;
                final Composer composer = (Composer)o;
                // Kinds 9 and 10 use tag as the item's first argument, so the flags word is a
                // constant 1 rather than tag | 0x1.
                final int changed = z_2.G(1);
                BookChapterComponentsKt.SearchTranslationResultItem(this.tag, bookTranslationAndBookChapter, textSettings, function0, composer, changed);
                return unit;
            }
            case 10: {
                final BookContentAndBookChapter bookContentAndBookChapter = (BookContentAndBookChapter)state;
                final TextSettings textSettings = (TextSettings)title;
                final Function0 function0 = (Function0)content;
                final Composer composer = (Composer)o;
                final int changed = z_2.G(1);
                BookChapterComponentsKt.SearchContentResultItem(this.tag, bookContentAndBookChapter, textSettings, function0, composer, changed);
                return unit;
            }
            case 11: {
                final p0.g_2 first = (p0.g_2)state;
                final t0.d_2 second = (t0.d_2)title;
                final Function0 function0 = (Function0)content;
                final Composer composer = (Composer)o;
                r0.k.c(first, second, function0, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 12: {
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)state;
                final r1_2 second = (r1_2)title;
                final androidx.compose.runtime.internal.ComposableLambda defaultLambda = r0.j_2.a;
                final androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda)content;
                final Composer composer = (Composer)o;
                m2.c_2.g(modifier, second, lambda, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 13: {
                final x0.k first = (x0.k)state;
                final u1.e_2 second = (u1.e_2)title;
                final androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda)content;
                final Composer composer = (Composer)o;
                w1.c_2.a(first, second, lambda, composer, z_2.G(tag | 0x1));
                return unit;
            }
            case 14: {
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)state;
                final y.c_2 second = (y.c_2)title;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                // Kind 14 passes the constant 1 first and tag as an extra final int, in that
                // order.
                y.g_2.b(modifier, second, function1, composer, z_2.G(1), this.tag);
                return unit;
            }
            case 15: {
                final y.c_2 first = (y.c_2)state;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)title;
                final androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda)content;
                final Composer composer = (Composer)o;
                y.g_2.a(first, modifier, lambda, composer, z_2.G(tag | 0x1));
                return unit;
            }
            // Every kind above 15 lands here and expects a Function0, a w1_2 and a kotlin.jvm.functions.Function3.
            default: {
                final Function0 function0 = (Function0)state;
                final w1_2 second = (w1_2)title;
                final kotlin.jvm.functions.Function3 lambda = (kotlin.jvm.functions.Function3)content;
                final Composer composer = (Composer)o;
                l2_2.b(function0, second, lambda, composer, z_2.G(tag | 0x1));
                return unit;
            }
        }
    }

    /**
     * Takes kind as given. For the casts in invoke to succeed it must be 9 or 10, with state
     * holding the matching translation or content result, title the TextSettings and content the
     * click callback.
     */
    public ComposableLambda(final int tag, final Object state, final TextSettings textSettings, final Function0 onClick, final int n, final int kind) {
        this.kind = kind;
        this.tag = tag;
        this.state = state;
        this.title = textSettings;
        this.content = onClick;
    }

    /**
     * Sets kind to 4 and stores the Function1 in content and the Function0 in title, the slots the
     * kind 4 branch reads.
     */
    public ComposableLambda(final ListState listState, final Function1 content, final Function0 title, final int tag) {
        this.kind = 4;
        this.state = listState;
        this.content = content;
        this.title = title;
        this.tag = tag;
    }

    /**
     * Sets kind to 7, with the slots lined up with FastScrollbar's argument order: scroll state,
     * modifier, settings.
     */
    public ComposableLambda(final FastScrollState fastScrollState, final androidx.compose.ui.Modifier modifier, final ScrollbarSettings scrollbarSettings, final int tag) {
        this.kind = 7;
        final z0_2 vertical = z0_2.Vertical;
        this.state = fastScrollState;
        this.title = modifier;
        this.content = scrollbarSettings;
        this.tag = tag;
    }

    /**
     * Sets kind to 12, with the modifier in state, the r1_2 value in title and the composable
     * lambda in content, the order in which m2.c_2.g receives them.
     */
    public ComposableLambda(final androidx.compose.ui.Modifier modifier, final r1_2 second, final androidx.compose.runtime.internal.ComposableLambda content, final int tag) {
        this.kind = 12;
        final androidx.compose.runtime.internal.ComposableLambda defaultLambda = r0.j_2.a;
        this.state = modifier;
        this.title = second;
        this.content = content;
        this.tag = tag;
    }

    /**
     * Sets kind to 14. Here tag is the value later passed as the last argument of y.g_2.b, not a
     * flags word.
     */
    public ComposableLambda(final androidx.compose.ui.Modifier modifier, final y.c_2 second, final Function1 content, final int n, final int tag) {
        this.kind = 14;
        this.state = modifier;
        this.title = second;
        this.content = content;
        this.tag = tag;
    }
}
