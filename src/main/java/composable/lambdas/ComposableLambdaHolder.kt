/*
 * Implements a four-argument function whose behavior is fixed by the index given at construction.
 * Indexes 0 to 6 treat the third and fourth arguments as a Compose Composer and its changed flags
 * and emit UI: two placeholder-colored boxes, a full-width progress bar, a rounded shimmer card
 * and a shortcut item with a remembered click handler. Indexes 3 and 4 emit nothing. Any other
 * index builds a ContextState from all four arguments and returns it, while every other path
 * returns Unit. Callers must pass arguments that match the index, or the casts fail.
 */
package composable.lambdas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import lambdas.LambdaHolder
import metrics.Metrics
import owner.ScopeOwner
import shimmer.shimmerPlaceholder
import shortcut.ShortcutItem
import state.ContextState
import state.StateOptions
import app.fonts.ColorSchemeLocal
import f1.*

class ComposableLambdaHolder(val index: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Branches 0 to 6 ignore p1 and p2, and they need p3 to be a Composer and p4 an Int, or
        // the casts throw ClassCastException.
        when (index) {
            0 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // The body runs when the masked flags differ from 128 or the low bit is set. For
                // example, changed = 128 gives 128 and 0x81 = 128, so the composer may skip, while
                // changed = 129 gives 129 and the body must run.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Full-size box filled with the placeholder color while the image loads.
                    val colors = composer.consume(ColorSchemeLocal.LocalColorScheme)
                    val modifier = Modifier.fillMaxSize().background(colors.placeholder, RectangleShape)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xoring its high 32 bits
                    // into the low ones before truncating, so 0x0000000100000002 becomes 1 xor 2 =
                    // 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves composed modifiers against the current composition before the node
                    // receives them.
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting, which is the first
                    // composition. On recomposition the existing node is reused, so the setters
                    // below only update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when it differs from the stored one, so
                    // these four setters stay cheap on recomposition. They must run between
                    // starting and ending the node.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Closes the node started above; each startReusableNode needs this matching
                    // end, or the composition groups become unbalanced.
                    composer.endNode()
                } else {
                    // When skipping, the node emitted earlier is kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // This body is identical to branch 0, but the two are separate copies, so editing
                // one placeholder leaves the other as it is.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Full-size box filled with the placeholder color when the image fails to load.
                    val colors = composer.consume(ColorSchemeLocal.LocalColorScheme)
                    val modifier = Modifier.fillMaxSize().background(colors.placeholder, RectangleShape)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHashCode = composer.compositeKeyHashCode
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1f)
                    val colorSchemeLocal = ColorSchemeLocal.LocalColorScheme
                    // The color scheme local is read twice, once for the bar color and once for
                    // its track color.
                    val color = composer.consume(colorSchemeLocal).progress
                    val trackColor = composer.consume(colorSchemeLocal).progressTrack

                    LinearProgressIndicator(
                        modifier,
                        color,
                        trackColor,
                        composer, 6, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branches 3 and 4 ignore every argument and fall through to return Unit.
            3 -> {

            }
            4 -> {

            }
            5 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Width, the 89 dp height and the 16 dp rounded clip come first in the chain,
                    // so anything shimmerPlaceholder appends is drawn inside the rounded shape.
                    val modifier = Modifier.fillMaxWidth(1f).height(89.dp).clip(RoundedCornerShape(16.dp))
                    val colors = composer.consume(ColorSchemeLocal.LocalColorScheme)
                    Box(shimmerPlaceholder(modifier, true, colors.placeholder, composer, 48, 0), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // rememberedValue returns Composer.Empty on the first composition, so
                    // LambdaHolder(14) is built once and stored. Later recompositions get the same
                    // instance back, which keeps the click argument passed to ShortcutItem stable.
                    var onClick = composer.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = LambdaHolder(14)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ShortcutItem(true, """                                      """, onClick as () -> Unit, composer, 438, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any index other than 0 to 6 lands here and reads the four arguments as
                // ScopeOwner, Context, StateOptions and Metrics. This is the only branch that
                // returns something other than Unit.
                val owner = p1 as ScopeOwner
                val context = p2 as Context
                val options = p3 as StateOptions
                val metrics = p4 as Metrics
                return ContextState(owner, context, options, metrics)
            }
        }
        // Every composable branch, including the empty ones, ends here and yields Unit.
        return Unit
    }

}
