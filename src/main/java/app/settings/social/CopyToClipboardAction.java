/*
 * Copies one of two fixed handles to the Compose clipboard and then shows a short confirmation
 * toast. The kind set at construction picks the handle, and each invoke repeats both the copy and
 * the toast.
 */
package app.settings.social;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import ir.obronix.android.R;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

public final class CopyToClipboardAction implements Function0 {
    public final int kind;
    public final ClipboardManager clipboard;
    public final Context context;
    public CopyToClipboardAction(ClipboardManager clipboard, Context context, int n) {
        this.kind = n;
        this.clipboard = clipboard;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        // Kind 0 copies "@example_channel"; any other kind copies "@example_helpdesk".
        switch (this.kind) {
            case 0: {
                // The two empty lists give the AnnotatedString no span or paragraph styles, so
                // only the plain handle text goes onto the clipboard.
                AnnotatedString clipText = new AnnotatedString("@example_channel", CollectionsKt.emptyList(), CollectionsKt.emptyList());
                this.clipboard.setText(clipText);
                Context context = this.context;
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown only after setText, and the
                // same context is used to look up the copied message.
                Toast.makeText(context, context.getString(R.string.text_copied_message), 0).show();
                break;
            }
            default: {
                AnnotatedString clipText = new AnnotatedString("@example_helpdesk", CollectionsKt.emptyList(), CollectionsKt.emptyList());
                this.clipboard.setText(clipText);
                Context context = this.context;
                Toast.makeText(context, context.getString(R.string.text_copied_message), 0).show();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
