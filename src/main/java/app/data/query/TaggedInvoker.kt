/*
 * Turns a small integer tag into one of many two-argument operations, so a single Function2 class
 * can stand in for many lambdas. Tags 0–6 and 16–20 take an AnimationScope and a value and return
 * that value's saved form, often a combination of per-field results from SnapshotPolicy.resolve.
 * Tags 7–15 are fold steps over CoroutineElement values: they merge contexts, compare, count
 * elements, or collect ThreadContextElement instances into a ThreadState. The final branch writes
 * a navigator's back stack and related state into a Bundle. The tag is fixed at construction, and
 * each branch casts its arguments, so passing the wrong types for a tag fails with a
 * ClassCastException.
 */
package app.data.query

import android.os.Bundle
import app.download.status.JsonUtils
import app.tasks2.TaskRunner
import bundles.ListUtils
import cache.AnimationScope
import cache.CacheEntry
import cache.Cell
import collections.MapCapacity
import config.Config
import context.CombinedContext
import context.CoroutineElement
import context.CoroutineJobRef
import context.EmptyContext
import context.Interceptor
import dynamite.ArrayListWrapper
import graphics.ContentColor
import ranges.RangeUtils
import registry.MapSource
import routes.AppNavigator
import routes.EntryState
import routes.NavigatorState
import settings.SettingsStore
import settings.StateHolder
import style.Corner
import style.Margin
import style.Radius
import style.Weight
import units.Pair2
import util.concurrent.ThreadContextElement
import util.concurrent.ThreadState
import values.Fraction

/**
 * The tag picks the branch on every call. Any tag that has no branch of its own, including
 * negative values, falls through to the navigator-saving branch.
 */
