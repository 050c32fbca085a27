/*
 * Loads records by one integer key, with mode choosing the kind: a hadith, a location district, or
 * all prayers on a week day. Each branch prepares its statement from the a_2 passed to invoke and
 * passes id as the only argument. It then looks up column positions by name, reads rows, and
 * closes the statement in finally. The branches react differently to an empty result: the hadith
 * branch returns null, the district branch throws, and the prayer branch returns an empty list.
 */
package app.data.dao

import app.book.model.HadithEntity
import app.book.model.LocationDistrictEntity
import app.book.model.PrayerEntity
import m8.i_2
import q8.a_2
import q8.*

// Mode 0 loads a hadith by id, mode 1 a district by id, any other mode the prayers of a week day.
class RecordQuery(val id: Int, val mode: Int) : Function1<a_2, Any?> {
    override fun invoke(p1: a_2): Any? {
        return when (mode) {
            0 -> {
                val statement = p1.R0("SELECT * FROM hadiths WHERE id = ?")
                try {
                    // This id is still the constructor property. The local val id declared on the
                    // next line only shadows it from there on, so moving this call below that line
                    // would pass a column position instead.
                    statement.e(1, id.toLong())
                    val id = i_2.i(statement, "id")
                    val text = i_2.i(statement, "text")
                    val translation = i_2.i(statement, "translation")
                    val referenceId = i_2.i(statement, "reference")

                    if (statement.L0()) {
                        // The id on the right is the column position declared above. The new local
                        // then shadows it for the rest of the block.
                        val id = statement.getLong(id).toInt()
                        val text = statement.s0(text)
                        val translation = statement.s0(translation)
                        val reference = statement.s0(referenceId)
                        // All three text fields are read without isNull checks, unlike the
                        // nullable prayer fields in the last branch.
                        return HadithEntity(id, text, translation, reference)
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val statement = p1.R0("SELECT * FROM location_districts WHERE id = ?")
                try {
                    statement.e(1, id.toLong())
                    val id = i_2.i(statement, "id")
                    val cityId = i_2.i(statement, "city_id")
                    val name = i_2.i(statement, "name")
                    val latitude = i_2.i(statement, "latitude")
                    val longitude = i_2.i(statement, "longitude")
                    if (statement.L0()) {
                        return LocationDistrictEntity(
                            id = statement.getLong(id).toInt(),
                            name = statement.s0(name),
                            longitude = statement.getDouble(longitude),
                            cityId = statement.getLong(cityId).toInt(),
                            latitude = statement.getDouble(latitude)
                        )
                    } else {
                        // A missing district counts as an error, unlike a missing hadith, so
                        // callers using mode 1 get an IllegalStateException rather than null.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.obronix.android.core.database.model.LocationDistrictEntity'.")
                    }
                } finally {
                    statement.close()
                }
            }

           else -> {
                val statement = p1.R0("SELECT * FROM prayers WHERE week_day = ?")
                // The list is created outside try so it can be returned after finally closes the
                // statement. If no prayer matches, it stays empty.
                val list = mutableListOf<PrayerEntity>()
               try {
                    // In this branch id holds a week day. For example, RecordQuery(3, 2) lists the
                    // prayers whose week_day is 3.
                    statement.e(1, id.toLong())
                    val id = i_2.i(statement, "id")
                    val chapterId = i_2.i(statement, "book_chapter_id")
                    val name = i_2.i(statement, "name")
                    val month = i_2.i(statement, "month")
                    val day = i_2.i(statement, "day")
                    val weekDay = i_2.i(statement, "week_day")
                    val rule = i_2.i(statement, "rule")
                    while (statement.L0()){
                        // month, day, week_day and rule may be NULL and map to null. id,
                        // book_chapter_id and name are read without checks.
                        list.add(
                            PrayerEntity(
                                id = statement.getLong(id).toInt(),
                                chapterId = statement.getLong(chapterId).toInt(),
                                name = statement.s0(name),
                                month = if (statement.isNull(month)) null else statement.getLong(month).toInt(),
                                day = if (statement.isNull(day)) null else statement.getLong(day).toInt(),
                                weekDay = if (statement.isNull(weekDay)) null else statement.getLong(weekDay).toInt(),
                                rule = if (statement.isNull(rule)) null else statement.s0(rule)
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                list
            }
        }

    }
}
