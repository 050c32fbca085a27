/*
 * Bundles four unrelated four-argument bodies selected by kind, each casting captured and its
 * arguments to the types it needs. Kind 0 draws a bottom bar icon for a TopLevelDestination. Kind
 * 1 returns a Typeface and may replace the j field of its host. Kind 2 creates an SQLiteCursor.
 * Every other kind forwards to a captured n1.e_2 with a shifted changed mask.
 */
package app.quran.queries

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.navigation3.TopLevelDestination
import f1.r_2
import f1.t_2
import y0.d2_2
import f1.*

/**
 * Four-argument lambda bodies sharing one class; [kind] selects the body and
 * [captured] holds the value the selected body closes over.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Bottom bar icon, switching between the selected and unselected drawable.
                val destination = captured as TopLevelDestination
                val selected = p2 as Boolean
                val composer = p3 as r_2
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.ui.ObronixBottomBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:284)")
                }
                // When selected, the destination's c drawable is used; otherwise its d drawable is
                // used.
                d2_2.a(
                    rb.a_2.U(if (selected) destination.c else destination.d, 0, composer),
                    null, null, 0L, composer, 56, 12,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return Unit
            }
            1 -> {
                // Resolves a typeface and records non-immutable results in the tracker list.
                val typefaceHost = captured as n3.c_2
                val result = (typefaceHost.e as j3.j_2).b(
                    p1 as j3.i_2?,
                    p2 as j3.s_2,
                    (p3 as j3.o_2).a,
                    (p4 as j3.p_2).a,
                )
                val typeface: Typeface
                // The current j value is passed into the new tracker before j is replaced, and the
                // Typeface comes from R(). A j3.b0_2 result skips this step, and its a field must
                // already be a Typeface or the cast throws.
                if (result !is j3.b0_2) {
                    val tracker = android.support.v4.media.session.r_2(result, typefaceHost.j)
                    typefaceHost.j = tracker
                    typeface = tracker.R()
                } else {
                    typeface = result.a as Typeface
                }
                return typeface
            }
            2 -> {
                // Cursor factory: binds the query arguments before creating the cursor.
                val query = captured as r8.g_2
                // p1 is ignored. A null SQLiteQuery throws at the !! before any binding or cursor
                // creation happens.
                val cursorDriver = p2 as SQLiteCursorDriver?
                val tableName = p3 as String?
                val cursorQuery = p4 as SQLiteQuery?
                query.h(s8.h_2(cursorQuery!!))
                return SQLiteCursor(cursorDriver, tableName, cursorQuery)
            }
            else -> {
                val content = captured as n1.e_2
                val entry = p2 as x7.i_2
                val composer = p3 as r_2
                val changed = p4 as Int
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.navigation.obronixComposable.<anonymous> (Extensions.kt:63)")
                }
                // The mask shifts right by 3 and keeps bits 1 to 3, so changed = 48 gives 6, which
                // becomes the mask for content.c. p1 is ignored.
                content.c(entry, composer, (changed shr 3) and 14)
                if (t_2.c()) {
                    t_2.d()
                }
                return Unit
            }
        }
    }
}
