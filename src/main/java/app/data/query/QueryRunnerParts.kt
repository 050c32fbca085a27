/*
 * Turns a saved value back into a state object, or yields a fixed result, according to the index
 * fixed at construction. invoke is the only entry point and hands each index to one private
 * helper. Every helper starts by casting its argument, so a value of the wrong shape fails with
 * ClassCastException instead of returning.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import app.book.model.AdhanAudioEntity
import app.book.model.BookChapterEntity
import app.book.model.BookChapterWithChildrenSize
import app.book.model.BookEntity
import app.book.model.FavoriteBookChapter
import app.book.model.FavoriteBookContent
import app.book.model.TelralorEntity
import app.book.model.LocationCountryEntity
import app.book.model.MostUsedListEntity
import app.book.model.ThemeEntity
import app.data.dao.TelralorDao
import app.data.query.e0_2
import app.data.query.j_2
import app.data.query.v_2
import app.dispatch.a0_2
import app.dispatch.y_2
import telralor.DetailScreen
import telralor.HistoryScreen
import telralor.LoadingScreen
import telralor.LoadingState
import telralor.StateBase
import m8.i_2
import q3.e_2
import q3.s_2
import q3.t_2
import u.i0_2
import u.j1_2
import u.l_2
import u.q0_2
import u.u_2
import v.d_2

/**
 * The kinds cut out of QueryRunner (which keeps its Room queries, kinds 14 to 28, and builds): the
 * saved-state restorers and the reading tracker's animated content transitions (kinds 0 to 13), on
 * Compose's short names and the tracker's screen states.
 */
class QueryRunnerParts(@JvmField val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> restoreWithFlag(p1)
        1 -> restoreFlagPart(p1)
        2 -> restoreIntState(p1)
        3 -> restoreWithTrailingFlag(p1)
        4 -> restoreTrailingFlagPart(p1)
        5 -> placeholderText(p1)
        11 -> restoreIndexAndOffset(p1)
        12 -> unitForIndex(p1)
        13 -> minusOneForIndex(p1)
        else -> minusOneForIndex(p1)
    }

    /**
     * Expects a two-element list. The flag is cast before the saved part is converted. The part
     * goes through the function stored at e0_2.b.b and is cast to j_2, and only its field a is
     * kept in the v_2.
     */
    private fun restoreWithFlag(p: Any?): Any? {
        // The saved list holds the flag first and the saved part second, which is the reverse of
        // restoreWithTrailingFlag.
        val pair = p as List<*>
        val flag = pair[0] as Boolean
        val saved = pair[1]
        // A saved `false` stands for a missing value.
        val part = if (saved == false || saved == null) null else (e0_2.b.b as (Any?) -> Any?).invoke(saved) as j_2
        // As in restoreWithTrailingFlag, a saved false or null leaves part null and this !!
        // throws, but here only after the flag has already been cast.
        return v_2(part!!.a, flag)
    }

    /**
     * Indexes 1 and 4 build only the Int-based part, j_2 and s_2, while indexes 0 and 3 build the
     * full state that also carries a flag.
     */
    private fun restoreFlagPart(p: Any?): Any? = j_2(p as Int)

    private fun restoreIntState(p: Any?): Any? = e_2(p as Int)

    private fun restoreWithTrailingFlag(p: Any?): Any? {
        val pair = p as List<*>
        // The saved part comes first here and the flag second. Reading them in the other order
        // throws ClassCastException on the cast.
        val saved = pair[0]
        // A saved `false` stands for a missing value.
        val part = if (saved == false || saved == null) null else (e0_2.e.b as (Any?) -> Any?).invoke(saved) as s_2
        // A saved false or null makes this !! throw before the flag is read.
        val value = part!!.a
        val flag = pair[1] as Boolean
        return t_2(value, flag)
    }

    private fun restoreTrailingFlagPart(p: Any?): Any? = s_2(p as Int)

    private fun placeholderText(p: Any?): Any? {
        // The cast is kept so that a non-Int argument fails. Any Int, including negatives, gives
        // "?".
        p as Int
        return "?"
    }

    private fun restoreIndexAndOffset(p: Any?): Any? {
        val pair = p as List<*>
        // Both entries are read as Number, so either Int or Long saved values restore to the same
        // y_2.
        return y_2((pair[0] as Number).toInt(), (pair[1] as Number).toInt())
    }

    private fun unitForIndex(p: Any?): Any? {
        // A non-Int argument throws before a0_2.a is read.
        p as Int
        a0_2.a
        return Unit
    }

    /**
     * Casts the argument and reads a0_2.a as unitForIndex does, but returns -1; it also answers
     * indexes 6 to 10 and every other index without its own branch.
     */
    private fun minusOneForIndex(p: Any?): Any? {
        p as Int
        a0_2.a
        return -1
    }

}
