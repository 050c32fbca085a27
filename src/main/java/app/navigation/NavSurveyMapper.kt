/*
 * Bundles small conversion and side-effect callbacks behind one integer kind. They cover
 * navigation option and destination helpers, two-way conversions between PostHog survey enums and
 * their string values, id extractors for content records, type checks that return Unit, and a few
 * integer and sequence helpers. Each branch casts its argument to the type it expects, so passing
 * another type throws ClassCastException. Any kind above 28 returns its argument unchanged.
 */
package app.navigation

import bl.Sequence
import app.banner.OtherBanner
import com.posthog.surveys.SurveyAppearancePosition
import com.posthog.surveys.SurveyAppearanceWidgetType
import com.posthog.surveys.SurveyMatchType
import com.posthog.surveys.SurveyQuestionType
import com.posthog.surveys.SurveyRatingDisplayType
import com.posthog.surveys.SurveySchedule
import com.posthog.surveys.SurveyType
import fk.Unit
import uk.Function0
import uk.Function1
import app.content.BookContentAndBookChapter
import app.content.BookTranslationAndBookChapter
import app.content.IndexedItem
import app.content.ItemEvent
import app.content.QuickAccess
import x7.ContentItem
import x7.NavOptionsSpec

// Each kind is a separate single-argument callback sharing this class.
class NavSurveyMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val options = value as NavOptionsSpec
                // Kind 0 changes the options object it is given and returns Unit, so it is used
                // only for that side effect.
                options.launchSingleTop = true
                Unit.INSTANCE
            }
            1 -> {
                val destination = value as ContentItem
                val parent = destination.parent
                // Returns the parent group only when this destination is that group's start
                // destination. For example, impl id 7 with parent startId 7 yields the parent,
                // while startId 3 yields null, and so does a missing parent.
                if (parent == null || parent.groupImpl.startId != destination.impl.id) null else parent
            }
            2 -> {
                val destination = value as ContentItem
                val parent = destination.parent
                if (parent == null || parent.groupImpl.startId != destination.impl.id) null else parent
            }
            3 -> {
                val destination = value as ContentItem
                destination.impl.id
            }
            4 -> {
                // Even kinds 4 to 16 read an enum's value field, and each odd kind 5 to 17 that
                // follows builds the same enum type back from a string with fromValue.
                val position = value as SurveyAppearancePosition
                position.value
            }
            5 -> {
                val text = value as String
                SurveyAppearancePosition.fromValue(text)
            }
            6 -> {
                val type = value as SurveyAppearanceWidgetType
                type.value
            }
            7 -> {
                val text = value as String
                SurveyAppearanceWidgetType.fromValue(text)
            }
            8 -> {
                val type = value as SurveyMatchType
                type.value
            }
            9 -> {
                val text = value as String
                SurveyMatchType.fromValue(text)
            }
            10 -> {
                val type = value as SurveyQuestionType
                type.value
            }
            11 -> {
                val text = value as String
                SurveyQuestionType.fromValue(text)
            }
            12 -> {
                val type = value as SurveyRatingDisplayType
                type.value
            }
            13 -> {
                val text = value as String
                SurveyRatingDisplayType.fromValue(text)
            }
            14 -> {
                val schedule = value as SurveySchedule
                schedule.value
            }
            15 -> {
                val text = value as String
                SurveySchedule.fromValue(text)
            }
            16 -> {
                val type = value as SurveyType
                type.value
            }
            17 -> {
                val text = value as String
                SurveyType.fromValue(text)
            }
            18 -> {
                // Kind 18 runs the given no-argument action and discards its result.
                val action = value as Function0<*>
                action.invoke()
                Unit.INSTANCE
            }
            19 -> {
                val item = value as IndexedItem
                item.id
            }
            20 -> {
                val item = value as BookTranslationAndBookChapter
                item.translation.id
            }
            21 -> {
                val item = value as BookContentAndBookChapter
                item.content.id
            }
            22 -> {
                // Kinds 22 to 25 only check the argument's type and return Unit, and a wrong type
                // throws ClassCastException.
                value as String
                Unit.INSTANCE
            }
            23 -> {
                value as QuickAccess
                Unit.INSTANCE
            }
            24 -> {
                value as ItemEvent
                Unit.INSTANCE
            }
            25 -> {
                value as OtherBanner
                Unit.INSTANCE
            }
            // Kind 26 adds 40 to an integer, so 2 becomes 42, while kind 27 returns the integer
            // unchanged but still fails on anything that is not an Int.
            26 -> {
                (value as Int) + 40
            }
            27 -> {
                value as Int
            }
            28 -> {
                // Kind 28 returns a fresh iterator over the sequence without advancing it here.
                val sequence = value as Sequence<*>
                sequence.iterator()
            }
            else -> value
        }
}
