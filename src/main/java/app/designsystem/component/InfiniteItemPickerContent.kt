/*
 * Draws one item of a looping picker. The text is chosen by taking the index modulo the item
 * count. Its color and font weight animate between two theme values, each with a 500 spec,
 * depending on whether `a.a_2.N` reports the index as centered. An `InfiniteSelectionEffect` built
 * from `onSelect`, the index, the items and that centered state is passed to `f1.z_2.f` together
 * with the highlighted value. The item is a box of the given width that holds a single text.
 */
package app.designsystem.component

import b2.u_2
import f0.z_2
import f1.t_2
import f1.y2_2
import picker.InfiniteSelectionEffect
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import u.e1_2
import y0.i7_2
import f1.*

/** Item content of the infinite picker; the items repeat by index. */
class InfiniteItemPickerContent(
    @JvmField val pickerState: z_2,
    @JvmField val onSelect: uk.c_2<*, *>,
    @JvmField val items: List<String>,
    @JvmField val width: Float,
    @JvmField val highlighted: y2_2<Boolean>
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as f1.r_2
        var i = p4 as Int
        // Bits 0x30 of the flags are filled in only when the caller left them zero: 32 when
        // `composer.d(index)` returns true, else 16.
        if ((i and 0x30) == 0) {
            i = i or (if (composer.d(index)) 32 else 16)
        }
        // When `composer.O` returns false, nothing is emitted and `composer.R` runs instead.
        if (composer.O(i and 1, (i and 0x91) != 144)) {
            if (t_2.c()) {
                t_2.e(
                    "ir.obronix.android.core.designsystem.component.InfiniteItemPicker.<anonymous> (ObronixItemPicker.kt:122)"
                )
            }
            val indexBits = i and 0x70
            val centered = a.a_2.N(pickerState, index, composer)
            val highlightedValue = highlighted.value
            val centeredChanged = composer.f(centered)
            val select = onSelect
            // An `indexBits` value of 32 comes from the index flag set above; that, or either
            // other check, forces a new effect.
            val selectChanged = (indexBits == 32) or (centeredChanged or composer.f(select))
            val itemList = items
            val invalid = selectChanged or composer.h(itemList)
            var effect = composer.L()
            // The stored value is reused unless an input changed or the slot still holds
            // `f1.m_2.a`. Only then is a new effect created and written back with `composer.i0`.
            if (invalid || effect === f1.m_2.a) {
                effect = InfiniteSelectionEffect(select, index, itemList, centered, null)
                composer.i0(effect)
            }
            f1.z_2.f(composer, highlightedValue, effect as uk.e_2<*, *, *>)
            val selectedColor = AppTheme.colors(composer).primary()
            val unselectedColor = AppTheme.colors(composer).textSecondary()
            val color = e1_2.a(
                if (centered.value as Boolean) selectedColor else unselectedColor,
                v.d_2.s(500, 0, null, 6), "", composer, 432, 8
            )
            val weight = v.e_2.c(
                (if (centered.value as Boolean) j3.s_2.Bold else j3.s_2.Normal).a,
                v.d_2.s(500, 0, null, 6), composer
            )
            val itemModifier = androidx.compose.foundation.layout.b_2.d(u1.n_2.a, width)
            val boxPolicy = d0.r_2.d(u1.d_2.e, false)
            val key = f1.z_2.t(composer)
            // Folds the 64-bit key into an Int: key 0x100000002 gives 2 xor 1 = 3.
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
            // The modulo wraps any index onto the list, so with three items index 7 shows item 1.
            // An empty list makes this division by zero throw.
            val text = itemList[index % itemList.size]
            val style = AppTheme.typography(composer).body
            val fontWeight = j3.s_2((weight.value as Number).toInt())
            i7_2.b(
                text, null, (color.value as u_2).a, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65498
            )
            composer.p(true)
            if (t_2.c()) t_2.d()
        } else {
            composer.R()
        }
        return fk.z_2.a
    }
}
