/*
 * Draws one item of a bounded picker. Color and font weight animate with 500 specs depending on
 * whether `a.a_2.N` reports the index as centered. The item box gets an `h0.j_2` built from three
 * 400 specs plus the given width. A `WeatherRepository` effect built from `onSelect`, the index,
 * `visibleCount` and the centered state is passed to `f1.z_2.f` with the highlighted value. The
 * box is always emitted, but text appears only when the index lies inside `rangeState`'s range.
 * The index is shifted back by half the visible count before the items list is read.
 */
package app.designsystem.component

import b2.u_2
import data.WeatherRepository
import f0.z_2
import f1.a1_2
import f1.t_2
import f1.y2_2
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import u.e1_2
import y0.i7_2
import f1.*

/**
 * Item content of the picker: animates color and weight when the item is centered and shows
 * the item text only for indices inside [rangeState].
 */
class ItemPickerContent(
    @JvmField val pickerState: z_2,
    @JvmField val onSelect: uk.c_2<*, *>,
    @JvmField val visibleCount: Int,
    @JvmField val width: Float,
    @JvmField val highlighted: y2_2<Boolean>,
    @JvmField val items: List<String>,
    @JvmField val rangeState: a1_2<*>
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as f0.d_2
        val index = p2 as Int
        val composer = p3 as f1.r_2
        val i = p4 as Int
        // Bits 6 take 4 when `composer.f(itemScope)` is true, else 2. Bits 0x30 take 32 or 16 from
        // `composer.d(index)`. Each is set only when the caller left those bits zero.
        var dirty = if ((i and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // When `composer.O` returns false, nothing is emitted and `composer.R` runs instead.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            if (t_2.c()) {
                t_2.e(
                    "ir.obronix.android.core.designsystem.component.ItemPicker.<anonymous> (ObronixItemPicker.kt:201)"
                )
            }
            val indexBits = dirty and 0x70
            val centered = a.a_2.N(pickerState, index, composer)
            val highlightedValue = highlighted.value
            val centeredChanged = composer.f(centered)
            val select = onSelect
            val selectChanged = (indexBits == 32) or (centeredChanged or composer.f(select))
            val count = visibleCount
            // The effect is rebuilt when the index flag, the centered state, `onSelect` or
            // `visibleCount` change, or when the slot is still empty. The items list is not part
            // of this check.
            val invalid = selectChanged or composer.d(count)
            var effect = composer.L()
            // Otherwise the value read from `composer.L` is reused as is.
            if (invalid || effect === f1.m_2.a) {
                effect = WeatherRepository(select, index, count, centered, null)
                composer.i0(effect)
            }
            f1.z_2.f(composer, highlightedValue, effect as uk.e_2<*, *, *>)
            val selectedColor = AppTheme.colors(composer).accent()
            val unselectedColor = AppTheme.colors(composer).textSecondary()
            val color = e1_2.a(
                if (centered.value as Boolean) selectedColor else unselectedColor,
                v.d_2.s(500, 0, null, 6), "", composer, 432, 8
            )
            val weight = v.e_2.c(
                (if (centered.value as Boolean) j3.s_2.Bold else j3.s_2.Normal).a,
                v.d_2.s(500, 0, null, 6), composer
            )
            val fadeInSpec = v.d_2.r(0.0f, 400.0f, null, 5)
            val one = 1L
            // Packs 1 into both the high and the low 32 bits, giving 0x0000000100000001, for the
            // middle of the three specs.
            val placementSpec = v.d_2.r(0.0f, 400.0f, r3.j_2((one shl 32) or (one and 0xffffffffL)), 1)
            val fadeOutSpec = v.d_2.r(0.0f, 400.0f, null, 5)
            val itemModifier = androidx.compose.foundation.layout.b_2.f(
                h0.j_2(fadeInSpec, placementSpec, fadeOutSpec), width, 0.0f, 2
            )
            val boxPolicy = d0.r_2.d(u1.d_2.e, false)
            val key = f1.z_2.t(composer)
            // Folds the 64-bit key into an Int: key 0x100000002 gives 3.
            val hash = (key xor (key ushr 32)).toInt()
            val locals = composer.l()
            val boxModifier = wk.a_2.A(composer, itemModifier)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, boxPolicy, u2.l_2.f)
            f1.z_2.D(composer, locals, u2.l_2.e)
            val setHash = u2.l_2.g
            if (composer.S || composer.L() != hash) {
                kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
            }
            f1.z_2.D(composer, boxModifier, u2.l_2.d)
            val range = rangeState.value as zk.e_2
            val first = range.a
            // Both bounds are inclusive. With range 2..6, indices 2 and 6 show text, while index 7
            // gets an empty box.
            if (index <= range.b && first <= index) {
                // The two branches pass different keys to `composer.X`, and the
                // `composer.p(false)` below runs after either one.
                composer.X(-1443895800)
                // The range must satisfy `range.a >= count/2` and `range.b < items.size +
                // count/2`, or `items` is indexed out of bounds. With count 5 and index 4,
                // `items[2]` is shown.
                val itemIndex = index - count / 2
                val text = items[itemIndex]
                val style = AppTheme.typography(composer).body
                i7_2.b(
                    text, null, (color.value as u_2).a, 0L, j3.s_2((weight.value as Number).toInt()), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65498
                )
            } else {
                composer.X(-1452114303)
            }
            composer.p(false)
            composer.p(true)
            if (t_2.c()) t_2.d()
        } else {
            composer.R()
        }
        return fk.z_2.a
    }
}
