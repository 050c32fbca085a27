// Adapter: short names of kotlin.ranges' types in the shrunk code.
package zk

typealias c_2 = kotlin.ranges.IntProgression
typealias e_2 = kotlin.ranges.IntRange

/** The shrunk ClosedFloatRange (start..endInclusive of two floats). */
fun a_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
