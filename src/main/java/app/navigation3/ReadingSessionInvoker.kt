/*
 * Builds a BookContentRoute from the chapter arguments and either navigates to it or hands it on,
 * depending on kind. The last five parameters change meaning between kinds: kind 0 reads them as
 * telralor id, type, from, to and startPlaying, and any other kind reads them as contentIndex,
 * telralor id, type, from and to. Kind 0 passes NavGraphAction(0) as the nav options, which pops
 * the current content route first; the cast works because both are one-argument functions at
 * runtime, and the returned Unit is ignored. For example, kind 1 with (5, false, false, null, 7L,
 * "x", 1, 3) gives no content index, telralor id 7, type "x", from 1 and to 3.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import navigation.BookContentRoute

/** Opens a chapter's content: [kind] 0 navigates [target] directly, otherwise [target] receives the route. */
class ReadingSessionInvoker(private val kind: Int, private val target: Any?) :
    (Int, Boolean, Boolean, Any?, Any?, Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        chapterId: Int,
        isJuz: Boolean,
        isHizb: Boolean,
        telralorIdOrContentIndex: Any?,
        telralorTypeOrId: Any?,
        telralorFromOrType: Any?,
        telralorToOrFrom: Any?,
        startPlayingOrTelralorTo: Any?
    ) {
        // Kind 0 takes startPlaying from the last slot and the telralor id from the fourth; every
        // cast must match or it throws.
        if (kind == 0) {
            (target as NavController).navigate(
                BookContentRoute.buildRoute(
                    chapterId = chapterId,
                    startPlaying = startPlayingOrTelralorTo as Boolean,
                    isJuz = isJuz,
                    isHizb = isHizb,
                    telralorId = telralorIdOrContentIndex as Long,
                    telralorType = telralorTypeOrId as String,
                    telralorFromValue = telralorFromOrType as Int,
                    telralorToValue = telralorToOrFrom as Int
                ), NavGraphAction(0) as NavOptionsBuilder.() -> Unit
            )
        } else (target as (BookContentRoute, String) -> Unit)(
            BookContentRoute,
            BookContentRoute.buildRoute(
                chapterId = chapterId,
                isJuz = isJuz,
                isHizb = isHizb,
                contentIndex = telralorIdOrContentIndex as Int?,
                telralorId = telralorTypeOrId as Long,
                telralorType = telralorFromOrType as String,
                telralorFromValue = telralorToOrFrom as Int,
                telralorToValue = startPlayingOrTelralorTo as Int
            )
        )
    }
}
