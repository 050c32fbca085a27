package qc;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/**
 * Adapter: {@code qc.b_2} is a class the shrinker made by merging static helpers of several
 * libraries; {@code y} is lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory,
 * extras) (a composable), with no key.
 */
public final class b_2 {
    private b_2() {}

    public static <VM extends ViewModel> VM y(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
                                             CreationExtras extras, Composer composer) {
        // With a default mask of 0, owner, factory and extras are never replaced by the library's
        // defaults. The changed flags are always 0.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
