/*
 * A single Function2 that stands in for four composable bodies, chosen by kind. Every constructor
 * stores its arguments in the same Object or Function fields, so one field holds a different type
 * per kind. invoke casts each field back to what that kind's constructor put there, so a
 * mismatched kind and argument set fails with ClassCastException. Kinds 0 and 1 run a composer
 * check and then either call a builder with two nested lambdas or skip the group; kind 2 and the
 * default branch forward straight to a screen function.
 */
package app.ui.screen;

import java.util.ArrayList;

import app.actions.NavigateAction;
import app.adhan2.LambdaDispatcher;
import app.files.FileStreams;
import app.navigation3.NavigationCallback;
import app.navigator.AppNavigator;
import app.quran.AdhanSettingsViewModel;
import app.quran.QuranScreenKt;
import app.ui.common.ContentLambda;
import app.ui.theme.ThemeStoreUiState;

import b2.u_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import f1.t_2;
import f1.z_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r1.q_2;

import y0.b4_2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldState;
import y0.y2_2;

public final class ThemeScreenLambda implements Function2 {
    public final int kind;
    public final Object header;
    public final Object contentState;
    public final Object listState;
    public final Function onClick;
    public final Object themeStore;
    public final Function onSave;
    public final Object content;

    // Kinds 2 and 3: QuranScreen and FileStreams content, chosen by the caller
    public ThemeScreenLambda(Object header, Object contentState, Function listState, Function onClick,
                             Function0 onBack, Function onSave, Object themeStore, Object content,
                             int flags, int kind) {
        // kind is taken from the caller: 2 selects the QuranScreen branch, and any value other
        // than 0, 1 or 2 reaches the FileStreams.write branch.
        this.kind = kind;
        this.header = header;
        this.contentState = contentState;
        this.listState = listState;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onSave = onSave;
        this.themeStore = themeStore;
        this.content = content;
    }

    // Kind 1: ThemeStoreScreen
    public ThemeScreenLambda(ModalBottomSheetState header, MutableState contentState, ThemeStoreUiState listState,
                             Function1 onClick, ScaffoldState themeStore, Function0 onBack,
                             Function1 onSave, Function1 content) {
        this.kind = 1;
        this.header = header;
        this.contentState = contentState;
        this.listState = listState;
        this.onClick = onClick;
        this.themeStore = themeStore;
        this.onBack = onBack;
        this.onSave = onSave;
        this.content = content;
    }

    // Kind 0: FavoriteListScreen content
    public ThemeScreenLambda(q_2 header, Function0 onBack, MutableState contentState, Function1 onClick,
                             NavigationCallback themeStore, MutableState listState, FavoriteListUiState content,
                             Function1 onSave) {
        this.kind = 0;
        this.header = header;
        this.onBack = onBack;
        this.contentState = contentState;
        this.onClick = onClick;
        this.themeStore = themeStore;
        this.listState = listState;
        this.content = content;
        this.onSave = onSave;
    }

