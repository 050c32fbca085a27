/*
 * Stateless top-level helpers for layout and hashing: small hash steps, string-builder appends,
 * lookups from integer codes to names, a scroll-distance rule and intrinsic measurement. The eight
 * intrinsic functions share one path. Each wraps its children as DefaultIntrinsicMeasurable tagged
 * min or max and width or height, and fixes the known side in constraints. It then runs the policy
 * or modifier measure inside an IntrinsicsMeasureScope and reads back the other side. The
 * remaining helpers share no state, and each call stands alone.
 */
package ui.layout

import f1.isTraceInProgress
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import mk.Continuation
import r3.ConstraintsFactory
import app.tasks2.MutatePriority
import app.tasks2.Mutator
import x7.NavBackStackEntry
import x7.NavDestination
import app.motion.NoOpDistanceCallback

/**
 * Hashes a boolean value using the `Boolean.hashCode` constants.
 */
fun booleanHashCode(value: Boolean): Int {
    return if (value) 1231 else 1237
}

/**
 * Returns the builder's whole content, not just the appended float and suffix, so any text already
 * in the builder is included.
 */
fun appendFloatWithSuffix(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns a mutable HashMap, so callers can add more entries after the first.
 */
fun singleEntryMap(key: Class<*>, value: pd.Provider): HashMap<Class<*>, pd.Provider> {
    val map = HashMap<Class<*>, pd.Provider>()
    map.put(key, value)
    return map
}

fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
    // Copying into a fresh HashMap first means later changes to the input map do not show through
    // the returned read-only view.
    return Collections.unmodifiableMap(HashMap(map))
}

fun appendPair(first: Int, second: Int, separator: String, suffix: String, builder: StringBuilder) {
    // Writes first, separator, second and suffix in that order; for example 3, 4, "x" and ")" give
    // "3x4)".
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

fun appendPackedValue(value: Long, suffix: String, builder: StringBuilder) {
    // The long is boxed through PackedValue before appending, so the builder gets that object's
    // string form rather than the raw number.
    builder.append(b2.PackedValue.box(value))
    builder.append(suffix)
}

fun throwClassCast(modifier: u2.LayoutModifier) {
    // Always throws, whatever modifier is passed.
    throw ClassCastException()
}

fun checkTracing(index: Int?, entry: NavBackStackEntry, key: String): Boolean {
    // Throws NullPointerException when index is null, before the trace check runs.
    index!!
    return isTraceInProgress()
}

/**
 * Atomically swaps [expected] for [update], retrying while the reference still holds [expected].
 */
fun compareAndSetMutator(reference: AtomicReference<Mutator?>, expected: Mutator?, update: Mutator?): Boolean {
    // Returns false only once the reference holds something other than expected; the comparison
    // uses identity, not equals.
    do {
        if (reference.compareAndSet(expected, update)) {
            return true
        }
    } while (reference.get() === expected)
    return false
}

fun hasDestination(destination: NavDestination?): Boolean {
    return destination != null
}

fun scrollWithDefaultPriority(
    state: app.motion.ScrollableState,
    block: Function2<*, *, *>,
    continuation: Continuation<Any?>
): Any? {
    // Forwards the block and continuation unchanged; only the priority is fixed, to Default.
    return state.scroll(MutatePriority.Default, block, continuation)
}

fun registrationStatusName(status: Int): String {
    // Codes outside 1..5 map to the string "null", not to a null reference; the three lookups
    // below follow the same rule.
    return when (status) {
        1 -> "ATTEMPT_MIGRATION"
        2 -> "NOT_GENERATED"
        3 -> "UNREGISTERED"
        4 -> "REGISTERED"
        5 -> "REGISTER_ERROR"
        else -> "null"
    }
}

fun queueStateName(state: Int): String {
    return when (state) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }
}

fun installationResponseCodeName(code: Int): String {
    return when (code) {
        1 -> "OK"
        2 -> "BAD_CONFIG"
        else -> "null"
    }
}

fun tokenResponseCodeName(code: Int): String {
    return when (code) {
        1 -> "OK"
        2 -> "BAD_CONFIG"
        3 -> "AUTH_ERROR"
        else -> "null"
    }
}

/**
 * Returns 0 when the item already lies inside the container, otherwise the
 * smaller of the leading offset and the trailing overshoot.
 */
fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
    val trailingEdge = size + offset
    // Returns zero when the item fits fully, and also when it overhangs both edges; for example
    // offset -10, size 150 and container 100 give a trailing edge of 140, so no scroll.
    if (offset >= 0.0f && trailingEdge <= containerSize || offset < 0.0f && trailingEdge > containerSize) {
        return 0.0f
    }
    val leadingDistance = Math.abs(offset)
    val trailingDistance = trailingEdge - containerSize
    // Picks the shorter move: offset -10, size 50 and container 100 give leading 10 against
    // trailing -60, returning -10; offset 80 with the same sizes gives 80 against 30, returning
    // 30.
    if (leadingDistance < Math.abs(trailingDistance)) {
        return offset
    }
    return trailingDistance
}

fun endVelocity(
    spec: v.FloatAnimationSpec,
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float
): Float {
    // Asks the spec for the run's total duration, then for the velocity at that time, which gives
    // the velocity at the end of the animation.
    return spec.getVelocityFromNanos(
        spec.getDurationNanos(initialValue, targetValue, initialVelocity),
        initialValue,
        targetValue,
        initialVelocity
    )
}

fun squareSize(): Long {
    // Both sides are 48, so the result describes a square.
    val f = 48f
    return g9.SizeFactory.create(f, f)
}

fun defaultScrollAnimationSpec(): v.AnimationSpec {
    return app.motion.MotionDefaults.animationSpec
}

fun defaultPackedValue(): Long {
    return u2.PackedDefaults.value
}

