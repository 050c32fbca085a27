/*
 * Supplies a new Object array on each call, with one slot for each held flow.
 */
package app.adhan4;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ObjectArrayFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Flow[] flows;

    public /* synthetic */ ObjectArrayFactory(Flow[] flows, int classId) {
        this.$r8$classId = classId;
        this.flows = flows;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Both ids build the same array; an empty flows array yields a zero-length array.
                return new Object[this.flows.length];
            default:
                return new Object[this.flows.length];
        }
    }
}