    /**
     * Java requires this final field to be assigned in each constructor. It is the one field that
     * every branch of invoke reads with the same type, Function0.
     */
    public final Function0 onBack;

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {

            case 0: {
                q_2 selectedIds = (q_2) this.header;
                MutableState selectionMode = (MutableState) this.contentState;
                Function1 onAction = (Function1) this.onClick;
                NavigationCallback onNavigate = (NavigationCallback) this.themeStore;
                MutableState menuState = (MutableState) this.listState;
                FavoriteListUiState items = (FavoriteListUiState) this.content;
                Function1 onItemClick = (Function1) this.onSave;
                Composer $composer = (Composer) p1;
                // Unlike kind 2 and the default branch, this branch reads its changed mask from
                // p2, so p2 must be a non-null Integer.
                int $changed = ((Integer) p2).intValue();

                // The third argument is false only when the low two bits of $changed equal 2; e.g.
                // 6 gives 6 & 3 = 2 and so false, while 1 gives true. When the check fails,
                // skipToGroupEnd skips the rest of this group.
                if (f1.ComposerShortNames.O($composer, $changed & 1, ($changed & 3) != 2)) {
                    // The t_2.e call is paired with the t_2.d call after the body, and both sit
                    // behind the same t_2.c() check, so keep them in this order around the
                    // content.
                    if (t_2.c()) {
                        t_2.e("com.example.android.feature.list.favorite.FavoriteListScreen.<anonymous> (FavoriteListScreen.kt:96)");
                    }
                    long containerColor = u_2.h;
                    // selectedIds and selectionMode go to both nested lambdas, so header and body
                    // share the same q_2 and MutableState; containerColor is the only long
                    // argument not given as 0L.
                    b4_2.a(null, null,
                            n1.f_2.d(-766905816, new ScreenContentLambda2(selectedIds, onBack, selectionMode, onAction, onNavigate, menuState), $composer),
                            null, null, null, 0,
                            false, null, 0.0F, 0L, 0L, 0L, containerColor, 0L,
                            n1.f_2.d(-2031913201, new ScreenBodyLambda(items, onItemClick, selectedIds, selectionMode, 0), $composer),
                            $composer, 384, 12779520, 98299);
                    if (t_2.c()) {
                        t_2.d();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                ModalBottomSheetState scrollBehavior = (ModalBottomSheetState) this.header;
                MutableState state = (MutableState) this.contentState;
                ThemeStoreUiState deleteMode = (ThemeStoreUiState) this.listState;
                Function1 deleteModeRef = (Function1) this.onClick;
                ScaffoldState snackbarHostState = (ScaffoldState) this.themeStore;
                Function0 onLogout = this.onBack;
                Function1 onSettingsClick = (Function1) this.onSave;
                Function1 onQuranSettingsClick = (Function1) this.content;
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();

                if (f1.ComposerShortNames.O($composer, $changed & 1, ($changed & 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("com.example.android.feature.settings.theme.store.ThemeStoreScreen.<anonymous> (ThemeStoreScreen.kt:139)");
                    }
                    float padding = 12;
                    // Only the first two values use padding and the next two are fixed at 0, so
                    // changing padding leaves those two unchanged.
                    androidx.compose.foundation.shape.RoundedCornerShape contentPadding = l0.f_2.c(padding, padding, 0.0F, 0.0F, 12);
                    // state and deleteMode go to both nested lambdas: ContentLambda gets them with
                    // deleteModeRef and kind 9, and the second lambda gets them with the snackbar
                    // state, onLogout and both click callbacks.
                    y2_2.a(
                            n1.f_2.d(-1390275659, new ContentLambda(state, deleteMode, deleteModeRef, 9), $composer),
                            null,
                            scrollBehavior,
                            false,
                            contentPadding,
                            0.0F,
                            0L,
                            0L,
                            0L,
                            n1.f_2.d(276412590, new ScreenContentLambda2(snackbarHostState, onLogout, deleteMode, state, onSettingsClick, onQuranSettingsClick), $composer),
                            $composer,
                            805306886,
                            490
                    );
                    if (t_2.c()) {
                        t_2.d();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                // QuranScreen's argument order comes from these field reads: listState, onClick,
                // onBack, onSave, themeStore and content fill positions three to eight.
                String quranSheetBehavior = (String) this.header;
                LambdaDispatcher onAdhanSettingsClick = (LambdaDispatcher) this.contentState;
                NavigateAction onDownloadsClick = (NavigateAction) this.listState;
                NavigateAction onFavoriteClick = (NavigateAction) this.onClick;
                NavigateAction onPointClick = (NavigateAction) this.onSave;
                NavigateAction onWikiClick = (NavigateAction) this.themeStore;
                AdhanSettingsViewModel viewModel = (AdhanSettingsViewModel) this.content;
                Composer $composer = (Composer) p1;
                // p2 is ignored and no skip check runs here; the changed value is always z_2.G(1),
                // as in the default branch.
                int $changed = z_2.G(1);

                QuranScreenKt.QuranScreen(quranSheetBehavior, onAdhanSettingsClick, onDownloadsClick, onFavoriteClick, onBack, onPointClick, onWikiClick, viewModel, $composer, $changed);
                return Unit.INSTANCE;
            }

            default: {
                // Reached for every kind other than 0, 1 and 2; header, contentState and listState
                // must hold an AppNavigator, an ArrayList and a Function2, or these casts throw.
                AppNavigator paddingValues = (AppNavigator) this.header;
                ArrayList toBorderRadius = (ArrayList) this.contentState;
                Function2 onWebViewRequest = (Function2) this.listState;
                Function1 deleteModeRef = (Function1) this.onClick;
                Function1 onCommentCountClick = (Function1) this.onSave;
                androidx.compose.ui.Modifier onUserClick = (androidx.compose.ui.Modifier) this.themeStore;
                String onLoginClick = (String) this.content;
                Composer $composer = (Composer) p1;
                int $changed = z_2.G(1);

                // onBack goes in fifth position, between onClick and onSave, the same field order
                // kind 2 uses for QuranScreen.
                FileStreams.write(paddingValues, toBorderRadius, onWebViewRequest, deleteModeRef, onBack, onCommentCountClick, onUserClick, onLoginClick, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
