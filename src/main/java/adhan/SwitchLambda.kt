/*
 * Acts as one function object that runs one of many callbacks chosen by an integer kind, casting
 * its two captured values and the call argument to whatever that branch expects. Branches cover
 * Compose UI callbacks (dialogs, lists, drawing, layout), coroutine launches in view-model scopes,
 * building a JSON logs payload, and writing request bodies to output streams. Kind 13 creates a
 * new instance of kind 14 to write the payload it builds, so those two kinds run in that order.
 * Most branches return Unit; kinds 2, 3 and 24 return a computed value.
 */
package adhan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.KSerializer

/**
 * kind selects the branch in invoke, and first and second hold the captured values whose types
 * depend on kind; a mismatched combination is not rejected here but fails with ClassCastException
 * when invoke runs.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * The argument order differs from the primary constructor: kind comes last, after first,
     * second and url.
     */
    constructor(first: Any?, second: Any?, url: String, kind: Int) : this(kind, first, second)

    /**
     * Fixes kind to 18, so instances made this way always run the push-token unregister branch
     * with store as first and subscription as second.
     */
    constructor(store: xe.w0_2, subscription: xe.r0_2, marker: Boolean) : this(18, store, subscription)

    /**
     * p is the single call argument; each branch casts it to its own expected type, so callers
     * must pair the right argument with the kind.
     */
    override fun invoke(p: Any?): Any? {
        val unit = kotlin.Unit
        when (kind) {
            0 -> {
                val model = first as EntryViewModel
                val dayItem = second as MutableState<entries.Entry?>
                // On true the pending entry must still be set, because the !! below throws on
                // null; on false nothing is launched.
                if (p as Boolean) {
                    val day = dayItem.value!!
                    il.c0_2.y(model.viewModelScope, null, null, th.k(model, day, null, 2), 3)
                }
                // The pending entry is cleared on both outcomes, so the confirm and dismiss paths
                // both reset the state.
                dayItem.value = null
                return unit
            }
            1 -> {
                val result = first as results.LoadResult
                val itemContent = second as (Any?) -> Any?
                val col = p as f0.j_2
                // The extra call runs only while the result is not yet loaded, before any data
                // items are emitted.
                if (!result.isLoaded) {
                    f0.c_2.d(col, 100, uh.a_2.b)
                }
                if (result is app.result.Success) {
                    val items = result.data as List<*>
                    val size = items.size
                    // The item count and the key provider both come from the same list, which
                    // keeps keys aligned with item positions.
                    val keyProvider = dj.a_2(21, items)
                    col.o(size, null, keyProvider, n1.e_2(802480018, gi.b_2(items, itemContent, 1), true))
                }
                return unit
            }
            2 -> {
                val data = first as v.v1_2
                val item = second as v.r1_2
                // The item is added to data.i before the result object is built from data and
                // item.
                data.i.add(item)
                return m0.q1_2(3, data, item)
            }
            3 -> {
                // Keeps the start of the first match and the end of the latest one; the match itself is removed.
                val last = first as kotlin.jvm.internal.Ref.IntRef
                val nextPage = second as kotlin.jvm.internal.Ref.IntRef
                val match = p as MatchResult
                // last is set only while it still holds -1, so the caller must start it at -1;
                // nextPage always moves to one past the latest match. Example: digits in
                // "ab12cd34" match 2..3 then 6..7, leaving last = 2 and nextPage = 8.
                if (last.element == -1) last.element = match.range.first
                nextPage.element = match.range.last + 1
                return ""
            }
            4 -> {
                val data = first as downloads.DownloadsState
                val itemContent = second as (Any?) -> Any?
                val col = p as f0.j_2
                val items = data.items
                val size = items.size
                // Key and item builders share the same items list as the count, so a change to
                // data.items changes all three together.
                col.o(size, d1.t_2(10, vh.u2_2(4), items), dj.a_2(23, items), n1.e_2(2039820996, bj.n_2(items, itemContent, data, 8), true))
                // Runs after the list items are declared, so this content comes after them.
                f0.c_2.c(col, wi.a_2.a)
                return unit
            }
            5 -> {
                val data = first as playback.PlayerState
                val callback = second as (Any?) -> Any?
                val newPosition = p as Float
                // Position changes are dropped while the player reports loading, so the callback
                // sees only changes made after loading ends.
                if (!data.isLoading) {
                    callback.invoke(newPosition)
                }
                return unit
            }
            6 -> {
                val item = first as app.content.CompassState
                val listState = second as State<*>
                val layerScope = p as b2.o0_2
                // The state value is negated and then shifted by the item's offset: state 30 with
                // offset 10 passes -20.
                layerScope.f(-(listState.value as Number).toFloat() + item.offset)
                layerScope.n(b2.q_2.h(0.5f, 1.5555556f))
                return unit
            }
            7 -> {
                val fadeColor = first as b2.j_2
                val blurAmount = second as b2.q_2
                val drawScope = p as u2.j0_2
                // Kinds 7 and 8 make the same drawing call after drawScope.a(); they differ only
                // in whether the colour is passed directly or read from fade.f.
                drawScope.a()
                android.support.v4.media.d_2.k(drawScope, fadeColor, blurAmount, 0.0f, null, 60)
                return unit
            }
            8 -> {
                val fade = first as b2.j0_2
                val blurAmount = second as b2.q_2
                val drawScope = p as u2.j0_2
                drawScope.a()
                android.support.v4.media.d_2.k(drawScope, fade.f, blurAmount, 0.0f, null, 60)
                return unit
            }
            9 -> {
                val function = first as b0.k
                val listener = second as b0.j_2
                function.b(listener)
                return unit
            }
            10 -> {
                val measurable = first as s2.l1_2
                val state = second as x.i1_2
                val placeable = p as s2.k1_2
                // The state value is negated, then scaled by state.B0() below: e() = 12 and B0() =
                // 1.5 give -18 before conversion, and the placeable is placed with that x and a y
                // of 0.
                val textOffset = -(state.x.e() as Number).toFloat()
                with(placeable) { measurable.placeWithLayer(wk.a_2.G(state.B0() * textOffset), 0) }
                return unit
            }
            11 -> {
                val action = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val dialog = p as p0.g_2
                // The action always runs first; closing depends on the optional predicate only
                // afterwards.
                action.invoke()
                // Without a predicate the dialog always closes.
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    dialog.close()
                }
                return unit
            }
            12 -> {
                val target = first as x7.u_2
                val backStack = (second as x7.y_2).b
                val options = p as x7.c0_2
                val builder = c1.m_2(0)
                builder.a = -1
                builder.b = -1
                // The builder fields are written twice, and the values copied into the navigation
                // options are the final ones, 0 and 0.
                builder.a = 0
                builder.b = 0
                val navBuilder = options.a
                navBuilder.g = builder.a
                navBuilder.h = builder.b
                // Options are filled in only when target is an x7.v_2 and the loop runs out of
                // nodes; if a node in the hierarchy equals the c of the current back-stack entry,
                // the loop breaks and nothing more is set.
                if (target is x7.v_2) {
                    val hierarchy = wf.m0_2.e(target).iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            // Reached only after every node was checked without a match; the value
                            // comes from the entry returned by backStack.i().
                            options.d = wf.p0_2.k(backStack.i()).b.a
                            options.f = false
                            val value = d0.m0_2()
                            value.b = true
                            options.f = value.a
                            options.g = value.b
                            return unit
                        }
                        val node = hierarchy.next() as x7.u_2
                        val current = backStack.h()
                        if (node == current?.c) break
                    }
                }
                return unit
            }
            13 -> {
                // Builds the OTLP logs payload and posts it to the logs endpoint.
                val backend = first as xe.f0_2
                val contextLazy = second as fk.o_2
                val logRecords = p as List<bf.a_2>
                val resourceAttrs = contextLazy.value as Map<String, Any?>
                val posthog = backend.a
                val posthogSdkName = posthog.z
                val posthogSdkVersion = posthog.A
                val resAttrs = LinkedHashMap<String, Any?>()
                // The lazily computed map is copied, not mutated, and the two SDK keys written
                // next replace any same-named keys it held.
                resAttrs.putAll(resourceAttrs)
                resAttrs["telemetry.sdk.name"] = posthogSdkName
                resAttrs["telemetry.sdk.version"] = posthogSdkVersion
                val logRecordsMap = ArrayList<Any?>(gk.o_2.T(logRecords, 10))
                for (logRecord in logRecords) {
                    val severityLevel = logRecord.b
                    val logRecordFlags = logRecord.j
                    val logAttrs = LinkedHashMap<String, Any?>()
                    // Each optional attribute is added only when non-null, and flags only when
                    // non-empty, so absent values leave no key.
                    if (logRecord.g != null) logAttrs["posthogDistinctId"] = logRecord.g
                    if (logRecord.h != null) logAttrs["sessionId"] = logRecord.h
                    if (logRecord.i != null) logAttrs["screen.name"] = logRecord.i
                    if (logRecord.k_2 != null) logAttrs["app.state"] = logRecord.k_2
                    if (logRecordFlags.isNotEmpty()) logAttrs["feature_flags"] = logRecordFlags
                    // The record's own attributes go in last, so they override the fixed keys
                    // above when names collide.
                    logAttrs.putAll(logRecord.c)
                    val logs = LinkedHashMap<String, Any?>()
                    logs["timeUnixNano"] = logRecord.l
                    logs["observedTimeUnixNano"] = logRecord.m
                    logs["severityNumber"] = severityLevel.a
                    logs["severityText"] = severityLevel.b
                    logs["body"] = gk.a0_2.c0(fk.j_2("stringValue", logRecord.a))
                    // The attributes key is omitted entirely when no attribute was collected.
                    if (logAttrs.isNotEmpty()) logs["attributes"] = wl.b_2.h(logAttrs)
                    if (logRecord.d != null) logs["traceId"] = logRecord.d
                    if (logRecord.e != null) logs["spanId"] = logRecord.e
                    // flags is converted to Int before being stored.
                    logRecord.f?.let { logs["flags"] = it.toInt() }
                    logRecordsMap.add(logs)
                }
                val resourceAttributes = wl.b_2.h(resAttrs)
                val resource = gk.a0_2.c0(fk.j_2("attributes", resourceAttributes))
                val scope = gk.a0_2.d0(fk.j_2("name", posthogSdkName), fk.j_2("version", posthogSdkVersion))
                // Nesting follows the OTLP JSON shape: resourceLogs holds one entry with resource
                // and scopeLogs, and scopeLogs holds one entry with scope and logRecords.
                val scopeLogs = ck.e_2.C(gk.a0_2.d0(fk.j_2("scope", scope), fk.j_2("logRecords", logRecordsMap)))
                val resourceLogs = ck.e_2.C(gk.a0_2.d0(fk.j_2("resource", resource), fk.j_2("scopeLogs", scopeLogs)))
                val payload = gk.a0_2.c0(fk.j_2("resourceLogs", resourceLogs))
                // The token is passed as a query parameter on the logs path appended to the base
                // URL from backend.f().
                val endpoint = backend.f() + "/i/v1/logs?token=" + posthog.u
                // The kind-14 instance receives the payload and writes it as the request body when
                // backend.g calls it with the connection's output stream.
                val connection = backend.g(endpoint, "POST", SwitchLambda(backend, payload, endpoint, 14))
                backend.d(connection)
                return unit
            }
            14 -> {
                val backend = first as xe.f0_2
                val payload = second as Map<*, *>
                val outputstream = p as java.io.OutputStream
                val writer = backend.a.d()
                val outputStream = outputstream
                val charset = Charsets.UTF_8
                val outputStreamWriter = java.io.OutputStreamWriter(outputStream, charset)
                // The 8192-char buffer holds output until flush; the writer is flushed but not
                // closed, so the flush is what pushes the serialised body into the stream.
                val bufferedWriter = java.io.BufferedWriter(outputStreamWriter, 8192)
                writer.a.h(payload, xe.c0_2().b, bufferedWriter)
                bufferedWriter.flush()
                return unit
            }
            15 -> {
                val batch = first as com.posthog.internal.PostHogBatchEvent
                val backend = second as xe.f0_2
                val outputstream = p as java.io.OutputStream
                // The sent-at time is stamped just before serialising, so it reflects when the
                // body is written, not when the batch was created.
                batch.setSentAt(backend.a.K.c())
                val writer = backend.a.d()
                val outputStream = outputstream
                val charset = Charsets.UTF_8
                val outputStreamWriter = java.io.OutputStreamWriter(outputStream, charset)
                val bufferedWriter = java.io.BufferedWriter(outputStreamWriter, 8192)
                writer.a.h(batch, xe.x_2().b, bufferedWriter)
                bufferedWriter.flush()
                return unit
            }
            16 -> {
                val backend = first as xe.f0_2
                val events = second as List<*>
                val outputstream = p as java.io.OutputStream
                val writer = backend.a.d()
                val outputStream = outputstream
                val charset = Charsets.UTF_8
                val outputStreamWriter = java.io.OutputStreamWriter(outputStream, charset)
                val bufferedWriter = java.io.BufferedWriter(outputStreamWriter, 8192)
                // Kinds 14 to 17 share the same write sequence and differ only in the object and
                // serializer passed to writer.a.h.
                writer.a.h(events, xe.e0_2().b, bufferedWriter)
                bufferedWriter.flush()
                return unit
            }
            17 -> {
                val backend = first as xe.f0_2
                val request = second as com.posthog.internal.PostHogFlagsRequest
                val outputstream = p as java.io.OutputStream
                val writer = backend.a.d()
                val outputStream = outputstream
                val charset = Charsets.UTF_8
                val outputStreamWriter = java.io.OutputStreamWriter(outputStream, charset)
                val bufferedWriter = java.io.BufferedWriter(outputStreamWriter, 8192)
                writer.a.h(request, xe.z_2().b, bufferedWriter)
                bufferedWriter.flush()
                return unit
            }
            18 -> {
                // Unregisters the push token; rate limits and server errors are left for a later retry.
                val subscriptionStore = first as xe.w0_2
                val posthog = subscriptionStore.a
                val prev = second as xe.r0_2
                val apiKey = p as String
                // Nothing happens unless the store's current subscription still equals prev, so a
                // subscription replaced since this was scheduled is ignored.
                if (subscriptionStore.c() == prev) {
                    val active = subscriptionStore.d()
                    if (active != null &&
                        prev.c() == (subscriptionStore.d.b as qe.h_2).r() &&
                        prev.a() == active.b()
                    ) {
                        subscriptionStore.b(prev)
                    } else {
                        try {
                            val bodyJson = subscriptionStore.b
                            val distinctId = prev.c()
                            val token = prev.b()
                            val unregisterMap = prev.d
                            val appId = prev.a()
                            bodyJson.i("DELETE", distinctId, token, unregisterMap, appId, apiKey)
                            // subscriptionStore.b(prev) runs only after the DELETE returns without
                            // throwing.
                            subscriptionStore.b(prev)
                            posthog.w.l("Push notification token unregistered successfully.")
                        } catch (e: Throwable) {
                            val code = (e as? com.posthog.internal.PostHogApiError)?.a
                            if (e is com.posthog.internal.PostHogApiError) {
                                val status = e.a
                                // A status of 429 or 500 to 599 skips this block and reaches the
                                // retry message below without calling subscriptionStore.b, so the
                                // intent is kept. Example: 503 is kept, 404 is dropped here, 401
                                // is kept by the next branch.
                                if (status != 429 && (500 > status || status >= 600)) {
                                    if (code != 401) {
                                        subscriptionStore.b(prev)
                                        posthog.w.l("Push unregister failed (status ${code ?: "none"}): $e. Dropping (best-effort).")
                                        return unit
                                    }
                                    posthog.w.l("Push unregister failed (401): $e. Keeping intent for next launch.")
                                    return unit
                                }
                            }
                            // Also reached for any throwable that is not an API error, so those
                            // failures keep the intent too.
                            posthog.w.l("Push unregister failed: $e. Will retry on flush/next launch.")
                        }
                    }
                }
                return unit
            }
            19 -> {
                val function = first as (Any?) -> Any?
                val dayItem = second as f1.g1_2
                val item = p as entries.ListItem
                function.invoke(item)
                // The counter goes up by one only after the function has run with the item.
                dayItem.k(dayItem.j() + 1)
                return unit
            }
            20 -> {
                val data = first as app.location.LocationSettingViewModel
                val loading = second as MutableState<Boolean>
                val fromScratch = p as Boolean
                // The loading flag is cleared before the coroutine is launched, not when it
                // completes.
                loading.value = false
                il.c0_2.y(data.viewModelScope, null, null, di.o_2(6, data, null, fromScratch), 3)
                return unit
            }
            21 -> {
                val state = first as ma.a_2
                val item = second as (Any?) -> Any?
                val success = p as Boolean
                // The check on state.b() picks the event; the boolean argument is carried only by
                // the granted event.
                if (ck.e_2.z(state.b())) {
                    item.invoke(location.PermissionGranted(success))
                } else {
                    item.invoke(location.PermissionDenied)
                }
                return unit
            }
            22 -> {
                val save = first as (Any?, Any?) -> Any?
                val dayItem = second as MutableState<*>
                val item = p as app.content.NamedItem
                // The key is read from the current state at call time, so the save uses whatever
                // location is selected when the item is chosen.
                val dayCode = (dayItem.value as location.LocationSettingState).key
                val itemId = item.id
                save.invoke(dayCode, itemId)
                return unit
            }
            23 -> {
                val keySerializer = first as KSerializer<*>
                val valueSerializer = second as KSerializer<*>
                val newChild = p as vl.a_2
                // Elements are added in this order, so "key" gets element index 0 and "value"
                // index 1 in the built descriptor.
                vl.a_2.a(newChild, "key", keySerializer.descriptor)
                vl.a_2.a(newChild, "value", valueSerializer.descriptor)
                return unit
            }
            24 -> {
                val listState = first as v.j_2
                val state = second as (Any?) -> Any?
                return y0.a6_2(p, listState, state)
            }
            25 -> {
                val value = first as lb.s_2
                val listItem = second as z.e_2
                (value.a as h1.e_2).k(listItem)
                return unit
            }
            26 -> {
                val state = first as z.e0_2
                val zoomableState = second as z.j0_2
                val offset = (p as z.m_2).a
                // The sign flips when zoomableState.E is set, before one component is taken from
                // the packed result.
                val delta = a2.b_2.h(if (zoomableState.E) -1.0f else 1.0f, offset)
                val h0 = z.h0_2.a
                // Picks the packed y (low bits) or x (high bits) component for the orientation.
                val state2 = if (zoomableState.A == z.z0_2.Vertical) delta and 4294967295L else delta shr 32
                // The selected 32 bits are reinterpreted as a float bit pattern, not converted
                // numerically.
                state.a(java.lang.Float.intBitsToFloat(state2.toInt()))
                return unit
            }
            27 -> {
                val info = first as z.z1_2
                val zoomableState = second as z.b2_2
                val offset = (p as z.m_2).a
                // The orientation selects which of the two calls produces the offset passed to
                // info.a with 1.
                val offset2 = if (zoomableState.d == z.z0_2.Horizontal) a2.b_2.a(offset, 0.0f, 1) else a2.b_2.a(offset, 0.0f, 2)
                info.a(1, offset2)
                return unit
            }
            28 -> {
                val state = first as z.p2_2
                val offset = second as (Any?) -> Any?
                val velocity = state.e
                // The velocity is zeroed before the callback runs, so it is consumed once and any
                // later read of state.e sees 0.
                state.e = 0.0f
                offset.invoke(velocity)
                return unit
            }
            else -> {
                // Kind 29 and any kind not listed above arrive here, so an unlisted kind casts
                // first and second to these types.
                val viewModel = first as ui.adhan.AdhanAlarmViewModel
                val context = second as android.content.Context
                val uri = p as android.net.Uri?
                if (uri == null) return unit
                il.c0_2.y(viewModel.viewModelScope, null, null, s0.h_2(viewModel, context, uri, null, 28), 3)
                return unit
            }
        }
    }
}
