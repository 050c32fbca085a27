package h5;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Adapter: {@code h5.a_2} is lifecycle-viewmodel-compose's LocalViewModelStoreOwner; {@code a} is
 * its {@code current} (a composable read), null when no owner is provided.
 */
public final class a_2 {
    private a_2() {}

    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
