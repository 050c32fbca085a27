/*
 * Callback that calls BookSearchScreen.section with five captured values, the given Composer and
 * f1.z_2.G(1).
 */
package app.search.ui2;

import app.compose.SelectionCallback;

import screens.BookSearchScreen;

public final class ParamsInvoker implements kotlin.jvm.functions.Function2 {

    public final SelectionCallback rightCallback;
    public final SelectionCallback leftCallback;
    public final kotlin.jvm.functions.Function2 body;
    public final BookSearchViewModel2 viewModel;
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 first;

    public ParamsInvoker(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function2 body, SelectionCallback leftCallback, SelectionCallback rightCallback, BookSearchViewModel2 viewModel, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.body = body;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // caseIndex picks a branch, and every branch makes the same section call with the same
        // arguments.
        switch (this.caseIndex) {
            case 0:
                // A null changed throws NullPointerException here, before section runs.
                changed.getClass();
                // The int passed is always f1.z_2.G(1), not one of the stored values.
                BookSearchScreen.section(this.first, this.body, this.leftCallback, this.rightCallback, this.viewModel, (androidx.compose.runtime.Composer) composer, f1.z_2.G(1));
                return fk.z_2.a;
            default:
                changed.getClass();
                BookSearchScreen.section(this.first, this.body, this.leftCallback, this.rightCallback, this.viewModel, (androidx.compose.runtime.Composer) composer, f1.z_2.G(1));
                return fk.z_2.a;
        }
    }
}
