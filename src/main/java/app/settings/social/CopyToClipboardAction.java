package app.settings.social;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import ir.obronix.android.R;

import kotlin.jvm.functions.Function0;

import v2.e1_2;

public final class CopyToClipboardAction implements Function0 {
    public final int kind;
    public final e1_2 clipboard;
    public final Context context;
    public CopyToClipboardAction(e1_2 clipboard, Context context, int n) {
        this.kind = n;
        this.clipboard = clipboard;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        // Kind 0 copies the channel handle and every other kind copies the helpdesk handle; either
        // way the same copied toast follows.
        switch (this.kind) {
            case 0: {
                f3.g_2 clipText = new f3.g_2("@example_channel");
                ((v2.i_2) this.clipboard).a(clipText);
                Context context = this.context;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.text_copied_message), 0).show();
                break;
            }
            default: {
                f3.g_2 clipText = new f3.g_2("@example_helpdesk");
                ((v2.i_2) this.clipboard).a(clipText);
                Context context = this.context;
                Toast.makeText(context, context.getString(R.string.text_copied_message), 0).show();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
