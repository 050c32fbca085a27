/*
 * Lazily yields one clock part from a boxed second count, picked by the id given at construction.
 */
package app.adhan2;

public final class ClockPartSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Integer totalSeconds;

    public ClockPartSupplier(Integer num, int i) {
        this.id = i;
        this.totalSeconds = num;
    }

    // case 0 gives the seconds part, otherwise the minutes; negative totals give 0
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // For 125 seconds this gives 125 % 60 = 5 and the default gives 125 / 60 = 2; a
                // null total throws on unboxing.
                return Integer.valueOf(this.totalSeconds.intValue() >= 0 ? this.totalSeconds.intValue() % 60 : 0);
            default:
                return Integer.valueOf(this.totalSeconds.intValue() >= 0 ? this.totalSeconds.intValue() / 60 : 0);
        }
    }
}
