/*
 * Reads a ContentType2 back from its name; valueOf throws IllegalArgumentException for a name that
 * matches no constant.
 */
package app.converter

import app.content.ContentType2

/**
 * Room type converters of the databases: enum columns are stored as their names.
 */
object Converters {
    fun toContentType(value: String): ContentType2 = ContentType2.valueOf(value)
}
