/*
 * Bundles seven unrelated behaviours behind one Function1: invoke picks a branch by caseIndex and
 * reads target and arg, fixed at construction, alongside the call argument p0. Two branches run
 * SQL on a connection passed as p0, map each row to a model object and close the statement before
 * returning the list. Other branches prune a view model's item list, insert a collection into a
 * list or place items with a computed vertical offset. All three constructor values are read-only
 * vals, so one instance behaves the same on every call.
 */
package app.dispatch

import app.book.model.BookChapterEntity
import app.book.model.BookChapterWithChildrenSize
import app.book.model.DistrictWithDetailDataModel
import app.settings.translators.TranslatorsViewModel
import app.ui.components.TransitionContentLambda
import f0.c_2
import f0.j_2
import app.dispatch.y_2
import h0.u0_2
import kotlinx.coroutines.flow.update
import m8.i_2
import n1.e_2
import q8.a_2
import rd.d_2
import s2.k1_2
import s2.l1_2
import q8.*

class DispatchFunction(val arg: Int, val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    // Takes target first and arg second, then forwards them to the primary constructor, so both
    // orders build the same object.
    constructor(target: Any?, arg: Int, caseIndex: Int) : this(arg, target, caseIndex)

    // Each branch casts target and p0 to the types it expects, so a wrong type throws
    // ClassCastException, and the branch's last expression becomes the result.
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val self = target as y_2
                val scope = p0 as u0_2

                val stateHolder = self.a
                val rd = d_2.r()
                val handle = rd?.e()
                d_2.y(rd, d_2.v(rd), handle)
                stateHolder.javaClass

                // -1 stands for an unset count, which falls back to two items
                val count = if (scope.a == -1) 2 else scope.a
                // With arg 5 and an unset count, scope.a is called with 5 and then 6.
                repeat(count) { scope.a(arg + it) }
            }

            1 -> {
                val bookId = arg
                val chapterId = target as Int?
                val connection = p0 as a_2

                // The LEFT JOIN keeps chapters that have no children, and count of
                // child_chapter.id counts only matched rows, so such chapters report 0. The IS
                // comparison on parameter 2 lets one statement serve both a null chapterId,
                // matching chapters whose parent_chapter_id is NULL, and a given parent id.
                val statement = connection.R0("\n            SELECT book_chapters.*, count(child_chapter.id) AS childrenSize\n            FROM book_chapters \n                LEFT JOIN book_chapters child_chapter ON child_chapter.parent_chapter_id = book_chapters.id\n            WHERE book_chapters.book_id = ? AND book_chapters.parent_chapter_id IS ?\n            GROUP BY book_chapters.id\n            ORDER BY book_chapters.`order`\n        ")
                try {
                    statement.e(1, bookId.toLong())
                    if (chapterId == null) {
                        statement.g(2)
                    } else {
                        statement.e(2, chapterId.toLong())
                    }

                    // Column indexes are resolved once, before the row loop, and then reused for
                    // every row.
                    val idKey = i_2.i(statement, "id")
                    val bookIdKey = i_2.i(statement, "book_id")
                    val parentChapterIdKey = i_2.i(statement, "parent_chapter_id")
                    val nameKey = i_2.i(statement, "name")
                    val descriptionKey = i_2.i(statement, "description")
                    val orderKey = i_2.i(statement, "order")
                    val startContentIdKey = i_2.i(statement, "start_content_id")
                    val childrenSizeKey = i_2.i(statement, "childrenSize")

                    val buffer1 = ArrayList<BookChapterWithChildrenSize>()
                    while (statement.L0()) {
                        // Nullable columns are checked with isNull before reading. Ids are read as
                        // Long and narrowed to Int, and order is read as Double and narrowed to
                        // Float.
                        val bookChapterEntity = BookChapterEntity(
                            id = statement.getLong(idKey).toInt(),
                            bookId = statement.getLong(bookIdKey).toInt(),
                            parentChapterId = if (statement.isNull(parentChapterIdKey)) null else statement.getLong(
                                parentChapterIdKey
                            ).toInt(),
                            name = statement.s0(nameKey),
                            description = if (statement.isNull(descriptionKey)) null else statement.s0(
                                descriptionKey
                            ),
                            order = statement.getDouble(orderKey).toFloat(),
                            startContentId = if (statement.isNull(startContentIdKey)) null else statement.getLong(
                                startContentIdKey
                            ).toInt()
                        )

                        val childrenSize = statement.getLong(childrenSizeKey).toInt()
                        buffer1.add(
                            BookChapterWithChildrenSize(
                                bookChapterEntity,
                                childrenSize
                            )
                        )
                    }
                    buffer1
                } finally {
                    // Runs whether the loop finishes or throws, so the statement is released in
                    // both cases.
                    statement.close()
                }
            }

            2 -> {
                val query = target as String
                val stateId = arg
                val connection = p0 as a_2

                // The subqueries rename their id and name columns to city_id, state_id, state_name
                // and country_name, so the bare id and name, in both WHERE and ORDER BY, refer to
                // the district. LIKE wrapped in '%' matches the query anywhere in the name, and a
                // % or _ inside the query acts as a wildcard. The state filter reaches districts
                // through their city.
                val statement = connection.R0("SELECT * FROM location_districts \n\t        INNER JOIN (SELECT id AS city_id, state_id FROM location_cities) AS location_city \n\t        \tON location_districts.city_id = location_city.city_id\n            INNER JOIN (SELECT id AS state_id, country_id, name AS state_name FROM location_states) AS location_state \n\t\t        ON location_city.state_id = location_state.state_id\n\t        INNER JOIN (SELECT id AS country_id, name AS country_name FROM location_countries) AS location_country \n\t\t        ON location_state.country_id = location_country.country_id\n            WHERE name LIKE '%' || ? || '%' AND location_city.state_id = ? \n            ORDER BY name\n        ")
                try {
                    // Parameter 1 is the search text and parameter 2 the state id, in the order
                    // the placeholders appear.
                    statement.P(1, query)
                    statement.e(2, stateId.toLong())

                    val buffer = mutableListOf<DistrictWithDetailDataModel>()

                    val idKey = i_2.i(statement, "id")
                    val cityIdKey = i_2.i(statement, "city_id")
                    val nameKey = i_2.i(statement, "name")
                    val latitudeKey = i_2.i(statement, "latitude")
                    val longitudeKey = i_2.i(statement, "longitude")
                    val stateNameKey = i_2.i(statement, "state_name")
                    val countryNameKey = i_2.i(statement, "country_name")
                    while (statement.L0()) {
                        val id = statement.getLong(idKey).toInt()
                        val cityId = statement.getLong(cityIdKey).toInt()
                        val name = statement.s0(nameKey)
                        val latitude = statement.getDouble(latitudeKey)
                        val longitude = statement.getDouble(longitudeKey)
                        val stateName = statement.s0(stateNameKey)
                        val countryName = statement.s0(countryNameKey)
                        val face = DistrictWithDetailDataModel(
                            id = id,
                            cityId = cityId,
                            name = name,
                            stateName = stateName,
                            countryName = countryName,
                            latitude = latitude,
                            longitude = longitude
                        )
                        buffer.add(face)
                    }
                    buffer
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val self = target as TranslatorsViewModel
                // The Throwable is only cast and is not otherwise used.
                p0 as Throwable

                // drop every entry whose first value equals arg
                val remaining = self.items.value.filter {
                    val pair = it as fk.j_2<*, *>
                    (pair.a as Number).toInt() != arg
                }
                // With items whose first values are 3, 7 and 3 and arg 3, only the entry with 7
                // remains.
                self.items.update { remaining }
            }

            4 -> {
                val content = target as e_2
                val scope = p0 as j_2
                val itemContent = TransitionContentLambda(content, 1)
                // arg is passed straight through to c_2.d, and the content is wrapped in a
                // TransitionContentLambda first.
                c_2.d(scope, arg, e_2(-734012845, itemContent, true))
                // Returning Unit explicitly makes this branch yield Unit rather than whatever
                // c_2.d returns.
                Unit
            }

            5 -> {
                // addAll shifts existing elements right, so p0 [a, b] with arg 1 and target [x]
                // becomes [a, x, b]. Its Boolean result is what invoke returns, and an arg outside
                // 0..size throws IndexOutOfBoundsException.
                val list = target as Collection<Any?>
                (p0 as MutableList<Any?>).addAll(arg, list)
            }

            else -> {
                // Reached for any caseIndex other than 0 through 5.
                p0 as k1_2

                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<l1_2>
                val size = list.size
                repeat(size) { index ->
                    val item = list[index]
                    val offset = item.b
                    // Every item sits at x 0 and y (arg minus b) divided by two, with integer
                    // division truncating: arg 100 and b 40 give y 30, and arg 101 also gives 30.
                    with(p0) { item.placeRelative(0, (arg - offset) / 2) }
                }
            }
        }
    }
}
