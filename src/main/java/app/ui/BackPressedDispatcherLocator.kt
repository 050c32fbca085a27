/*
 * Finds the back-press dispatcher owner for the current composition by trying three sources in
 * order. It first reads the composition local, then checks the tags on LocalView and each View
 * ancestor, then walks LocalContext and its ContextWrapper base contexts. Each fallback runs
 * inside its own composer group, and when a step is skipped an empty group is opened and closed
 * instead, so the group layout matches whichever source answers. If none of the three yields an
 * owner, the result is null.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.Composer
import app.compose.ComposerTrace
import app.compose.StateKey
import app.navigation.SwitchProvider
import app.registry.BackPressedDispatcherOwner
import app.viewtree.ViewTrees
import ir.obronix.android.R

/**
 * Composition-local key read first by currentBackPressedDispatcher; a non-null value here skips
 * both hierarchy walks.
 */
val LocalBackPressedDispatcher = StateKey(SwitchProvider(14))

/**
 * Retrieves the [BackPressedDispatcherOwner] from [LocalBackPressedDispatcher], from the view hierarchy,
 * or from the chain of the current context.
 */
fun currentBackPressedDispatcher(composer: Composer): BackPressedDispatcherOwner? {
    // Trace start and trace end are each guarded by isTraceInProgress and wrap the whole lookup.
    if (ComposerTrace.isTraceInProgress()) {
        ComposerTrace.traceEventStart("androidx.activity.compose.LocalOnBackPressedDispatcherOwner.<get-current> (BackHandler.kt:50)")
    }
    // 1. Check the composition local first
    var owner = composer.consume(LocalBackPressedDispatcher) as BackPressedDispatcherOwner?
    if (owner == null) {
        // 2. Walk up the view hierarchy looking for the tagged owner
        composer.startGroup(1208426157)
        var view: View? = composer.consume(LocalView) as View
        // The walk stops at the first View whose tag is a BackPressedDispatcherOwner. A tag of any
        // other type counts as absent and the walk goes on. When a parent is not a View, such as
        // the root's ViewParent, the loop ends with owner still null.
        while (view != null) {
            val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            owner = if (tag is BackPressedDispatcherOwner) tag else null
            if (owner != null) {
                break
            }
            val parent = ViewTrees.parentOf(view)
            view = if (parent is View) parent else null
        }
        composer.endGroup(false)
    } else {
        // This empty group stands in for the view walk, so both branches leave the same group
        // structure.
        composer.startGroup(1208423708)
        composer.endGroup(false)
    }
    if (owner == null) {
        // 3. Finally fall back to the context wrapper chain
        composer.startGroup(1208428160)
        var found: Context? = null
        var context = composer.consume(LocalContext) as Context
        // Only ContextWrapper instances are tested, so the search ends at the first base context
        // that is not a wrapper, even if that context is itself an owner.
        while (context is ContextWrapper) {
            if (context is BackPressedDispatcherOwner) {
                found = context
                break
            }
            context = context.baseContext
        }
        owner = found as BackPressedDispatcherOwner?
        composer.endGroup(false)
    } else {
        composer.startGroup(1208423789)
        composer.endGroup(false)
    }
    if (ComposerTrace.isTraceInProgress()) {
        ComposerTrace.traceEventEnd()
    }
    return owner
}
