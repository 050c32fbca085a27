/*
 * Deferred callback: invoke hands either the model's PrayerSettings or the whole ThemeUiModel to
 * action, depending on kind, and returns Unit.
 */
package app.ui.theme;

import app.content.PrayerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import settings.theme.ThemeUiModel;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final ThemeUiModel value;
    public final Function1 action;

    public ActionLambda(Function1 action, ThemeUiModel value, int kind) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 unwraps the model; every other value, not just 1, takes the else branch.
        if (this.kind == 0) {
            // Passes the model's PrayerSettings to the callback.
            PrayerSettings prayerSettings = this.value.getItem();
            this.action.invoke(prayerSettings);
        } else {
            // Passes the whole model to the callback.
            ThemeUiModel item = this.value;
            this.action.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
