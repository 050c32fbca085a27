/*
 * Performs one of two actions chosen by id: 0 clears a HomeViewModel flag and offers a share
 * chooser for a text message, and any other id dismisses the feedback dialog and opens a fixed web
 * page.
 */
package app.adhan2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.obronix.android.R;

public final class ShareOrOpenAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final HomeViewModel $presenter;
    public final int id;

    public ShareOrOpenAction(HomeViewModel homeViewModel, Context context, int i) {
        this.id = i;
        this.$presenter = homeViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                HomeViewModel homeViewModel = this.$presenter;
                // The view model is changed before startActivity, so its state is already updated
                // even if no activity can handle the intent and the call throws.
                homeViewModel.clearFlagThree();
                Context context = this.$context;
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", context.getString(R.string.share_message));
                // The shared text and the chooser title both come from string resources, so they
                // follow the device locale.
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.recommend_obronix)));
                break;
            default:
                HomeViewModel homeViewModel2 = this.$presenter;
                homeViewModel2.dismissFeedbackDialog();
                Context context2 = this.$context;
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/"));
                context2.startActivity(browserIntent);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
