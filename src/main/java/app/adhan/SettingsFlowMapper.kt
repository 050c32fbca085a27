/*
 * Adapts values from an upstream flow for a downstream collector, with the mapping picked once by
 * the index given at construction. Every emit runs the same branch. Most branches cast the value
 * and forward a field of it, a flag or a wrapper built from it. The others forward the value
 * unchanged only when it passes a test, such as being non-null, true, non-empty or of one type. A
 * rejected value produces no emission at all, and two branches also read the system clock on each
 * emit.
 */
package app.adhan

import app.content.AdhanSetting
import app.content.BookChapterReciter
import app.content.FavoriteBookChapter
import app.content.FavoriteBookContent
import app.content.LocationSetting
import app.content.MostUsedItem
import app.content.PrayerOffsetSource
import app.content.ReciteSettings
import app.content.TextSettings
import androidx.compose.ui.geometry.Size
import composable.lambdas.MostUsedListUiState
import app.download.status.JsonUtils
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.FlowCollector
import messagebox.ui.SuccessState
import app.result.Success
import kotlin.math.roundToInt

/**
 * Flow collector that maps or filters each emitted value according to
 * [caseIndex] and forwards the result to [downstream].
 */
class SettingsFlowMapper(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * An index with no branch here, such as 21 to 23 or anything above 27, matches nothing in the
     * when, so every value is dropped without an error.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each index picks one mapping; a value of the wrong type in any casting branch throws
        // ClassCastException instead of being skipped. Kinds 21 to 23 and the last branch stand in
        // SettingsFlowMapperLibraryParts (out).
        when (caseIndex) {
            0 -> {
                val c = value as SettingPreferences
                downstream.emit(!c.isThemeIntroShown)
            }

            1 -> {
                val v = value as SettingPreferences
                val now = System.currentTimeMillis()
                // Null means no dismissal was recorded, so the invitation may show. A stored time
                // still in the future emits false until the clock passes it, then true.
                if (v.lastTimeDisMissInvitation == null || v.lastTimeDisMissInvitation!!.toLong() <= now) {
                    downstream.emit(true)
                } else {
                    downstream.emit(false)
                }
            }

            2 -> {
                val c = value as SettingPreferences
                val ds = c.textSettings

                val txtSize = ds.textSize
                val perTxtSize = ds.persianTextSize
                // A stored speed that matches no entry's value falls back to Slow rather than
                // failing.
                val scrollSpeed =
                    PrayerOffsetSource.entries.firstOrNull { it.value == ds.scrollSpeed } ?: PrayerOffsetSource.Slow
                val arbicFont = ds.arabicFont
                val perFont = ds.persianFont
                val useLegacy = ds.useLegacyStyleBackgrounds
                val bkColo = ds.backgroundColor
                val showTrans = ds.showTranslation
                val showColorTaj = ds.showColoredTajweed
                val selectedTranslators = ds.selectedTranslators
                val separateKasreShadde = ds.separateKasraShadda
                // A missing theme id becomes -1.
                val diacriticsThemeId = ds.diacriticsThemeId?.toInt() ?: -1

                // Arguments are positional, so their order must follow the TextSettings
                // constructor.
                val andTxtSe = TextSettings(
                    txtSize,
                    perTxtSize,
                    scrollSpeed,
                    arbicFont,
                    perFont,
                    useLegacy,
                    bkColo,
                    showTrans,
                    showColorTaj,
                    selectedTranslators,
                    separateKasreShadde,
                    diacriticsThemeId
                )

                downstream.emit(andTxtSe)
            }

            3 -> {
                val c = (value as SettingPreferences).reciteSettings

                val reciteSettings = ReciteSettings(
                    typeQuranAudio = c.typeQuranAudio,
                    selectedReciterId = c.selectedReciterId,
                    countLabelNewFeatureTypeQuranAudio = c.countLabelNewFeatureTypeQuranAudio,
                    surahRepetition = c.surahRepetition,
                    playSpeed = c.playSpeed,
                    lineRepetition = c.lineRepetition,
                    playerDisplayMode = c.playerDisplayMode
                )
                downstream.emit(reciteSettings)
            }

            4 -> {
                val cum = value as SettingPreferences
                downstream.emit(cum.isAdhanAlarmsSetEnabled)
            }

            5 -> {
                val c = value as ReciteSettings
                downstream.emit(c.surahRepetition)
            }

            6 -> {
                // The nullable cast lets a null reciter pass through, emitting a null id.
                val c = value as BookChapterReciter?
                downstream.emit(c?.id)
            }

            7 -> {
                val c = value as Boolean
                // Only true is forwarded; false values are swallowed, so downstream sees at most
                // repeated trues.
                if (c) {
                    downstream.emit(c)
                }
            }

            8 -> {
                // Rounds to the nearest integer first: 0.4 and -0.4 give true, while 0.6 gives
                // false. A NaN input makes roundToInt throw.
                downstream.emit((value as Number).toFloat().roundToInt() == 0)
            }

            9 -> {
                val c = value as List<MostUsedItem>
                downstream.emit(MostUsedListUiState(c))
            }

            10 -> {
                val c = value as DataStoreImamHosseinEvent
                downstream.emit(c.event)
            }

            11 -> {
                val configInfo = value as DataStoreRemoteConfig
                downstream.emit(configInfo.event.isActive)
            }

            12 -> {
                val c = value as List<FavoriteBookChapter>
                // groupBy keeps the keys in the order their first chapter appears in the list.
                downstream.emit(c.groupBy { it.bookId })
            }

            13 -> {
                val c = value
                // Nulls are dropped, so downstream receives only non-null values of any type.
                if (c != null) {
                    downstream.emit(c)
                }
            }

            14 -> {
                val c = value as AdhanSetting
                // Emits the same field as index 17.
                downstream.emit(c.method)
            }

            15 -> {
                // The cast checks only that the value is a List, so the element type is never
                // checked.
                val state = value as List<*>
                downstream.emit(SuccessState(state))
            }

            16 -> {
                val coord = value as LocationSetting
                downstream.emit(coord.toLatLng())
            }

            17 -> {
                val c = value as AdhanSetting
                downstream.emit(c.method)
            }

            18 -> {
                val c = value as List<FavoriteBookContent>
                downstream.emit(c.map { it.contentId })
            }

            19 -> {
                // A type test instead of a cast, so other values are skipped without throwing.
                if (value is JsonUtils) {
                    downstream.emit(value)
                }
            }

            20 -> {
                // Unspecified size maps to the original size; sizes below half a pixel are skipped.
                val size = value as Size
                val mapped = if (size == Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // A width or height that is infinite or NaN cannot be rounded, so it is
                    // replaced by Dimension.Undefined.
                    val width = if (!size.width.isInfinite() && !size.width.isNaN()) {
                        // For example, 100.4 by 50.6 becomes Pixels(100) by Pixels(51). A size of
                        // 0.3 by 100 fails the half-pixel test and is dropped.
                        coil.size.Dimension.Pixels(size.width.roundToInt())
                    } else {
                        // An infinite width passes the half-pixel test, so it lands here.
                        coil.size.Dimension.Undefined
                    }
                    val height = if (!size.height.isInfinite() && !size.height.isNaN()) {
                        coil.size.Dimension.Pixels(size.height.roundToInt())
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    coil.size.Size(width, height)
                } else {
                    null
                }
                if (mapped != null) {
                    downstream.emit(mapped)
                }
            }

            24 -> {
                // As with index 19, non-matching values are filtered out instead of cast.
                if (value is Success) {
                    downstream.emit(value)
                }
            }

            25 -> {
                // True when never set or more than seven days have passed.
                val c = (value as Number).toLong()
                // A stored time of zero counts as never set. Otherwise, the elapsed time is
                // measured from the current clock at each emit.
                downstream.emit(c == 0L || System.currentTimeMillis() - c > 604800000L)
            }

            26 -> {
                val c = value as TextSettings
                downstream.emit(c.selectedTranslatorIds)
            }

            27 -> {
                val c = value as Map<*, *>
                // Empty maps are held back, so downstream only sees a map once it has entries.
                if (c.isNotEmpty()) {
                    downstream.emit(c)
                }
            }
        }
    }
}
