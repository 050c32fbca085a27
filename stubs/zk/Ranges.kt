// Adapter: short names of kotlin.ranges' types in the shrunk code.
package zk

typealias c_2 = kotlin.ranges.IntProgression
typealias e_2 = kotlin.ranges.IntRange
