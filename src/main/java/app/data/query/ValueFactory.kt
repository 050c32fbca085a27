/*
 * Converts saved, list-encoded values back into objects and runs a few small callbacks, picking
 * one branch per instance from the selector given at construction. Each call reads p in the shape
 * its branch expects: a bare Int, Float or String, or a positional list whose nested entries are
 * handed to functions reached through c0_2 and e0_2. In nested entries, null and false both mean
 * absent: optional ones become null, while those behind !! throw NullPointerException. The
 * database branches take a SQLiteConnection or SQLiteStatement and close any statement they
 * prepare themselves.
 */
package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import f1.*

/** Restores saved values and runs small callbacks; [selector] picks which one. */
class ValueFactory(@JvmField val selector: Int) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
  // The selector is fixed at construction, so one instance always runs the same branch; callers
  // must cast the result to that branch's type. A p of the wrong shape fails with
  // ClassCastException or IndexOutOfBoundsException rather than returning null.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p: Any?): Any? =
      @Suppress("IMPLICIT_CAST_TO_ANY")
      when (selector) {
        0 -> {
          // Expects [String, nested value]; the second entry is optional, so null or false gives a
          // null second argument instead of an exception.
          val c = p as kotlin.collections.List<Any?>
          l_2(
              c[0] as String,
              if (c[1] == null || c[1] == false) {
                null
              } else (c0_2.i.b as (Any) -> Any?).invoke(c[1] as Any) as l0_2?
          )
        }
        // Wraps the Int as is; no range check happens here.
        1 -> q3.m_2(p as Int)
        2 -> q3.d_2(p as Int)
        3 -> {
          val c = p as kotlin.collections.List<Any?>
          // Every element is required: a null or false element reaches !! and throws, so a list
          // like [a, null] fails instead of shrinking. An empty list gives an empty list.
          c.map {
                (if (it == null || it == false) null
                else (c0_2.b.b as (Any) -> Any?).invoke(it) as e_2?)!!
              }
        }
        4 -> j3.o_2(p as Int)
        5 -> j3.p_2(p as Int)
        6 -> {
          // false marks the unset case and maps to the constant r3.o_2.c; otherwise p must be
          // [Float, encoded type], and the type entry is required.
          if (p == false) r3.o_2(r3.o_2.c)
          else {
            val c = p as kotlin.collections.List<Any?>
            val value = c[0] as Float
            // Only the restored type's a property is used, combined with value by rb.a_2.T.
            val type = (if (c[1] != null) c0_2.w.b.invoke(c[1]) as r3.p_2? else null)!!
            r3.o_2(rb.a_2.T(value, type.a))
          }
        }
        7 ->
            when (p) {
              // p is compared with Int constants, so 0 and 1 pick distinct values and anything
              // else, including null or a non-Int, falls to 0L.
              0 -> r3.p_2(8589934592L)
              1 -> r3.p_2(4294967296L)
              else -> r3.p_2(0L)
            }
        8 -> {
          // false restores a fixed constant instead of reading coordinates.
          if (p == false) a2.b_2(9205357640488583168L)
          else {
            val c = p as kotlin.collections.List<Any?>
            // The mask on y matters because toLong sign-extends: a negative y such as -1.0f has
            // its raw sign bit set, so without the mask it would fill the upper 32 bits and
            // overwrite x.
            val x = c[0] as Float
            val y = c[1] as Float
            // Packs both coordinates' raw bits into one long: x high, y low.
            a2.b_2(
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
          }
        }
        9 -> {
          val c = p as kotlin.collections.List<Any?>
          // Same all-required element rule as selector 3, with the restored list wrapped in
          // m3.b_2.
          m3.b_2(
              c.map {
                (if (it == null || it == false) null
                else (c0_2.z.b as (Any) -> Any?).invoke(it) as m3.a_2?)!!
              })
        }
        // The string goes through m3.d_2.a.X before wrapping; that result, not the raw string, is
        // stored.
        10 -> m3.a_2(m3.d_2.a.X(p as String))
        11 -> {
          val c = p as kotlin.collections.List<Any?>
          // Same [String, optional nested value] layout as selector 0, but builds k instead of
          // l_2.
          k(
              c[0] as String,
              if (c[1] == null || c[1] == false) {
                null
              } else (c0_2.i.b as (Any) -> Any?).invoke(c[1] as Any) as l0_2?
          )
        }
        12 -> {
          val c = p as kotlin.collections.List<Any?>
          // All three entries are required; each is restored and reduced to its a property before
          // q3.i_2 is built.
          val alignment =
              (if (c[0] != null) c0_2.B.b.invoke(c[0]) as q3.f_2? else null)!!.a
          val trim = (if (c[1] != null) c0_2.C.b.invoke(c[1]) as q3.h_2? else null)!!.a
          val mode = (if (c[2] != null) c0_2.D.b.invoke(c[2]) as q3.g_2? else null)!!.a
          q3.i_2(alignment, trim, mode)
        }
        13 -> {
          val value = p as Float
          // q3.f_2.a runs on the value before construction and its result is not used.
          q3.f_2.a(value)
          q3.f_2(value)
        }
        14 -> q3.h_2(p as Int)
        15 -> {
          // Layout is [type, item, start, end, tag]; type's ordinal chooses which restorer decodes
          // c[1], and so which item e_2 receives. Ordinals 0 to 5 require the item, 6 takes c[1]
          // as a plain String, and any other ordinal throws NoWhenBranchMatchedException.
          val c = p as kotlin.collections.List<Any?>
          val type = c[0] as i_2
          val start = c[2] as Int
          val end = c[3] as Int
          val tag = c[4] as String
          when (type.ordinal) {
            0 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.g.b as (Any) -> Any?).invoke(c[1] as Any) as t_2?)!!,
                    start,
                    end,
                    tag
                )
            1 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.h.b as (Any) -> Any?).invoke(c[1] as Any) as f0_2?)!!,
                    start,
                    end,
                    tag
                )
            2 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.c.b as (Any) -> Any?).invoke(c[1] as Any) as p0_2?)!!,
                    start,
                    end,
                    tag
                )
            3 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.d.b as (Any) -> Any?).invoke(c[1] as Any) as o0_2?)!!,
                    start,
                    end,
                    tag
                )
            4 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.e.b as (Any) -> Any?).invoke(c[1] as Any) as l_2?)!!,
                    start,
                    end,
                    tag
                )
            5 ->
                e_2(
                    (if (c[1] == null || c[1] == false) {
                      null
                    } else (c0_2.f.b as (Any) -> Any?).invoke(c[1] as Any) as k?)!!,
                    start,
                    end,
                    tag
                )
            6 ->
                e_2(
                    h0_2(c[1] as String),
                    start,
                    end,
                    tag
                )
            else -> throw NoWhenBranchMatchedException()
          }
        }
        16 -> q3.g_2(p as Int)
        17 -> p0_2(p as String)
        18 -> o0_2(p as String)
        19 -> {
          val c = p as kotlin.collections.List<Any?>
          // Nine positional entries: textAlign, textDirection, lineHeight, lineBreak and hyphens
          // are required and reduced to their a values, while indent, platformStyle,
          // lineHeightStyle and motion stay null when absent.
          val textAlign = (if (c[0] != null) c0_2.q.b.invoke(c[0]) as q3.k? else null)!!.a
          val textDirection =
              (if (c[1] != null) c0_2.r.b.invoke(c[1]) as q3.m_2? else null)!!.a
          // lineHeight uses the same restorer, c0_2.v.b, that selector 20 uses for fontSize and
          // letterSpacing.
          val lineHeight = (if (c[2] != null) c0_2.v.b.invoke(c[2]) as r3.o_2? else null)!!.a
          val indent =
              if (c[3] == null || c[3] == false) {null}
              else (c0_2.l.b as (Any) -> Any?).invoke(c[3] as Any) as q3.r_2?
          val platformStyle =
              if (c[4] == null || c[4] == false) {null}
              else (e0_2.a.b as (Any) -> Any?).invoke(c[4] as Any) as v_2?
          val lineHeightStyle =
              if (c[5] == null || c[5] == false) {null}
              else (c0_2.A.b as (Any) -> Any?).invoke(c[5] as Any) as q3.i_2?
          val lineBreak =
              (if (c[6] == null || c[6] == false) {null}
              else (e0_2.c.b as (Any) -> Any?).invoke(c[6] as Any) as q3.e_2?)!!.a
          val hyphens = (if (c[7] != null) c0_2.s.b.invoke(c[7]) as q3.d_2? else null)!!.a
          val motion =
              if (c[8] == null || c[8] == false) {null}
              else (e0_2.d.b as (Any) -> Any?).invoke(c[8] as Any) as q3.t_2?
          t_2(
              textAlign,
              textDirection,
              lineHeight,
              indent,
              platformStyle,
              lineHeightStyle,
              lineBreak,
              hyphens,
              motion,
          )
        }
        20 -> {
          val c = p as kotlin.collections.List<Any?>
          val colorValue = c[0]
          // A color entry has three states: null throws at !!, false means Color.Unspecified, and
          // an Int is converted by b2.q_2.c; the result's value is then passed on as a Long.
          val color =
              (if (colorValue != null) {
                if (colorValue == false) androidx.compose.ui.graphics.Color.Unspecified
                else b2.q_2.c(colorValue as Int)
              } else null)!!.value.toLong()
          val restoreUnit = c0_2.v.b
          val fontSize = (if (c[1] != null) restoreUnit.invoke(c[1]) as r3.o_2? else null)!!.a
          val fontWeight =
              if (c[2] == null || c[2] == false) {null}
              else (c0_2.m.b as (Any) -> Any?).invoke(c[2] as Any) as j3.s_2?
          val fontStyle =
              if (c[3] == null || c[3] == false) {null}
              else (c0_2.t.b as (Any) -> Any?).invoke(c[3] as Any) as j3.o_2?
          val fontSynthesis =
              if (c[4] == null || c[4] == false) {null}
              else (c0_2.u.b as (Any) -> Any?).invoke(c[4] as Any) as j3.p_2?
          val featureSettings = if (c[6] == null) null else c[6] as String
          val letterSpacing =
              (if (c[7] != null) restoreUnit.invoke(c[7]) as r3.o_2? else null)!!.a
          val baselineShift =
              if (c[8] == null || c[8] == false) {null}
              else (c0_2.n.b as (Any) -> Any?).invoke(c[8] as Any) as q3.a_2?
          val geometricTransform =
              if (c[9] == null || c[9] == false) {null}
              else (c0_2.k.b as (Any) -> Any?).invoke(c[9] as Any) as q3.q_2?
          val localeList =
              if (c[10] == null || c[10] == false) {null}
              else (c0_2.y.b as (Any) -> Any?).invoke(c[10] as Any) as m3.b_2?
          val backgroundValue = c[11]
          // Background follows the same null, false or Int rule as color.
          val background =
              (if (backgroundValue != null) {
                if (backgroundValue == false) androidx.compose.ui.graphics.Color.Unspecified
                else b2.q_2.c(backgroundValue as Int)
              } else null)!!.value.toLong()
          val decoration =
              if (c[12] == null || c[12] == false) {null}
              else (c0_2.j.b as (Any) -> Any?).invoke(c[12] as Any) as q3.l_2?
          val shadow =
              if (c[13] == null || c[13] == false) {null}
              else (c0_2.o.b as (Any) -> Any?).invoke(c[13] as Any) as b2.q0_2?
          f0_2(
              color,
              fontSize,
              fontWeight,
              fontStyle,
              fontSynthesis,
              null,
              featureSettings,
              letterSpacing,
              baselineShift,
              geometricTransform,
              localeList,
              background,
              decoration,
              shadow,
              49184
          )
        }
        21 -> {
          val builder = p as yl.h_2
          // Sets the flag on the caller's builder in place and returns Unit; the builder itself is
          // not returned.
          builder.a = true
          Unit
        }
        22 -> {
          val connection = p as SQLiteConnection
          // Deleting this table's row from sqlite_sequence resets its AUTOINCREMENT counter.
          val statement =
              connection.prepare("DELETE FROM sqlite_sequence WHERE name='most_used_list_items'")
          try {
            statement.step()
          } finally {
            statement.close()
          }
          Unit
        }
        23 -> {
          val connection = p as SQLiteConnection
          val statement = connection.prepare("DELETE FROM most_used_list_items")
          try {
            statement.step()
            // Read before close while still inside try, so the try expression's value, the number
            // of rows the delete changed, is what this branch returns; an empty table gives 0.
            getTotalChangedRows(connection)
          } finally {
            statement.close()
          }
        }
        24 -> {
          val st = p as SQLiteStatement
          // Runs a single step and returns its Boolean, true when a row is available.
          st.step()
        }
        25 -> {
          val st = p as SQLiteStatement
          buildList {
            // Reads column 0 of each row until step returns false; toInt keeps only the low 32
            // bits of each Long. No rows gives an empty list.
            while (st.step()) add(st.getLong(0).toInt())
          }
        }
        26 -> {
          val c = p as kotlin.collections.List<Any?>
          // The third value is captured in a lambda, so its cast to Int runs only when i0.b_2
          // calls it, not here.
          i0.b_2((c[0] as Int), (c[1] as Float), { c[2] as Int })
        }
        // Safe cast: anything that is not an il.v_2, null included, gives null instead of
        // throwing.
        27 -> p as? il.v_2
        28 -> {
          val builder = p as yl.h_2
          // Sets a as selector 21 does, and also sets c.
          builder.a = true
          builder.c = true
          Unit
        }
        else -> {
          // Reached by every selector not listed above, negative ones included, so p must then be
          // an x7.h_2.
          val builder = p as x7.h_2
          builder.a.c = x7.i0_2.b
          Unit
        }
      }
}