class TaggedInvoker(val tag: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as ConnectionWriter2
                return p2.write()
            }
            1 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as Style
                // Resolves each style field against its own key with the same scope and passes the
                // nine results to JsonUtils.combine in a fixed order; any code that reads the
                // result back depends on that order.
                return JsonUtils.combine(
                    SnapshotPolicy.resolve(Radius(p2.radius), SnapshotPolicy.radiusKey, p1),
                    SnapshotPolicy.resolve(Weight(p2.weight), SnapshotPolicy.weightKey, p1),
                    SnapshotPolicy.resolve(Pair2(p2.pair), SnapshotPolicy.pairKey, p1),
                    SnapshotPolicy.resolve(p2.tint, SnapshotPolicy.tintKey, p1),
                    SnapshotPolicy.resolve(p2.fill, StateKey.fill, p1),
                    SnapshotPolicy.resolve(p2.insets, SnapshotPolicy.insetsKey, p1),
                    SnapshotPolicy.resolve(Corner(p2.corner), StateKey.corner, p1),
                    SnapshotPolicy.resolve(Margin(p2.margin), SnapshotPolicy.marginKey, p1),
                    SnapshotPolicy.resolve(p2.padding, StateKey.padding, p1)
                )
            }
            2 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as Producer
                return p2.produce()
            }
            3 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as WizardStep
                // Fourteen values are combined positionally: the constant -1 and the unresolved
                // label take the sixth and seventh places, and width and letterSpacing both
                // resolve through pairKey.
                return JsonUtils.combine(
                    SnapshotPolicy.resolve(
                        ContentColor(
                            p2.source.value()
                        ), SnapshotPolicy.contentColorKey, p1
                    ),
                    SnapshotPolicy.resolve(
                        Pair2(
                            p2.width
                        ), SnapshotPolicy.pairKey, p1
                    ),
                    SnapshotPolicy.resolve(
                        p2.fontWeight,
                        SnapshotPolicy.fontWeightKey,
                        p1
                    ),
                    SnapshotPolicy.resolve(p2.style, SnapshotPolicy.styleKey, p1),
                    SnapshotPolicy.resolve(p2.family, SnapshotPolicy.familyKey, p1),
                    -1,
                    p2.label,
                    SnapshotPolicy.resolve(
                        Pair2(
                            p2.letterSpacing
                        ), SnapshotPolicy.pairKey, p1
                    ),
                    SnapshotPolicy.resolve(p2.align, SnapshotPolicy.alignKey, p1),
                    SnapshotPolicy.resolve(
                        p2.decoration,
                        SnapshotPolicy.decorationKey,
                        p1
                    ),
                    SnapshotPolicy.resolve(
                        p2.locales,
                        SnapshotPolicy.localesKey,
                        p1
                    ),
                    SnapshotPolicy.resolve(
                        ContentColor(
                            p2.color
                        ), SnapshotPolicy.contentColorKey, p1
                    ),
                    SnapshotPolicy.resolve(p2.shadow, SnapshotPolicy.shadowKey, p1),
                    SnapshotPolicy.resolve(p2.outline, SnapshotPolicy.outlineKey, p1)
                )
            }
            4 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as FieldValue
                return JsonUtils.combine(
                    SnapshotPolicy.resolve(p2.first, SnapshotPolicy.codec, p1),
                    SnapshotPolicy.resolve(p2.second, SnapshotPolicy.codec, p1),
                    SnapshotPolicy.resolve(p2.third, SnapshotPolicy.codec, p1),
                    SnapshotPolicy.resolve(p2.fourth, SnapshotPolicy.codec, p1)
                )
            }
            5 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as MapSource
                // Returns null instead of an empty snapshot, so an empty source yields no saved
                // value at all.
                return p2.snapshot().takeIf { it.isNotEmpty() }
            }
            6 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as Config
                // The fraction is clamped to the range -0.5 to 0.5 before it is combined, so a
                // stored 0.8 is saved as 0.5 and -0.9 is saved as -0.5.
                return JsonUtils.combineAll(
                    p2.start(),
                    RangeUtils.clamp((p2.layout.fraction as Fraction).floatValue(), -0.5f, 0.5f),
                    p2.end()
                )
            }
            7 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as CoroutineElement
                // Returns the accumulated Boolean unchanged and ignores the element.
                return p1
            }
            8 -> {
                val p1 = p1 as CoroutineJobRef
                val p2 = p2 as CoroutineElement
                // Tags 8 and 9 share the same body, which adds the element to the accumulated
                // context with plus.
                return p1.plus(p2)
            }
            9 -> {
                val p1 = p1 as CoroutineJobRef
                val p2 = p2 as CoroutineElement
                return p1.plus(p2)
            }
            10 -> {
                val p1 = p1 as CoroutineJobRef
                val p2 = p2 as CoroutineElement
                // Removing the element's key first means a later element with the same key
                // replaces the earlier one rather than sitting beside it. If nothing else is left,
                // the element alone is the result.
                var left = p1.minusKey(p2.key)
                if (left === EmptyContext) return p2
                val interceptor = left[Interceptor]
                return if (interceptor == null) {
                    CombinedContext(p2, left)
                } else {
                    // The interceptor is taken out and wrapped around the rest, so it stays in the
                    // top-level pair no matter how many elements are folded in after it.
                    left = left.minusKey(Interceptor)
                    if (left === EmptyContext) {
                        CombinedContext(interceptor, p2)
                    } else {
                        CombinedContext(
                            interceptor,
                            CombinedContext(p2, left)
                        )
                    }
                }
            }
            11 -> {
                val p1 = p1
                val p2 = p2
                // Uses equals, so two distinct but equal objects compare as true.
                return p1 == p2
            }
            12 -> {
                val p1 = p1 as Int
                val p2 = p2 as CoroutineElement
                // Counts elements: folding from 0 adds one per element, whatever its type.
                return p1 + 1
            }
            13 -> {
                val p1 = p1
                val p2 = p2 as CoroutineElement
                // Elements that are not thread-context elements leave the accumulator unchanged.
                // Starting from 0, the first thread element is returned as itself. After that the
                // accumulator is no longer an Int, so size becomes 1 and the result is 2; a third
                // element gives 3. The result is therefore either the single element or a count.
                if (p2 !is ThreadContextElement<*>) return p1
                val value = if (p1 is Int) p1 else null
                return when (val size = value ?: 1) {
                    0 -> p2
                    else -> size + 1
                }
            }
            14 -> {
                val p1 = p1 as ThreadContextElement<*>?
                val p2 = p2 as CoroutineElement
                return when {
                    // The first thread-context element found is kept, and later ones are ignored.
                    p1 != null -> p1
                    p2 is ThreadContextElement<*> -> p2
                    else -> null
                }
            }
            15 -> {
                val p1 = p1 as ThreadState
                val p2 = p2 as CoroutineElement
                if (p2 is ThreadContextElement<*>) {
                    // Each thread-context element updates the thread context. Its returned value
                    // and the element itself go into the same slot of the two parallel arrays, and
                    // then the index advances. The arrays must have room for every such element,
                    // or the writes go out of bounds.
                    val accumulated = p2.updateThreadContext(p1.value)
                    p1.values[p1.index] = accumulated
                    p1.elements[p1.index++] = p2
                }
                return p1
            }
            16 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as CacheEntry
                val map = p2.map
                val table = p2.table
                val keys = table.keys
                val values = table.values
                val metadata = table.metadata
                // lastIndex is the last metadata word the loop visits; with three words it is 1,
                // and a single word makes it negative, so nothing is scanned.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the open-addressed table, eight control bytes per metadata word
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slots = metadata[i]
                        // This word-level test lets a whole metadata word be passed over without
                        // checking its bytes one by one.
                        if ((((slots.inv() shl 7) and slots) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Yields 8 for every word before lastIndex, since i - lastIndex is
                            // negative and its inverse has a clear sign bit. At i == lastIndex it
                            // yields 7, because the inverse of 0 is -1 and the shift gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A control byte below 128 marks an occupied slot. Its index in
                                // keys and values is word * 8 + byte position, so word 1, byte 2
                                // maps to slot 10.
                                if ((slots and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as Cell).save()
                                    // A cell whose saved form is empty removes its key, so the map
                                    // never holds empty entries left over from an earlier save.
                                    if (saved.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map[key] = saved
                                    }
                                }
                                slots = slots shr 8
                            }
                            // Only the shortened last word ends the loop here; full words fall
                            // through to the lastIndex check below.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Returns null when nothing was saved.
                return map.takeIf { result -> result.isNotEmpty() }
            }
            17 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2
                // Returns the value as it is, with no conversion.
                return p2
            }
            18 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as TaskRunner
                return p2.task.run()
            }
            19 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as StateHolder
                return p2.store.state.value
            }
            20 -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as SettingsStore
                return p2.current()
            }
            else -> {
                val p1 = p1 as AnimationScope
                val p2 = p2 as AppNavigator
                val controller = p2.controller
                val backStackStates = controller.backStackStates
                val backQueue = controller.backQueue
                val backStackMap = controller.backStackMap
                val navigatorNames = ArrayList<String>()
                val navigatorState = JsonUtils.bundleOf()
                // Each navigator is only checked here; none adds saved state of its own
                for (navigator in MapCapacity.toMap(controller.navigatorProvider.navigators).values) {
                    navigator as NavigatorState
                }
                // The bundle is created only when some section below has data, so a controller
                // with nothing to save returns null.
                var bundle: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    bundle = JsonUtils.bundleOf()
                    navigatorState.putStringArrayList(
                        "android-support-nav:controller:navigatorState:names",
                        ArrayListWrapper.toArrayList(navigatorNames)
                    )
                    ListUtils.putBundle(bundle, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (backQueue.isNotEmpty()) {
                    if (bundle == null) {
                        bundle = JsonUtils.bundleOf()
                    }
                    val backStack = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        backStack.add(EntryState(entry).toBundle())
                    }
                    bundle.putParcelableArrayList(
                        "android-support-nav:controller:backStack",
                        ArrayListWrapper.toArrayList(backStack)
                    )
                }
                if (backStackMap.isNotEmpty()) {
                    if (bundle == null) {
                        bundle = JsonUtils.bundleOf()
                    }
                    // Destination ids and state ids are written in the same iteration order, so
                    // position k in the int array matches position k in the string list. A null
                    // state id is stored as an empty string.
                    val destinationIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destinationId, stateId) in backStackMap) {
                        destinationIds[index++] = destinationId
                        backStackIds.add(stateId ?: "")
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                    bundle.putStringArrayList(
                        "android-support-nav:controller:backStackIds",
                        ArrayListWrapper.toArrayList(backStackIds)
                    )
                }
                if (backStackStates.isNotEmpty()) {
                    if (bundle == null) {
                        bundle = JsonUtils.bundleOf()
                    }
                    val stateIds = ArrayList<String>()
                    // Each id's saved states go under a key ending in that id. The id list written
                    // afterwards is what lets those per-id entries be found again.
                    for ((id, states) in backStackStates) {
                        stateIds.add(id)
                        val savedStates = ArrayList<Bundle>()
                        for (state in states) {
                            savedStates.add(state.toBundle())
                        }
                        bundle.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$id",
                            ArrayListWrapper.toArrayList(savedStates)
                        )
                    }
                    bundle.putStringArrayList(
                        "android-support-nav:controller:backStackStates",
                        ArrayListWrapper.toArrayList(stateIds)
                    )
                }
                // The flag is written only when it is true, so a missing key means false.
                if (p2.deepLinkHandled) {
                    if (bundle == null) {
                        bundle = JsonUtils.bundleOf()
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", p2.deepLinkHandled)
                }
                return bundle
            }
        }
    }
}
