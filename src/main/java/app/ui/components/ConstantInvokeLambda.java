/*
 * Binds a one-argument callback to a fixed value chosen by kind, so that a no-argument call sends
 * that value and returns Unit. Kind 0 sends an empty string, 1 and 2 send false, 3 sends 2, 4 to
 * 10 send SimpleAction constants and 11 to 17 send SettingsOption constants. Kinds 18 to 21 send
 * SettingChoice constants, 22 to 25 send Selection constants or the FirstSelection and
 * SecondSelection singletons, and 26 to 28 send ScreenSectionItem constants. Any other kind sends
 * ScreenSectionItem.FOURTH.
 */
package app.ui.components;

import adhan.FirstSelection;
import adhan.SecondSelection;
import adhan.Selection;
import adhan.settings.ui.SettingChoice;
import app.adhan4.SimpleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import presentation.ScreenSectionItem;
import settings.SettingsOption;

public final class ConstantInvokeLambda implements Function0 {
    /**
     * The callback's return value is dropped, because invoke always returns Unit.
     */
    public final Function1 callback;
    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 asyncCallback = this.callback;
        int switching_field = this.kind;
        switch (switching_field) {
            case 0:
                asyncCallback.invoke("");
                break;
            case 1:
                asyncCallback.invoke(Boolean.FALSE);
                break;
            case 2:
                asyncCallback.invoke(Boolean.FALSE);
                break;
            case 3:
                // Autoboxing turns the literal into an Integer, so the callback receives a boxed
                // value.
                Integer value = 2;
                asyncCallback.invoke(value);
                break;
            case 4:
                SimpleAction action = SimpleAction.Paused;
                asyncCallback.invoke(action);
                break;
            case 5:
                // The action local declared in case 4 is in scope across the whole switch body, so
                // later cases may only assign it, not declare it again.
                action = SimpleAction.Idle;
                asyncCallback.invoke(action);
                break;
            case 6:
                action = SimpleAction.Ready;
                asyncCallback.invoke(action);
                break;
            case 7:
                action = SimpleAction.Started;
                asyncCallback.invoke(action);
                break;
            case 8:
                action = SimpleAction.Loading;
                asyncCallback.invoke(action);
                break;
            case 9:
                action = SimpleAction.Resumed;
                asyncCallback.invoke(action);
                break;
            case 10:
                action = SimpleAction.Empty;
                asyncCallback.invoke(action);
                break;
            case 11:
                // option works the same way: declared in case 11, then only reassigned in cases 12
                // to 17.
                SettingsOption option = SettingsOption.NINTH;
                asyncCallback.invoke(option);
                break;
            case 12:
                option = SettingsOption.FOURTH;
                asyncCallback.invoke(option);
                break;
            case 13:
                option = SettingsOption.SEVENTH;
                asyncCallback.invoke(option);
                break;
            case 14:
                option = SettingsOption.FIRST;
                asyncCallback.invoke(option);
                break;
            case 15:
                option = SettingsOption.THIRD;
                asyncCallback.invoke(option);
                break;
            case 16:
                option = SettingsOption.SECOND;
                asyncCallback.invoke(option);
                break;
            case 17:
                option = SettingsOption.TENTH;
                asyncCallback.invoke(option);
                break;
            case 18:
                // These cases pass the constant directly, without a local.
                asyncCallback.invoke(SettingChoice.fourth);
                break;
            case 19:
                asyncCallback.invoke(SettingChoice.first);
                break;
            case 20:
                asyncCallback.invoke(SettingChoice.third);
                break;
            case 21:
                asyncCallback.invoke(SettingChoice.second);
                break;
            case 22:
                // Cases 22 to 25 mix enum constants with singleton instances, so the callback
                // receives values of more than one type.
                asyncCallback.invoke(Selection.SECOND);
                break;
            case 23:
                asyncCallback.invoke(FirstSelection.INSTANCE);
                break;
            case 24:
                asyncCallback.invoke(Selection.FIRST);
                break;
            case 25:
                asyncCallback.invoke(SecondSelection.INSTANCE);
                break;
            case 26:
                // item is declared here and then reassigned in cases 27, 28 and the default,
                // following the same switch-scope rule.
                ScreenSectionItem item = ScreenSectionItem.THIRD;
                asyncCallback.invoke(item);
                break;
            case 27:
                item = ScreenSectionItem.SEVENTH;
                asyncCallback.invoke(item);
                break;
            case 28:
                item = ScreenSectionItem.FIRST;
                asyncCallback.invoke(item);
                break;
            // Negative kinds and kinds above 28 also land here, since the constructor does not
            // check the range.
            default:
                item = ScreenSectionItem.FOURTH;
                asyncCallback.invoke(item);
                break;
        }
        return unit;
    }

    /**
     * Argument order is callback first, then kind, the reverse of the field order.
     */
    public ConstantInvokeLambda(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
