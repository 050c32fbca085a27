// Adapter: `f1.r_2` is the shrinker's short name of Compose runtime's Composer; the one-letter
// members that the compiled composables call hand on to the Composer's own members.
@file:JvmName("ComposerShortNames")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package f1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias r_2 = Composer

/** startRestartGroup */
fun Composer.Z(key: Int): Composer = startRestartGroup(key)
/** endRestartGroup */
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
/** startReplaceGroup */
fun Composer.X(key: Int) = startReplaceGroup(key)
/** startReplaceableGroup */
fun Composer.Y(key: Int) = startReplaceableGroup(key)
/** end of a node (true) or of a group (false) */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** skipToGroupEnd */
fun Composer.R() = skipToGroupEnd()
/** shouldExecute(parametersChanged, flags), in Compose 1.7's form */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
/** startDefaults / endDefaults / defaultsInvalid */
fun Composer.T() = startDefaults()
fun Composer.q() = endDefaults()
fun Composer.y(): Boolean = defaultsInvalid
/** rememberedValue / updateRememberedValue */
fun Composer.L(): Any? = rememberedValue()
fun Composer.i0(value: Any?) = updateRememberedValue(value)
/** changed overloads and changedInstance */
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
/** consume a composition local */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)
/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
/** nodes: startReusableNode, createNode, useNode */
fun Composer.b0() = startReusableNode()
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.l0() = useNode()
/** inserting */
val Composer.S: Boolean get() = inserting

/** The restart scope's block: `scope.d = lambda` is updateScope(lambda). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<Composer, Int, Any?>
    get() = throw UnsupportedOperationException("write only")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** Updater.set, for the Java adapter z_2.D */
fun updaterSet(composer: Composer, value: Any?, block: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}

/** shouldExecute(flags, parametersChanged), as the compiled code calls it; Compose 1.7's form */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
