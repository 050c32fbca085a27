/*
 * Captures the arguments of one of three composable calls so that it can be invoked later with
 * only a composer and a flag word. The kind set by the chosen constructor picks textPreview (0),
 * ContentFactory.content (1) or ItemFactory.create (2). The fields first and second hold the two
 * object arguments, and invoke casts them back to the types that constructor took.
 */
package app.settings.text;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import q3.ItemSource;

import u1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w1.ContentFactory;

import app.content.ContentRef;
import app.content.ItemFactory;
import app.content.TextSettings;

import x0.ItemProvider;

/** Lambda wrapper for deferred composable with captured parameter. */
public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Holds the changed-flag bits for kinds 1 and 2; kind 0 passes this value to textPreview as an
     * ordinary argument instead.
     */
    public final int bits;

    public DeferredComposable(Modifier modifier, Function0 function0, boolean flag, int i) {
        this.kind = 1;
        this.first = modifier;
        this.second = function0;
        this.flag = flag;
        this.bits = i;
    }

    public DeferredComposable(TextSettings settings, boolean flag, ContentRef contentRef, int bits, int mask) {
        this.kind = 0;
        this.first = settings;
        this.flag = flag;
        this.second = contentRef;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 always sends a flag word built from 1, whatever bits holds.
                int updateChangedFlags = z_2.updateChangedFlags(1);
                TextSettingScreenKt.textPreview((TextSettings) this.first, this.flag, (ContentRef) this.second, this.bits, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's bits, with 1 ORed in, go through updateChangedFlags before reaching
                // the target.
                int updateChangedFlags2 = z_2.updateChangedFlags(this.bits | 1);
                ContentFactory.content(updateChangedFlags2, composer2, (Modifier) this.first, (Function0) this.second, this.flag);
                break;
            // Any kind other than 0 or 1 lands here, and only the third constructor sets such a
            // value (2).
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = z_2.updateChangedFlags(this.bits | 1);
                ItemFactory.create(this.flag, (ItemSource) this.first, (ItemProvider) this.second, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }

    public DeferredComposable(boolean flag, ItemSource itemSource, ItemProvider itemProvider, int bits) {
        this.kind = 2;
        this.flag = flag;
        this.first = itemSource;
        this.second = itemProvider;
        this.bits = bits;
    }
}
