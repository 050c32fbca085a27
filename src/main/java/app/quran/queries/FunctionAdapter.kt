/*
 * Bundles many unrelated one-argument callbacks into one class: kind picks the branch, receiver is
 * the captured object and p1 the call's argument. Each branch casts both to the types it expects
 * and does one job, such as tab lookup by route, recomposer shutdown, read tracking, database
 * setup, placing measured items, scroll deltas, link listeners or rebuilding a navigation
 * controller from a Bundle. The class keeps no mutable state of its own; whatever changes lives in
 * the receiver, and kinds 3 and 15 take the receiver's lock first.
 */
package app.quran.queries

import android.content.Context
import android.os.Bundle
import animation.AnimationFrame
import animation.Converters
import cache.JournalCache
import com.google.android.gms.internal.measurement.k3_2
import descriptors.DescriptorBuilder
import dispose.DisposeResult
import effects.CompletionLambda
import errors.InternalErrors
import fonts.TypefaceQuery
import fonts.TypefaceResolver
import geometry.PointOffset
import gestures.ScrollLogic
import gestures.ScrollableNode
import java.io.IOException
import kotlin.jvm.internal.Ref
import layout.Coordinates
import layout.Measured
import layout.PlacementContext
import lazylayout.MeasuredItem
import material.DensityHolder
import material.SheetThreshold
import material.SwipeThreshold
import nav.EntryState
import navcore.PendingAction
import navhost.Controllers
import runtime.EffectRecomposer
import runtime.MutableValueState
import runtime.ReadRecorder
import runtime.RecomposerState
import saveable.SaveableHolder
import saveable.SaveableRegistry
import savedstate.SavedStateErrors
import scatter.IntValueMap
import scatter.ValueSet
import scroll.ScrollPosition
import selection.FieldSelection
import selection.SelectionRegistry
import serializers.SingletonSerializer
import snapshots.ReadTracked
import snapshots.StateObserver
import sqlite.Database
import storage.DatabaseConfig
import storage.DatabaseFactory
import storage.DatabaseHolder
import tasks.CallableTask
import text.AnnotationRange
import text.LinkListener
import text.TagLink
import text.UrlLink
import units.Offsets
import units.ScreenDensity
import values.ValueChoice

/**
 * Single-argument callback whose body is selected by [kind]; [receiver] is the captured value.
 */
