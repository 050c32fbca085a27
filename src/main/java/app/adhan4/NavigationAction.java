/*
 * A no-argument callback that wraps a fixed AdhanType in an action object and sends it to
 * onAction. $r8$classId picks the action: 0 gives SelectAdhanType, 1 SelectPerAdhanMuezzinAction,
 * 2 AdhanTypeSelected, 3 SourceSelected, and any other id SetAdhanType.
 */
package app.adhan4;

import adhan.SetAdhanType;
import adhan.settings.ui.AdhanTypeSelected;
import adhan.settings.ui.SourceSelected;
import app.content.AdhanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Function1 onAction;
    /**
     * Type carried by whichever action this callback sends.
     */
    public final AdhanType type;

    public /* synthetic */ NavigationAction(Function1 onAction, AdhanType type, int classId) {
        this.$r8$classId = classId;
        this.onAction = onAction;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new action object is built on every call.
        switch (this.$r8$classId) {
            case 0:
                this.onAction.invoke(new SelectAdhanType(this.type));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new SelectPerAdhanMuezzinAction(this.type));
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(new AdhanTypeSelected(this.type));
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(new SourceSelected(this.type));
                return Unit.INSTANCE;
            // Ids outside 0 to 3, such as 4, reach SetAdhanType.
            default:
                this.onAction.invoke(new SetAdhanType(this.type));
                return Unit.INSTANCE;
        }
    }
}
