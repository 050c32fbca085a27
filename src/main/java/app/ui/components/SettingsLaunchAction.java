/*
 * No-argument action that sets an expanded flag and then either opens a system settings screen or
 * asks for a runtime permission. Which of the two happens depends on whether the PermissionState
 * is already granted. Branch 0 sets the flag to true and targets the app details screen. Any other
 * branch sets it to false and targets notification settings.
 */
package app.ui.components;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import app.platform.BaseDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLaunchAction implements Function0 {
    public final int branch;
    public final PermissionState permission;
    public final Context context;
    public final MutableState expandedSection;

    public SettingsLaunchAction(PermissionState permissionCallbacks, Context context, MutableState mutableState, int i) {
        this.branch = i;
        this.permission = permissionCallbacks;
        this.context = context;
        this.expandedSection = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The flag is written before the permission check, so the UI state changes even
                // when only a permission request follows.
                this.expandedSection.setValue(Boolean.TRUE);
                PermissionState permissionCallbacks = this.permission;
                if (PermissionsUtilKt.isGranted(permissionCallbacks.getStatus())) {
                    Context context = this.context;
                    Intent createAppDetailsIntent = BaseDecoder.createAppDetailsIntent(context);
                    // startActivity gets a fresh Intent copied from the one BaseDecoder built, and
                    // is called on the stored Context.
                    context.startActivity(new Intent(createAppDetailsIntent));
                } else {
                    // When permission is not granted, no settings screen opens; the request is
                    // launched instead.
                    permissionCallbacks.launchPermissionRequest();
                }
                return Unit.INSTANCE;
            default:
                this.expandedSection.setValue(Boolean.FALSE);
                PermissionState permissionCallbacks2 = this.permission;
                if (PermissionsUtilKt.isGranted(permissionCallbacks2.getStatus())) {
                    Context context2 = this.context;
                    Intent createNotificationSettingsIntent = BaseDecoder.createNotificationSettingsIntent(context2);
                    context2.startActivity(new Intent(createNotificationSettingsIntent));
                } else {
                    permissionCallbacks2.launchPermissionRequest();
                }
                return Unit.INSTANCE;
        }
    }
}
