/*
 * Stores index, kind and a one-argument callback, and when invoked with a Composer calls
 * MentionBottomSheets.MentionBottomSheet with them. Here kind is passed on as an argument rather
 * than used to pick a branch, and the constructor's flags argument is not kept.
 */
package feature.mention;

import androidx.compose.runtime.Composer;
import f1.z_2;

/**
 * Composable lambda that renders {@link MentionBottomSheets#MentionBottomSheet}.
 */
public final class ReaderScreenInvoker implements kotlin.jvm.functions.Function2 {
	public final int index;
	public final int kind;
	public final kotlin.jvm.functions.Function1 callback;

	public ReaderScreenInvoker(int index, int kind, kotlin.jvm.functions.Function1 callback, int flags) {
		this.index = index;
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object invokeParam1, Object invokeParam2) {
		final Composer composer = (Composer) invokeParam1;
		((Integer) invokeParam2).intValue();
		final int changed = z_2.G(1);
		MentionBottomSheets.MentionBottomSheet(index, kind, callback, composer, changed);
		return fk.z_2.a;
	}
}
