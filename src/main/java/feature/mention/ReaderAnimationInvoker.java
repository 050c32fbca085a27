/*
 * Holds a title, an action callback and an int, and when invoked with a Composer renders them
 * through one of two composables. The three-argument constructor sets kind 0, which calls
 * MentionBottomSheets.SheetAction and uses index only to build the changed value. The
 * four-argument constructor sets kind 1, which passes index itself to QuranFavoriteScreenKt.Option
 * with the constant 49.
 */
package feature.mention;

import androidx.compose.runtime.Composer;
import f1.z_2;

/**
 * Composable lambdas for a titled action; {@code kind} picks which composable renders it.
 */
public final class ReaderAnimationInvoker implements kotlin.jvm.functions.Function2 {
	public final int kind;
	public final int index;
	public final String title;
	public final kotlin.jvm.functions.Function0 onAction;

	public ReaderAnimationInvoker(int index, String title, kotlin.jvm.functions.Function0 onAction, int flags) {
		kind = 1;
		this.index = index;
		this.title = title;
		this.onAction = onAction;
	}

	@Override
	public final Object invoke(Object invokeParam1, Object invokeParam2) {
		final int kind = this.kind;
		final Composer composer = (Composer) invokeParam1;
		final Integer changedParam = (Integer) invokeParam2;
		switch (kind) {
			case 0: {
				changedParam.intValue();
				// index | 1 sets the low bit before the value goes to z_2.G, so 6 becomes 7 and 7
				// stays 7.
				final int changed = z_2.G(index | 1);
				MentionBottomSheets.SheetAction(title, onAction, composer, changed);
				break;
			}
			default: {
				changedParam.intValue();
				final int changed = z_2.G(49);
				app.books.QuranFavoriteScreenKt.Option(index, title, onAction, composer, changed);
				break;
			}
		}
		return fk.z_2.a;
	}

	public ReaderAnimationInvoker(String title, kotlin.jvm.functions.Function0 onAction, int index) {
		kind = 0;
		this.title = title;
		this.onAction = onAction;
		this.index = index;
	}
}