class FunctionAdapter(val kind: Int, val receiver: Any?) : (Any?) -> Any? {
    /**
     * Casts use as, so a receiver or argument of the wrong type throws ClassCastException; any
     * kind outside 0 to 26, negative ones included, falls to the else branch and is treated as
     * ScrollLogic.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = receiver as BottomNavigationState
                val route = p1 as String
                // Same lookup as routeSelector: "list" gives 2, an unknown route gives -1.
                return receiver.destinations.indexOfFirst { it.route == route }
            }
            1 -> {
                val receiver = receiver as PendingAction
                return receiver.invoke()
            }
            2 -> {
                val receiver = receiver as ReadRecorder
                receiver.recordReadOf(p1)
                return Unit
            }
            3 -> {
                val receiver = receiver as EffectRecomposer
                val effectCause = p1 as Throwable?
                // The effect job finished: shut down, cancelling the running job if there is one
                val cancellation = io.sentry.config.a_2.c("Recomposer effect job completed", effectCause)
                // Checking runnerJob and changing the state happen together under stateLock. With
                // a running job the state becomes ShuttingDown, the job is cancelled with the
                // built cancellation, and a handler made from the receiver and the original cause
                // is registered through onCompletion.
                synchronized(receiver.stateLock) {
                    val continuation = receiver.runnerJob
                    if (continuation != null) {
                        receiver.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                        continuation.cancel(cancellation)
                        receiver.workContinuation = null
                        continuation.onCompletion(
                            CompletionLambda(
                                14,
                                receiver,
                                effectCause
                            )
                        )
                    } else {
                        // With no job to wait for, the cancellation is kept as closeCause and the
                        // state goes straight to ShutDown.
                        receiver.closeCause = cancellation
                        receiver.stateFlow.updateState(null, RecomposerState.ShutDown)
                    }
                }
                return Unit
            }
            4 -> {
                val receiver = receiver as ValueSet
                // Only ReadTracked values are marked before being added; any other value goes into
                // the set unchanged.
                if (p1 is ReadTracked) p1.markRead(4)
                receiver.add(p1)
                return Unit
            }
            5 -> {
                val receiver = receiver as FieldSelection
                return DisposeResult(2, receiver)
            }
            6 -> {
                val receiver = receiver as SelectionRegistry
                return DisposeResult(4, receiver)
            }
            7 -> {
                // A null registry allows saving any value; otherwise the registry decides.
                val receiver = receiver as SaveableRegistry?
                return receiver?.canBeSaved(p1) ?: true
            }
            8 -> {
                val receiver = receiver as CallableTask
                return receiver.call()
            }
            9 -> {
                val receiver = receiver as DatabaseHolder
                val value = p1 as Database
                receiver.database = value
                return Unit
            }
            10 -> {
                val receiver = receiver as DatabaseFactory
                val config = p1 as DatabaseConfig
                return receiver.create(config)
            }
            11 -> {
                val receiver = receiver as ArrayList<*>
                val textAnnotator = p1 as PlacementContext
                val size = receiver.size
                for (i in 0 until size) {
                    val spanGroup = receiver[i] as MeasuredItem
                    val spans = spanGroup.placeables
                    val isAnnotation = spanGroup.relativePlacement
                    // A layoutSize of Int.MIN_VALUE marks an item that has not been positioned
                    // yet; that case is reported through InternalErrors.raise.
                    if (spanGroup.layoutSize == Int.MIN_VALUE) InternalErrors.raise("position() should be called first")

                    val spanCount = spans.size
                    for (j in 0 until spanCount) {
                        val placeable = spans[j] as Measured
                        val offsets = spanGroup.placeableOffsets
                        // Placeable j owns slots 2j (x) and 2j+1 (y) in placeableOffsets. The y
                        // value is masked to 32 bits so a negative y does not spill sign bits into
                        // x; x = 3, y = 5 packs to 0x0000000300000005.
                        val index = j * 2
                        // Offsets are stored as x/y pairs; pack them into one long and shift by the item offset
                        val position = Offsets.add(
                            (offsets[index + 1].toLong() and 0xffffffffL) or (offsets[index].toLong() shl 32),
                            spanGroup.visualOffset
                        )
                        // relativePlacement chooses between the context's relative and absolute
                        // placement for every placeable of the item.
                        if (isAnnotation) {
                            PlacementContext.placeRelative(
                                textAnnotator,
                                placeable,
                                position
                            )
                        } else {
                            PlacementContext.placeAbsolute(
                                textAnnotator,
                                placeable,
                                position
                            )
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val receiver = receiver as TypefaceResolver
                val request = p1 as TypefaceQuery
                // Only the query's first field is set to null; weight, style, synthesis and
                // cacheKey pass through, and the value of the resolved result is returned.
                return receiver.resolve(
                    TypefaceQuery(null, request.weight, request.style, request.synthesis, request.cacheKey)
                ).value
            }
            13 -> {
                val receiver = receiver as MutableValueState
                val state = p1 as ValueChoice
                // Takes current() when the choice is set, fallback() otherwise.
                receiver.value = if (state.isSet()) state.current() else state.fallback()
                return Unit
            }
            14 -> {
                val receiver = receiver as SaveableHolder
                return receiver.registry?.canBeSaved(p1) ?: true
            }
            // Kind 15 lives in applyState below, which records p1 as a read of the observer's
            // current scope.
            15 -> return applyState(p1)
            16 -> {
                val receiver = receiver as (Any?, Any?) -> Any?
                val converter = Converters.floatConverter
                val pad = p1 as AnimationFrame
                val insets = pad.valueState
                // Calls the captured two-argument function with the frame's current value and its
                // velocity turned into a float by the shared converter.
                receiver(
                    insets.value,
                    converter.fromVector(pad.velocityVector)
                )
                return Unit
            }
            17 -> {
                val receiver = receiver as JournalCache
                // Every call marks the cache as having journal errors, a null exception included.
                val exception = p1 as IOException?
                receiver.hasJournalErrors = true
                return Unit
            }
            18 -> {
                val receiver = receiver as ScrollPosition
                val initialDelta = p1 as Float
                val offset = receiver.offset
                // The delta and the leftover sub-pixel remainder are added to the whole-pixel
                // offset, then clamped to 0..maxOffset. Example: offset 10, remainder 0.3, delta
                // 5.4, maxOffset 20 give 15.7, unclamped; consumed 5.7 rounds to 6, so offset
                // becomes 16 and remainder -0.3.
                val newOffset = offset.intValue + initialDelta + receiver.remainder
                val dragOffset = newOffset.coerceIn(0.0f, receiver.maxOffset.intValue.toFloat())
                val unclamped = newOffset == dragOffset
                val consumed = dragOffset - offset.intValue
                val pixels = Math.round(consumed)
                offset.intValue = offset.intValue + pixels
                // Keep the sub-pixel part for the next delta
                receiver.remainder = consumed - pixels
                // An unclamped move reports the whole delta as used; a clamped one reports only
                // what was applied, so with maxOffset 12 above only 2 is returned.
                return if (unclamped) initialDelta else consumed
            }
            19 -> {
                val receiver = receiver as Bundle
                val key = p1 as String
                // True when the bundle has no entry for the key.
                return (!receiver.containsKey(key))
            }
            20 -> {
                val receiver = receiver as Ref.ObjectRef<*>
                val key = p1 as String
                val saved = receiver.element
                // True when the reference holds no bundle yet or the saved bundle lacks the key.
                return saved == null || !(saved as Bundle).containsKey(key)
            }
            21 -> {
                val receiver = receiver as SingletonSerializer
                val builder = p1 as DescriptorBuilder
                builder.annotations = emptyList()
                return Unit
            }
            22 -> {
                val receiver = receiver as DensityHolder
                // Converts SheetThreshold to pixels with the holder's current density; kind 23
                // does the same for SwipeThreshold with a density given directly.
                return receiver.density().toPx(
                    SheetThreshold.value
                )
            }
            23 -> {
                val receiver = receiver as ScreenDensity
                return receiver.toPx(
                    SwipeThreshold.value
                )
            }
            24 -> {
                val receiver = receiver as LinkListener
                var statement = p1 as AnnotationRange
                // Links that already carry a listener, and items that are neither UrlLink nor
                // TagLink, come back unchanged; copy keeps the rest of the range.
                val segment = statement.item
                // Attach the listener to links that have none yet
                if (segment is UrlLink && segment.listener == null) return statement.copy(
                    item = UrlLink(segment.url, receiver)
                )
                if (segment is TagLink && segment.listener == null) statement = statement.copy(item = TagLink(segment.tag, receiver))
                return statement
            }
            25 -> {
                val receiver = receiver as Context
                val savedState = p1 as Bundle?
                // Create the controller and restore its saved navigation state
                val navHostController = Controllers.create(receiver)
                if (savedState != null) {
                    // The bundle gets the controller context's class loader before anything is
                    // read, so the app's saved parcelable classes can be loaded.
                    savedState.classLoader = navHostController.context.classLoader
                }
                val navController = navHostController.core
                val backQueue = navController.backStackStates

                if (savedState != null) {
                    navController.savedNavigatorState =
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) k3_2.G(
                            "android-support-nav:controller:navigatorState",
                            savedState
                        ) else null
                    navController.savedBackStack =
                        if (savedState.containsKey("android-support-nav:controller:backStack")) k3_2.H(
                            "android-support-nav:controller:backStack",
                            savedState
                        ).toTypedArray() else null
                    // Restored back stack states replace whatever the queue held instead of
                    // merging with it.
                    backQueue.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        savedState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                        val backStackArgsIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                        // The two lists are parallel: ids [7, 9] with strings ["a", ""] map 7 to
                        // "a" and 9 to null, an empty string meaning no value.
                        for ((index, id) in backStackDestIds.withIndex()) {
                            navController.backStackIds[id] = if (backStackArgsIds[index] != "") backStackArgsIds[index] else null
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStateIds =
                            savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                        // Each listed id keeps its entries under the key with that id appended;
                        // ids whose key is absent are skipped, and entries keep their saved order.
                        for (id in backStackStateIds) {
                            val key = "android-support-nav:controller:backStackStates:$id"
                            if (savedState.containsKey(key)) {
                                val backStackStates = k3_2.H(key, savedState)
                                val entry: ArrayDeque<EntryState> = ArrayDeque(backStackStates.size)
                                for (bundle in backStackStates) {
                                    entry.addLast(EntryState(bundle))
                                }
                                backQueue[id] = entry
                            }
                        }
                    }
                }
                if (savedState != null) {
                    val handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Reading with default false and then default true detects a missing key, the
                    // only case giving false then true, which yields null. The elvis below turns
                    // null into false, so deepLinkHandled is true only when the bundle stores
                    // true.
                    val deepLinkHandled: Boolean? =
                        if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            handled
                        }
                    navHostController.deepLinkHandled = deepLinkHandled ?: false
                }

                return navHostController
            }
            26 -> {
                val receiver = receiver as ScrollableNode
                val coordinates = p1 as Coordinates
                val node = receiver.contentNode
                node.coordinates = coordinates

                // After placement, scroll again if the focused item is no longer in view
                if (node.focusCheckPending) {
                    val focusedNode = node.focusedBounds()
                    if (focusedNode != null && !node.isInView(focusedNode, node.viewportSize)) {
                        node.scrollRequested = true
                        node.launchScroll()
                    }
                }
                // The flag is cleared whether or not a scroll was launched, so each request causes
                // at most one check; a null focusedBounds means no scroll.
                node.focusCheckPending = false
                return Unit
            }
            else -> {
                val receiver = receiver as ScrollLogic
                val delta = p1 as PointOffset
                // The delta goes in as its packed long, scrolls against the active scope and
                // source, and the returned long is wrapped back into a PointOffset.
                return PointOffset(receiver.performScroll(receiver.activeScope, delta.packedValue, receiver.activeSource))
            }
        }
    }

    /**
     * Under the observer's lock this needs currentMap and its currentScope to be non-null, or the
     * !! throws NullPointerException.
     */
    private fun applyState(p1: Any?): Any? {
        val receiver = receiver as StateObserver
        synchronized(receiver.lock) {
            val scope = receiver.currentMap!!
            val forEachIndex = scope.currentScope!!
            val routeToEffect = scope.currentToken
            // The scope's read map is made on first use, cached as currentScopeReads and stored in
            // scopeToValues under the scope, so later reads in that scope reuse it.
            val rl = scope.currentScopeReads ?: IntValueMap<Any>().also {
                scope.currentScopeReads = it
                scope.scopeToValues.set(forEachIndex, it)
            }

            scope.recordRead(p1, routeToEffect, forEachIndex, rl)
        }
        return Unit
    }
}
