/*
 * Wraps a NavigateAction as a no-argument function that calls it and returns Unit. Every classId
 * value leads to the same call, so the id changes nothing about what happens.
 */
package app.adhan2;

import app.actions.NavigateAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int $r8$classId;
    public final NavigateAction $onBack;

    public DelegatingAction(NavigateAction onBack, int classId) {
        this.$r8$classId = classId;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$onBack.invoke();
                break;
            default:
                this.$onBack.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