fun policyMaxIntrinsicHeight(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    // The list is presized to the child count and stays empty when there are no children.
    val list = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
    for (measurable in measurables) {
        list.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 0))
    }
    // The given width is the fixed side of the constraints, and the height of the result is the
    // answer. The other intrinsic functions keep this shape, swapping Min or Max, Width or Height,
    // and which side is fixed.
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), list, constraints).height
}

fun modifierMaxIntrinsicHeight(
    modifier: u2.LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    // Wraps a single measurable, unlike the list in the policy variants, and the modifier measures
    // it directly.
    val intrinsic = DefaultIntrinsicMeasurable(measurable, u2.MinMaxKind.Max, u2.DimensionKind.Height, 2)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return modifier.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

fun policyMaxIntrinsicWidth(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    val list = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
    for (measurable in measurables) {
        list.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 0))
    }
    // Width queries fix the height instead, passing it as the second argument, and read back the
    // width.
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), list, constraints).width
}

fun modifierMaxIntrinsicWidth(
    modifier: u2.LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    val intrinsic = DefaultIntrinsicMeasurable(measurable, u2.MinMaxKind.Max, u2.DimensionKind.Width, 2)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return modifier.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

fun policyMinIntrinsicHeight(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    val list = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
    for (measurable in measurables) {
        list.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 0))
    }
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), list, constraints).height
}

fun modifierMinIntrinsicHeight(
    modifier: u2.LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    val intrinsic = DefaultIntrinsicMeasurable(measurable, u2.MinMaxKind.Min, u2.DimensionKind.Height, 2)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return modifier.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

fun policyMinIntrinsicWidth(
    policy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    val list = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
    for (measurable in measurables) {
        list.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 0))
    }
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), list, constraints).width
}

fun modifierMinIntrinsicWidth(
    modifier: u2.LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    val intrinsic = DefaultIntrinsicMeasurable(measurable, u2.MinMaxKind.Min, u2.DimensionKind.Width, 2)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return modifier.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Fails with [UnsupportedOperationException] if any item lacks a local configuration,
 * otherwise completes with the items themselves.
 */
fun resolveMediaItems(items: List<m5.MediaItem>): app.util2.RunnableFuture<*> {
    // Checks items in order and stops at the first one with no local configuration; an empty list
    // succeeds.
    for (item in items) {
        if (item.localConfiguration == null) {
            val error = UnsupportedOperationException()
            // The failed future is returned at once, so later items are not examined.
            val future: app.util2.AbstractFuture<Any?> = app.util2.ImmediateFailedFuture()
            future.setException(error)
            return future
        }
    }
    // Succeeds with the same list object that was passed in.
    return app.download.status.FutureUtils.immediateFuture(items)
}

fun invokeRefresh(target: u2.Refreshable) {
    target.refresh()
}

fun forwardRefresh(target: u2.Refreshable) {
    target.refresh()
}

fun flingWithNoOpCallback(
    handler: app.core.util.FlingHandler,
    scope: app.motion.ScrollScope,
    velocity: Float,
    continuation: app.motion.FlingContinuation
): Any? {
    // Passes a no-op distance callback, so nothing is reported back while the fling runs.
    return handler.fling(scope, velocity, NoOpDistanceCallback.INSTANCE, continuation)
}

fun wrapSpec(spec: v.ConvertibleSpec): app.data.ConvertedSpec {
    return app.data.ConvertedSpec(spec)
}

fun convertSpec(spec: v.ConvertibleSpec, converter: v.Converter): app.data.ConvertedSpec {
    // Unlike wrapSpec, the spec converts itself using the given converter.
    return spec.convert(converter)
}

fun clearFocusOf(manager: z1.FocusManager) {
    (manager as z1.FocusOwnerImpl).clearFocus(8, false, true)
}

/** Combines the flags, always setting bit 0x80. */
fun combineFlags(first: Int, second: Int, third: Int, fourth: Int): Int {
    return first or second or third or 0x80 or fourth
}

/** Reads the stored content length, or -1 when none is stored. */
fun getContentLength(metadata: t5.ContentMetadata): Long {
    // The cast requires DefaultContentMetadata. The stored bytes are read from the start as one
    // big-endian long, so fewer than eight bytes would throw BufferUnderflowException.
    val bytes = (metadata as t5.DefaultContentMetadata).metadata.get("exo_len") as ByteArray?
    if (bytes != null) {
        return ByteBuffer.wrap(bytes).getLong()
    }
    return -1L
}

/** The low three bits of [tag] hold the wire type: 4 ends a group, 3 starts one. */
fun isEndGroupTag(tag: Int, acceptStartGroup: Boolean): Boolean {
    // For example, tag 12 has wire type 4 and always matches; tag 11 has wire type 3 and matches
    // only when acceptStartGroup is true.
    val wireType = tag and 7
    return wireType == 4 || acceptStartGroup && wireType == 3
}

fun zeroDoubleHashCode(): Int {
    val bits = java.lang.Double.doubleToLongBits(0.0)
    // Folds the upper 32 bits into the lower ones, as Double.hashCode does; for 0.0 every bit is
    // zero, so the result is 0.
    return (bits xor (bits ushr 32)).toInt()
}

fun hashWithPacked(accumulator: Int, multiplier: Int, packed: Long): Int {
    // One running-hash step that adds the value's hash and then multiplies; for example,
    // accumulator 3, multiplier 31 and hash 5 give 248.
    return (app.rendering.PackedUnit.hash(packed) + accumulator) * multiplier
}

fun hashWithValue(accumulator: Int, multiplier: Int, value: app.data.query.HashedValue): Int {
    // The same step as hashWithPacked, using the object's own hashCode.
    return (value.hashCode() + accumulator) * multiplier
}
