package adhan.ui;

import kotlin.Unit;

import ir.obronix.android.MainActivity;

public final class PermissionAction implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged actions runs.
    public final int kind;

    public final f.j_2 launcher;

    public PermissionAction(f.j_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.A("audio/*");
                return z_2.a;
            case 1: {
                // The read value is never used.
                int stable = MainActivity.stable;
                this.launcher.A("android.permission.POST_NOTIFICATIONS");
                return z_2.a;
            }
            default:
                this.launcher.A("audio/*");
                return z_2.a;
        }
    }
}
