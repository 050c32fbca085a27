/*
 * Collects small string-building helpers and a few one-line wrappers under a Java facade class
 * named StringHelpers, which other files with the same annotations can share.
 */
@file:JvmName("StringHelpers")
@file:JvmMultifileClass

package app.platform

import app.config.TitledItem
import app.di.AppModule
import app.di.ServiceFactory

fun f1.r_2.rememberNew(): b0.k =
    b0.k().also(this::i0)

fun <A : Any> A.newClassCastException(): ClassCastException {
    return ClassCastException()
}

fun Flow(module: AppModule, slot: Int): tf.c_2 = tf.a_2.a(ServiceFactory(module, slot))

inline fun StringBuilder.appendSandwich(
    before: String,
    middle: Long,
    after: String,
) {
    append(before)
    append(middle)
    append(after)
}

/**
 * The prefix comes first despite the parameter order: concatWithLong(5, "id=") gives "id=5".
 */
fun concatWithLong(
    value: Long,
    prefix: String,
): String = StringBuilder(prefix).append(value).toString()

fun o9.w_2.resetAndSetTime(ms: Long) {
    j0().s()
    G0(ms)
}

/**
 * Mutates the receiver and returns all of its content, not just the appended part: a builder
 * holding x, called with (true, ';'), gives xtrue;.
 */
fun StringBuilder.appendBoolAndChar(
    value: Boolean,
    tail: Char,
): String = append(value).append(tail).toString()

fun concat3(
    first: String,
    second: String,
    third: String,
) = first + second + third

fun concat5(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
) = StringBuilder(first)
    .append(second)
    .append(third)
    .append(fourth)
    .append(fifth)
    .toString()
