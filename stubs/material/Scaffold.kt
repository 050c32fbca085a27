// Adapter: `material.ScaffoldKt.Scaffold` is Compose Material's Scaffold in its compiled shape
// (colours as packed longs, the elevation as a float, the bars and content as the compiled
// ComposableLambda that Java hands in, the snackbar host too), which Java code can call; it hands on to
// androidx.compose.material.Scaffold with the same defaults (a FabPosition's int is its hashCode).
@file:JvmName("ScaffoldKt")
@file:Suppress("UNCHECKED_CAST")

package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun Scaffold(
    modifier: Modifier? = Modifier,
    scaffoldState: ScaffoldState? = rememberScaffoldState(),
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: (@Composable () -> Unit)? = {},
    floatingActionButtonPosition: Int = FabPosition.End.hashCode(),
    isFloatingActionButtonDocked: Boolean = false,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape? = MaterialTheme.shapes.large,
    drawerElevation: Float = DrawerDefaults.Elevation.value,
    drawerBackgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
    drawerContentColor: Long = contentColorFor(Color(drawerBackgroundColor.toULong())).value.toLong(),
    drawerScrimColor: Long = DrawerDefaults.scrimColor.value.toLong(),
    backgroundColor: Long = MaterialTheme.colors.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(backgroundColor.toULong())).value.toLong(),
    content: Any,
) {
    val top: @Composable () -> Unit = topBar?.unchecked() ?: {}
    val bottom: @Composable () -> Unit = bottomBar?.unchecked() ?: {}
    // An int that matches none of the three positions' hash codes makes first throw
    // NoSuchElementException. The library's Scaffold takes a FabPosition itself, so it has no such
    // case. Null modifier, state, shape and bars are replaced with the same defaults the library
    // would use.
    androidx.compose.material.Scaffold(
        modifier ?: Modifier, scaffoldState ?: rememberScaffoldState(), top, bottom,
        snackbarHost?.unchecked<@Composable (SnackbarHostState) -> Unit>() ?: { SnackbarHost(it) }, floatingActionButton ?: {},
        listOf(FabPosition.Start, FabPosition.Center, FabPosition.End).first { it.hashCode() == floatingActionButtonPosition },
        isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape ?: MaterialTheme.shapes.large,
        drawerElevation.dp, Color(drawerBackgroundColor.toULong()), Color(drawerContentColor.toULong()),
        Color(drawerScrimColor.toULong()), Color(backgroundColor.toULong()), Color(contentColor.toULong()), content = content.unchecked(),
    )
}

/** A cast without Kotlin's arity check: a ComposableLambda is every FunctionN at once. */
private fun <T> Any.unchecked(): T = this as T
