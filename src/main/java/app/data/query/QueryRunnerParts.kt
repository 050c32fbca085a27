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
        6 -> counterTransition(p1)
        7 -> negateIncoming(p1)
        8 -> identity(p1)
        9 -> negateOutgoing(p1)
        10 -> screenTransition(p1)
        11 -> restoreIndexAndOffset(p1)
        12 -> unitForIndex(p1)
        13 -> minusOneForIndex(p1)
        else -> minusOneForIndex(p1)
    }
    }

    private fun restoreWithFlag(p: Any?): Any? {
        // The saved list holds the flag first and the saved part second, which is the reverse of
        // restoreWithTrailingFlag.
        val pair = p as List<*>
        val flag = pair[0] as Boolean
        val saved = pair[1]
        // A saved `false` stands for a missing value.
        val part = if (saved == false || saved == null) null else (e0_2.b.b as (Any?) -> Any?).invoke(saved) as j_2
        return v_2(part!!.a, flag)
    }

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

    private fun counterTransition(p: Any?): Any? {
        val scope = p as u_2<*>
        val first = (scope.c() as Number).toInt()
        val second = (scope.a() as Number).toInt()
        // Only a strictly larger first value picks the pair built from indexes 7 and 8. Equal
        // values take the pair built from 8 and 9. Example: c() = 3 and a() = 2 takes the first
        // pair, while 2 and 2 takes the second.
        return if (first > second) {
            // All four specs are built with the same d_2.s(400, 0, null, 6) arguments, so both
            // pairs run for the same time.
            l_2.c(
                q0_2.k(d_2.s(400, 0, null, 6), QueryRunnerParts(7)),
                q0_2.n(d_2.s(400, 0, null, 6), QueryRunnerParts(8))
            )
        } else {
            l_2.c(
                q0_2.k(d_2.s(400, 0, null, 6), QueryRunnerParts(8)),
                q0_2.n(d_2.s(400, 0, null, 6), QueryRunnerParts(9))
            )
        }
    }

    /**
     * The body matches negateOutgoing, but the index is separate so each pair in counterTransition
     * names its own member. Example: 120 becomes -120.
     */
    private fun negateIncoming(p: Any?): Any? = -((p as Int))

    /**
     * Returns the boxed Int unchanged. A non-Int argument throws ClassCastException.
     */
    private fun identity(p: Any?): Any? = (p as Int)

    private fun negateOutgoing(p: Any?): Any? = -((p as Int))

    private fun screenTransition(p: Any?): Any? {
        val scope = p as u_2<*>
        // LoadingScreen and HistoryScreen rank 0, LoadingState and DetailScreen rank 1.
        val first = scope.c() as StateBase
        // This when has no else branch, so it compiles only because it covers every subclass of
        // StateBase. Adding a subclass breaks the build here and in the next when until it is
        // given a rank.
        val firstRank = when (first) {
            is LoadingScreen -> 0
            is HistoryScreen -> 0
            is LoadingState -> 1
            is DetailScreen -> 1
        }
        val second = scope.a() as StateBase
        val secondRank = when (second) {
            is LoadingScreen -> 0
            is HistoryScreen -> 0
            is LoadingState -> 1
            is DetailScreen -> 1
        }
        val enter: i0_2
        // The first branch runs when the first state's rank is at least the second's and the two
        // states differ. Equal states always take the second branch, even when both rank 1.
        // Example: DetailScreen then LoadingScreen gives ranks 1 and 0, so the first branch runs.
        if (firstRank >= secondRank && scope.c() != scope.a()) {
            enter = l_2.c(
                q0_2.c(d_2.s(500, 0, null, 6), 2),
                q0_2.f(d_2.s(300, 0, null, 6), 1.5f, 4).a(
                    q0_2.d(d_2.s(300, 0, null, 6), 2)
                )
            )
        } else {
            enter = l_2.c(
                q0_2.e(d_2.s(300, 0, null, 6), 1.5f, 0L, 4).a(
                    q0_2.c(d_2.s(300, 0, null, 6), 2)
                ),
                q0_2.d(d_2.s(500, 0, null, 6), 2)
            )
        }
        // The assignment comes after the if, so both branches get the same j1_2(false).
        enter.d = j1_2(false)
        return enter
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

    private fun minusOneForIndex(p: Any?): Any? {
        p as Int
        a0_2.a
        return -1
    }

}
