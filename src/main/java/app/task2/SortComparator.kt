/*
 * Orders objects of many unrelated types, with the kind given at construction choosing which rule
 * compare applies. Each branch casts both arguments to the type it expects, so a mismatched kind
 * throws ClassCastException. Several branches compare lists by one chosen element: either the
 * first element or the maximum found with Collections.max. Kinds 5 and 6 create fresh
 * SortComparator instances of kinds 8 and 9 during comparison, so those rules are reused. Kinds
 * above 20, and negative kinds, fall through to the last rule.
 */
package app.task2

import dd.z0_2
import dd.z_2
import f1.r0_2
import h0.o0_2
import java.io.File
import java.util.Collections
import kc.y0_2
import kc.w_2
import kc.y_2

/**
 * kind is fixed for the life of the instance and selects the branch in compare.
 */
class SortComparator(
    val kind: Int,
) : java.util.Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        when(kind) {
            0 -> {
                // Orders ascending by a, after casting each argument to z0_2 and then to z_2.
                val a = (((o1 as z0_2) as z_2).a).compareTo(((o2 as z0_2) as z_2).a)
                return a
            }
            1 -> {
                // compareValues places a null b before any non-null one.
                return compareValues((o1 as r0_2).b, (o2 as r0_2).b)
            }
            2 -> {
                // Orders descending by j: with o1.j = 3 and o2.j = 5 the result is 2, so o2 sorts
                // first.
                return ((o2 as m5.p_2).j - (o1 as m5.p_2).j)
            }
            3 -> {
                // -1 marks an unset value and sorts before every set value
                val booleanToInt = (o1 as Int) == -1
                val booleanToInt2 = (o2 as Int == -1)
                return if (booleanToInt) {
                    if (booleanToInt2) {
                        0
                    } else {
                        -1
                    }
                } else if (booleanToInt2) {
                    1
                } else {
                    // When neither value is unset, orders by ascending difference; for example, 4
                    // and 9 give -5.
                    o1 - o2
                }
            }
            4 -> {
                // Only the first element of each list is compared, and an empty list throws
                // IndexOutOfBoundsException.
                val smallest1 = (o1 as List<*>)[0] as f6.h_2
                val smallest2 = (o2 as List<*>)[0] as f6.h_2
                return smallest1.f.compareTo(smallest2.f)
            }
            5 -> {
                // The w_2 chain receives, in order, each list's largest element by the kind 8
                // rule, then the list sizes, then each list's largest element by the kind 9 rule;
                // an empty list makes Collections.max throw NoSuchElementException.
                val item1 = Collections.max(o1 as List<Any>, SortComparator(8)) as f6.q_2
                val item2 = Collections.max(o2 as List<Any>, SortComparator(8)) as f6.q_2
                return w_2.f(f6.q_2.c(item1, item2))
                    .a(o1.size, o2.size)
                    .b(
                        Collections.max(o1, SortComparator(9)) as f6.q_2,
                        Collections.max(o2, SortComparator(9)) as f6.q_2,
                        SortComparator(9)
                    )
                    .e()
            }
            6 -> {
                // Picks each list's maximum by the natural ordering of g_2, then compares the two
                // maxima with c.
                val o1Object = Collections.max(o1 as List<f6.g_2>)
                val o2Object = Collections.max(o2 as List<f6.g_2>)
                return o1Object.c(o2Object)
            }
            7 -> {
                // As in kind 4, only the first element of each list counts, here compared through
                // n_2.c.
                val res = ((o1 as List<*>)[0] as f6.n_2).c((o2 as List<*>)[0] as f6.n_2)
                return res
            }
            8 -> {
                return f6.q_2.c(o1 as f6.q_2, o2 as f6.q_2);
            }
            9 -> {
                val o1FileSource = (o1 as f6.q_2)
                val o2FileSource = (o2 as f6.q_2)
                val o1Range = o1FileSource.j
                val withinLimits = o1FileSource.e && o1FileSource.h
                // The ordering depends only on o1: k_2 when both e and h are set, otherwise
                // k_2.a(). The flags of o2 are not checked.
                val ordering: y0_2 = if (withinLimits) f6.r_2.k_2 else f6.r_2.k_2.a()
                // When o1.f.B holds, j is first compared with k_2.a(), then k and j are compared
                // again with the chosen ordering.
                val chain: w_2 = if (o1FileSource.f.B) {
                    y_2.a.b(o1Range, o2FileSource.j, f6.r_2.k_2.a())
                } else y_2.a
                return chain.b(
                    o1FileSource.k,
                    o2FileSource.k,
                    ordering
                ).b(
                    o1Range,
                    o2FileSource.j,
                    ordering
                ).e()
            }
            10 -> {
                // Compares pairs by b minus a: (2, 7) gives 5 and (1, 3) gives 2, so the first
                // pair sorts after the second.
                return ((o1 as fk.j_2<*, *>).b as Number).toInt() - (o1.a as Number).toInt() -
                    (((o2 as fk.j_2<*, *>).b as Number).toInt() - (o2.a as Number).toInt())
            }
            11 -> {
                // Shorter arrays sort first; arrays of equal length are compared byte by byte as
                // signed values, so a byte of -1 sorts before a byte of 1.
                return if ((o1 as ByteArray).size != (o2 as ByteArray).size) {
                    o1.size - o2.size
                } else
                {
                    for (i in o1.indices) {
                        val xo1 = o1[i]
                        val xo2 = o2[i]
                        if (xo1 != xo2) return xo1 - xo2
                    }
                 0
                }
            }
            12 -> {
                return (o1 as g6.n_2).a - (o2 as g6.n_2).a
            }
            13 -> {
                return (o1 as g6.n_2).c
                    .compareTo((o2 as g6.n_2).c)
            }
            14 -> {
                // Only the first gd.c_2.e characters of each file name are compared, and a shorter
                // name makes substring throw StringIndexOutOfBoundsException.
                return (o1 as File).name.substring(0, gd.c_2.e)
                    .compareTo((o2 as File).name.substring(0, gd.c_2.e))
            }
            15 -> {
                // Orders ascending by index, with null first as in kind 1.
                return compareValues((o1 as o0_2).index, (o2 as o0_2).index)
            }
            16 -> {
                val o2Int = (o2 as i7.d_2).b
                // Orders descending by b, because o2 is the receiver.
                return o2Int.compareTo((o1 as i7.d_2).b)
            }
            17 -> {
                val o1Time = (o1 as File).lastModified()
                val o2Time = (o2 as File).lastModified()
                // Older files sort first; File.lastModified returns 0 for a missing file, so such
                // files sort before all others.
                return o1Time.compareTo(o2Time)
            }
            18 -> {
                val o1Chunk = (o1 as q7.d_2)
                val o2Chunk = (o2 as q7.d_2)
                // Orders ascending by the b field of each chunk's a.
                val o1Int = o1Chunk.a.b
                val o2Int = o2Chunk.a.b
                return o1Int.compareTo(o2Int)
            }
            19 -> {
                val one = (o1 as q7.c_2).b
                val two = (o2 as q7.c_2).b
                return one.compareTo(two)
            }
            20 ->{
                val firstEntry = (o1 as w7.e0_2)
                val secondEntry = o2 as w7.e0_2
                // Orders descending by b, then breaks ties by ascending c and then ascending d.
                var compare = secondEntry.b.compareTo(firstEntry.b)
                if (compare == 0) {
                    compare = firstEntry.c.compareTo(secondEntry.c)
                    if (compare == 0) {
                        compare = firstEntry.d.compareTo(secondEntry.d)
                    }
                }
                return compare
            }
            else -> {
                return run {
                    val firstEntry = (o1 as w7.e0_2)
                    val secondEntry = (o2 as w7.e0_2)
                    // All three keys are descending: a, then c, then d, each with the second entry
                    // as the receiver.
                    var compare = secondEntry.a.compareTo(firstEntry.a)
                    if (compare == 0) {
                        compare = secondEntry.c.compareTo(firstEntry.c)
                        if (compare == 0) {
                            compare = secondEntry.d.compareTo(firstEntry.d)
                        }
                    }
                    compare
                }
            }
        }
    }

}
