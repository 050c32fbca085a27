/*
 * No-argument action over one MutableState whose effect is chosen by branch. Most branches write a
 * fixed value (null, a Boolean, a named constant, an empty String or 0) and return Unit. The rest
 * read the current value and return it cast or converted, or wrap it in an ActionDispatcher. Any
 * int is accepted; values outside 0 to 28 fall into the default branch, which behaves like branch
 * 28.
 */
package telralor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.books.BookTab;
import app.dispatch.ActionDispatcher;
import app.settings.text.FontChoice;
import checks.NullChecks;
import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import settings.SettingsKey;
import theme.ThemeOption;

public final class StateSetterAction implements Function0 {
    public final int branch;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int i) {
        this.branch = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.state.setValue(ShareAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The current value must be a Function1, or a ClassCastException is thrown. A new
                // ActionDispatcher is built on each call.
                return new ActionDispatcher((Function1) this.state.getValue());
            case 2:
                // Reads the value as any Number and returns it as an Integer, so a stored Long 5
                // becomes 5 and larger values are narrowed by intValue.
                return Integer.valueOf(((Number) this.state.getValue()).intValue());
            case 3:
                this.state.setValue(FontChoice.ArabicFont);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(FontChoice.PersianFont);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(ThemeOption.ThemeMode);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                State p0 = this.state;
                // Returns null when state itself is null; otherwise the value is cast to List and
                // may itself be null.
                return p0 != null ? (List) p0.getValue() : null;
            case 18:
                // Unboxing means a null value throws NullPointerException instead of being
                // returned.
                boolean value = ((Boolean) this.state.getValue()).booleanValue();
                return Boolean.valueOf(value);
            case 19:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 20:
                return (String) this.state.getValue();
            case 21:
                this.state.setValue(0);
                return Unit.INSTANCE;
            case 22:
                MutableState p02 = this.state;
                // Toggles the flag: true becomes false and false becomes true. A null value throws
                // NullPointerException on unboxing.
                p02.setValue(Boolean.valueOf(!((Boolean) p02.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(BookTab.SURAH);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(BookTab.CONTENT);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue((Object) null);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(SettingsKey.ThemeMode);
                return Unit.INSTANCE;
            case 28:
                // A non-null LayoutCoordinates is returned as is. For null, NullChecks.fail is
                // called with a message, and a KotlinNothingValueException is thrown if control
                // returns.
                androidx.compose.ui.layout.LayoutCoordinates it = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (it != null) {
                    return it;
                }
                NullChecks.fail("Required value was null.");
                throw new KotlinNothingValueException();
            default:
                // Same contract as branch 28, for every branch value not matched above.
                androidx.compose.ui.layout.LayoutCoordinates it2 = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (it2 != null) {
                    return it2;
                }
                NullChecks.fail("Required value was null.");
                throw new KotlinNothingValueException();
        }
    }
}
