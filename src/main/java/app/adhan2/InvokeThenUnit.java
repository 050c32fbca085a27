/*
 * Adapts a no-argument listener into a Function0 whose result is fixed by $id: invoke runs the
 * listener, then returns fk.z_2.a, or Boolean.TRUE for ids 4 and 5. Ids 9 and 22 skip the call
 * when the listener is null, while every other id calls it directly, so a null listener there
 * throws NullPointerException. The listener's own return value is discarded in every branch.
 */
package app.adhan2;

public final class InvokeThenUnit implements kotlin.jvm.functions.Function0 {
    /**
     * Values outside 0 to 28 reach the default branch, which runs the listener and returns
     * fk.z_2.a just like id 0.
     */
    public final int $id;
    /**
     * Stored as given, with no null check in the constructor; only ids 9 and 22 tolerate null
     * here.
     */
    public final kotlin.jvm.functions.Function0 $listener;

    public InvokeThenUnit(int i, kotlin.jvm.functions.Function0 function0) {
        this.$id = i;
        this.$listener = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.$listener.invoke();
                return fk.z_2.a;
            case 1:
                this.$listener.invoke();
                return fk.z_2.a;
            case 2:
                this.$listener.invoke();
                return fk.z_2.a;
            case 3:
                this.$listener.invoke();
                return fk.z_2.a;
            case 4:
                this.$listener.invoke();
                // Ids 4 and 5 are the only ones returning Boolean.TRUE, so a caller that reads the
                // result as a Boolean needs one of them; the rest return fk.z_2.a.
                return Boolean.TRUE;
            case 5:
                this.$listener.invoke();
                return Boolean.TRUE;
            case 6:
                this.$listener.invoke();
                return fk.z_2.a;
            case 7:
                this.$listener.invoke();
                return fk.z_2.a;
            case 8:
                this.$listener.invoke();
                return fk.z_2.a;
            case 9:
                kotlin.jvm.functions.Function0 function0 = this.$listener;
                // A null listener makes this id a no-op that still returns fk.z_2.a.
                if (function0 != null) {
                    function0.invoke();
                }
                return fk.z_2.a;
            case 10:
                this.$listener.invoke();
                return fk.z_2.a;
            case 11:
                this.$listener.invoke();
                return fk.z_2.a;
            case 12:
                this.$listener.invoke();
                return fk.z_2.a;
            case 13:
                this.$listener.invoke();
                return fk.z_2.a;
            case 14:
                this.$listener.invoke();
                return fk.z_2.a;
            case 15:
                this.$listener.invoke();
                return fk.z_2.a;
            case 16:
                this.$listener.invoke();
                return fk.z_2.a;
            case 17:
                this.$listener.invoke();
                return fk.z_2.a;
            case 18:
                this.$listener.invoke();
                return fk.z_2.a;
            case 19:
                this.$listener.invoke();
                return fk.z_2.a;
            case 20:
                this.$listener.invoke();
                return fk.z_2.a;
            case 21:
                this.$listener.invoke();
                return fk.z_2.a;
            case 22:
                kotlin.jvm.functions.Function0 function02 = this.$listener;
                // Same null guard as id 9.
                if (function02 != null) {
                    function02.invoke();
                }
                return fk.z_2.a;
            case 23:
                this.$listener.invoke();
                return fk.z_2.a;
            case 24:
                this.$listener.invoke();
                return fk.z_2.a;
            case 25:
                this.$listener.invoke();
                return fk.z_2.a;
            case 26:
                this.$listener.invoke();
                return fk.z_2.a;
            case 27:
                this.$listener.invoke();
                return fk.z_2.a;
            case 28:
                this.$listener.invoke();
                return fk.z_2.a;
            // Any unlisted id ends up here, negative values included.
            default:
                this.$listener.invoke();
                return fk.z_2.a;
        }
    }
}
