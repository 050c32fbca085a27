package app.adhan

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.ThemeEntity
import app.content.PrayerSettings
import app.content.ThemeType
import app.data.dao.DatabaseQueryFunction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * The themes the user database keeps (table `theme`), read as the settings' theme model.
 */
class ThemeRepository(private val database: RoomDatabase) {

    /** The theme with this id; a missing id throws, as the theme query does. */
    suspend fun getTheme(themeId: Int): PrayerSettings {
        val entity = performSuspending(database, true, false) { DatabaseQueryFunction(themeId, 7).invoke(it) as ThemeEntity }
        return PrayerSettings(
            entity.id, entity.name, entity.price, entity.productId, entity.discount, entity.sponsoredPrice,
            entity.sponsoredProductId, entity.thumbnail,
            Json.parseToJsonElement(entity.screenshots).jsonArray.map { it.jsonPrimitive.content },
            entity.label, colors(entity.lightColors), colors(entity.darkColors)
        )
    }

    /** One side's colours, stored as the server's colour set; text takes its darkest shade. */
    private fun colors(json: String) = ThemeType(Json.parseToJsonElement(json).jsonObject.getValue("primary700").jsonPrimitive.long)
}
