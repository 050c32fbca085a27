package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Adapter: {@code androidx.lifecycle.z0_2} is the shrinker's merged short name of lifecycle statics; {@code h} is ViewModel's viewModelScope. */
public final class z0_2 {
    private z0_2() {}

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
