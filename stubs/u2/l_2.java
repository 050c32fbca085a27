package u2;

import androidx.compose.ui.node.ComposeUiNode;

/** Adapter: {@code u2.l_2} is the shrinker's short name of ComposeUiNode.Companion (the node factory and setters that layouts use). */
@SuppressWarnings("rawtypes")
public final class l_2 {
    private l_2() {}

    /** Constructor */
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    /** SetModifier */
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetModifier();
    /** SetResolvedCompositionLocals */
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetMeasurePolicy */
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetCompositeKeyHash */
    public static final kotlin.jvm.functions.Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
