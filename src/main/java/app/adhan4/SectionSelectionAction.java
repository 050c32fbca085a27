/*
 * A click handler for an AnnotatedString. It takes a character offset and sends a fixed action to
 * onAction if a string annotation tagged SECTION covers that offset. $r8$classId chooses the
 * action: 0 sends SimpleAction.Stopped, 1 SettingsSectionType.OpenSection, and any other id
 * ScreenSectionItem.OpenSection.
 */
package app.adhan4;

import adhan.settings.ui.SettingsSectionType;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import presentation.ScreenSectionItem;

public final class SectionSelectionAction implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final AnnotatedString annotatedString;
    public final Function1 onAction;

    public /* synthetic */ SectionSelectionAction(AnnotatedString annotatedString, Function1 onAction, int classId) {
        this.$r8$classId = classId;
        this.annotatedString = annotatedString;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The argument is the clicked character offset, given as a Number.
                int offset = ((Number) obj).intValue();
                // Querying the range offset to offset finds SECTION annotations at the clicked
                // character; only whether one exists matters. A click at 12 on an annotation
                // spanning 10 to 20 fires the action, while one at 25 does nothing.
                if (((AnnotatedString.Range) CollectionsKt.firstOrNull(this.annotatedString.getStringAnnotations("SECTION", offset, offset))) != null) {
                    this.onAction.invoke(SimpleAction.Stopped);
                }
                return Unit.INSTANCE;
            case 1:
                int offset2 = ((Number) obj).intValue();
                if (((AnnotatedString.Range) CollectionsKt.firstOrNull(this.annotatedString.getStringAnnotations("SECTION", offset2, offset2))) != null) {
                    this.onAction.invoke(SettingsSectionType.OpenSection);
                }
                return Unit.INSTANCE;
            // Any id other than 0 or 1 reaches the ScreenSectionItem action.
            default:
                int offset3 = ((Number) obj).intValue();
                if (((AnnotatedString.Range) CollectionsKt.firstOrNull(this.annotatedString.getStringAnnotations("SECTION", offset3, offset3))) != null) {
                    this.onAction.invoke(ScreenSectionItem.OpenSection);
                }
                return Unit.INSTANCE;
        }
    }
}
