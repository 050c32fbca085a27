/*
 * Bridges between Kotlin function objects and composables for the bit-mask forwarders. composeIn
 * and composeValue invoke a composable lambda as a function of composer and changed bits, always
 * passing 0 as changed. composable() and compiled() reinterpret a scoped composable lambda as a
 * Function3 and back without converting anything. invokeComposable calls such a Function3 directly
 * with the caller's own changed bits.
 */
package app.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Runs [content] in [composer]'s composition: the compiled-form forwarders of the app's composables
 * (the shape that restored callers call, with the composer and the changed and default bits
 * passed by hand) hand on to the composable through it.
 */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A compiled caller's composable lambda (a `Function3` of scope, composer and changed bits) as the composable it is. */
@Suppress("UNCHECKED_CAST")
// Kotlin's own cast to a function type checks the arity that the object reports, which a
// ComposableLambda (rememberComposableLambda's) fails; the unchecked cast leaves the JVM's.
fun <S> Function3<S, Composer, Int, Any?>.composable(): @Composable S.() -> Unit = uncheckedCast(this)

/**
 * This is an erased generic cast, so it checks nothing where it is called. A wrong type shows up
 * only as a ClassCastException where the result is first used as that type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

/** A compiled caller's composable lambda of no scope (a `Function2` of composer and changed bits) as the composable it is. */
@Suppress("UNCHECKED_CAST")
fun Function2<Composer, Int, Any?>.composable(): @Composable () -> Unit = this as @Composable () -> Unit

/** A packed colour, or Unspecified where the caller's default bit [isDefault] is set. */
fun packedColor(value: Long, isDefault: Int): Color = if (isDefault != 0) Color.Unspecified else Color(value.toULong())

/** The value of a composable read ([content], a composable getter such as ContentAlpha.high) in [composer]'s composition. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

/** A composable lambda of one scope as the compiled `Function3` of scope, composer and changed bits that compiled bodies call. */
fun <S> (@Composable S.() -> Unit).compiled(): Function3<S, Composer, Int, Any?> = uncheckedCast(this)

/** Runs a compiled composable lambda of one scope (a `Function3` of scope, composer and changed bits). */
fun Function3<*, *, *, *>.invokeComposable(scope: Any?, composer: Composer, changed: Int) {
    // changed passes through as given, unlike composeIn's fixed 0. The scope goes in untyped, so a
    // scope of the wrong type fails only inside the lambda.
    uncheckedCast<Function3<Any?, Composer, Int, Any?>>(this).invoke(scope, composer, changed)
}
