/*
 * Reads and writes the theme table through Room and converts between three shapes. These are the
 * server's NetworkTheme, the stored ThemeEntity, which keeps the screenshot list and the light and
 * dark colour sets as JSON strings, and the PrayerSettings the settings read. saveThemes encodes
 * those fields with kotlinx.serialization, and toSettings parses them back, keeping screenshots as
 * strings and reducing each colour set to one long.
 */
package app.adhan

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.ThemeEntity
import app.content.PrayerSettings
import app.content.ThemeType
import app.data.dao.DatabaseQueryFunction
import app.data.dao.MultiEntityInsertAdapter
import app.data.query.QueryRunner
import ir.obronix.android.core.network.model.reciter.NetworkColors
import ir.obronix.android.core.network.model.reciter.NetworkTheme
import kotlinx.serialization.encodeToString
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
        // The flags ask for a read-only connection without a transaction, and the result is cast
        // to ThemeEntity.
        val entity = performSuspending(database, true, false) { DatabaseQueryFunction(themeId, 7).invoke(it) as ThemeEntity }
        return entity.toSettings()
    }

    /** Every stored theme, in the store's order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getThemes(): List<PrayerSettings> =
        (performSuspending(database, true, false, QueryRunner(27)) as List<ThemeEntity>).map { it.toSettings() }

    /** Stores the themes the server offers, replacing those of the same id. */
    suspend fun saveThemes(themes: List<NetworkTheme>) = performSuspending(database, false, true) { connection ->
        // MultiEntityInsertAdapter's kind 8; the screenshots and colour sets are stored as JSON.
        MultiEntityInsertAdapter(8).insert(connection, themes.map { theme ->
            ThemeEntity(
                theme.id, theme.name, theme.price, theme.sponsoredPrice, theme.productId, theme.sponsoredProductId, theme.thumbnail,
                Json.encodeToString(theme.screenshots), Json.encodeToString(NetworkColors.serializer(), theme.lightColors),
                Json.encodeToString(NetworkColors.serializer(), theme.darkColors), theme.label, theme.discount, theme.order,
            )
        })
    }

    /**
     * Both constructors take their arguments by position, and PrayerSettings puts productId and
     * discount before the sponsored pair, so reordering either one would silently swap values of
     * the same type. Screenshots must be a JSON array of primitives: ["a.png","b.png"] becomes two
     * strings, and any other shape throws. A colour set without primary700 throws
     * NoSuchElementException from getValue.
     */
    private fun ThemeEntity.toSettings() = PrayerSettings(
        id, name, price, productId, discount, sponsoredPrice, sponsoredProductId, thumbnail,
        Json.parseToJsonElement(screenshots).jsonArray.map { it.jsonPrimitive.content },
        label, colors(lightColors), colors(darkColors)
    )

    /** One side's colours, stored as the server's colour set; text takes its darkest shade. */
    private fun colors(json: String) = ThemeType(Json.parseToJsonElement(json).jsonObject.getValue("primary700").jsonPrimitive.long)
}
