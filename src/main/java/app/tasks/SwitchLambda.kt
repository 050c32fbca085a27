/*
 * Runs one of seventeen unrelated actions chosen by kind when invoked, with first and second
 * carrying that action's receiver and argument. Each branch casts both to the types it expects and
 * returns what it produces: Unit for side effects, the call result for kinds 7 and 8, a descriptor
 * for kind 14 and a name-to-index map for the final branch. Kind 10 creates a kind 11 instance
 * itself and schedules it, so the settings callback sees the settings that kind 10 has just
 * stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import app.tasks.l_2
import android.os.CountDownTimer
import app.banner.OtherBanner
import app.content.ContentItem
import app.navigation3.TopLevelDestination
import f1.a1_2
import f1.h0_2
import f1.y_2
import h0.i1_2
import h0.q0_2
import i0.b0_2
import im.a0_2
import im.w_2
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException
import u2.j0_2
import x7.k0_2
import xl.v_2
import xl.x0_2
import f1.*

class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val navController: k0_2 = first as l_2
            val lastEntry = second as a1_2<*>
            val navigatorState = navController.b()
            // A null entry fails the !! with NullPointerException before the navigator state is
            // touched.
            val entry = lastEntry.value as x7.i_2?
            navigatorState.e(entry!!, false)
            Unit
        }

        1 -> {
            (first as (OtherBanner) -> Unit).invoke(second as OtherBanner)
            Unit
        }

        2 -> {
            (first as (ContentItem) -> Unit).invoke(second as ContentItem)
            Unit
        }

        3 -> {
            (first as (TopLevelDestination) -> Unit).invoke(second as TopLevelDestination)
            Unit
        }

        4 -> {
            val timer1 = first as CountDownTimer
            val timer2 = second as CountDownTimer
            timer1.cancel()
            timer2.cancel()
            Unit
        }

        5 -> {
            val set = first as s.k0_2
            val scope = second as y_2
            val elements = set.b
            val metadata = set.a
            // The final long of metadata is never scanned; with fewer than two longs lastGroup is
            // negative and nothing is visited.
            val lastGroup = metadata.size - 2
            // Walks the metadata groups and hands every occupied slot to the scope.
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Groups that fail this mask test are skipped without inspecting their slots.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // Gives 8 for every group before lastGroup and 7 for lastGroup: for group
                        // 2 and lastGroup 5, (2-5).inv() is 2, whose top bit is clear, so 8; for
                        // group 5, 0.inv() is -1, giving 1 and so 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Each slot owns one byte of the long, lowest first; a byte below 128
                            // counts as occupied, and its element sits at index group * 8 + slot.
                            if ((slots and 0xffL) < 128L) {
                                scope.A(elements[(group shl 3) + slot])
                            }
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so the scan ends after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            Unit
        }

        6 -> {
            val function0 = first as () -> Any?
            if ((second as a1_2<*>).value as Boolean) {
                function0.invoke()
            }
            Unit
        }

        7 -> {
            val text = first as q1.g_2
            val density = second as q1.c_2
            i1_2(text, emptyMap(), density)
        }

        8 -> {
            val mutableState = first as h0_2
            val lazyListState = second as b0_2
            val updatedItemProvider = mutableState.value as i0.p_2
            val decayAnimationSpec = (lazyListState.d.f as q0_2).value as zk.e_2
            val snapBehavior = a4.d_2(decayAnimationSpec, updatedItemProvider)
            i0.r_2(lazyListState, updatedItemProvider, snapBehavior)
        }

        9 -> {
            val connection = first as im.o_2
            val stream = second as w_2
            try {
                // A listener IOException is logged and the stream is closed with PROTOCOL_ERROR;
                // an IOException from that close is ignored, so no IOException escapes this
                // branch.
                connection.a.b(stream)
            } catch (e: IOException) {
                lm.e_2.a.j("Http2Connection.Listener failure for " + connection.c, 4, e)
                try {
                    stream.c(im.a_2.PROTOCOL_ERROR, e)
                } catch (e2: IOException) {
                }
            }
            Unit
        }

        10 -> {
            val readerRunnable = first as im.n_2
            val remoteSettings = second as a0_2
            val newSettings = Ref.ObjectRef<a0_2>()
            val connection = readerRunnable.b
            var delta = 0L
            var streamsToNotify: Array<w_2>? = null
            // Locks connection.w, then connection. The merge, the stream snapshot and the
            // scheduling of the kind 11 callback happen under both locks, while the settings write
            // holds only connection.w.
            synchronized(connection.w) {
                synchronized(connection) {
                    val previous = connection.r
                    val merged = a0_2()
                    merged.b(previous)
                    merged.b(remoteSettings)
                    newSettings.element = merged
                    // delta is how far a() moved. For example, 65535 before and 131070 after gives
                    // 65535. Streams are snapshotted only when delta is nonzero and some streams
                    // exist.
                    delta = merged.a().toLong() - previous.a()
                    if (delta != 0L && !connection.b.isEmpty()) {
                        streamsToNotify = connection.b.values.toTypedArray()
                    }
                    connection.r = newSettings.element
                    // The callback gets the ref, which holds the same merged object just stored in
                    // connection.r.
                    em.c_2.c(connection.j, connection.c + " onSettings", SwitchLambda(11, connection, newSettings))
                }
                try {
                    connection.w.c(newSettings.element)
                } catch (e: IOException) {
                    val errorCode = im.a_2.PROTOCOL_ERROR
                    connection.c(errorCode, errorCode, e)
                }
            }
            // Streams get their send window grown by the change in the initial window size.
            val streams = streamsToNotify
            if (streams != null) {
                // Streams are updated outside the connection locks, each under its own lock, and
                // waiters are woken only when delta is positive.
                for (stream in streams) {
                    synchronized(stream) {
                        stream.e += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }

        11 -> {
            val connection = first as im.o_2
            val settingsRef = second as Ref.ObjectRef<a0_2>
            // Passes the listener the connection and the merged settings that kind 10 stored in
            // the ref.
            connection.a.a(connection, settingsRef.element)
            Unit
        }

        12 -> {
            (first as kl.l_2).o(second)
            Unit
        }

        13 -> {
            val node = first as x.o_2
            val measureScope = second as j0_2
            node.w = node.r.a(measureScope.a.b.p0(), measureScope.layoutDirection, measureScope)
            Unit
        }

        14 -> {
            val serializer = first as xl.w_2
            val name = second as String
            val values = serializer.a
            // The descriptor is sized from serializer.a, and each entry's name is added in order
            // with false as the second argument.
            val descriptor: x0_2 = v_2(name, values.size)
            for (entry in values) {
                descriptor.k(entry.name, false)
            }
            descriptor
        }

        15 -> {
            (first as y7.m_2)
                .f(second as x7.i_2, false)
            Unit
        }

        else -> {
            val descriptor: SerialDescriptor = first as SerialDescriptor;
            val json: yl.c_2 = second as yl.c_2;
            val mapBuilder: MutableMap<String, Int> = LinkedHashMap();
            zl.j_2.n(descriptor, json);
            val count: Int = descriptor.f();

            for (index: Int in 0 until count) {
                val annotations: List<Annotation> = descriptor.h(index);
                val jsonNamesList: MutableCollection<yl.t_2> = ArrayList();
                for (annotation in annotations) {
                    if (annotation is yl.t_2) {
                        jsonNamesList.add(annotation);
                    }
                }
                // singleOrNull gives null both when no yl.t_2 annotation is present and when more
                // than one is, so such elements contribute no alternative names.
                val jsonNames: yl.t_2? =
                    jsonNamesList.singleOrNull();
                if (jsonNames != null) {
                    val alternativeNames = jsonNames.names
                    if (alternativeNames != null) {
                        for (alternativeName in alternativeNames) {
                            val elmNameType: String =
                                if (descriptor.e() == vl.j_2.j) "enum value" else "property";
                            // Each name maps to the index of the first element that claimed it. A
                            // second claim throws, and the message names both elements, calling
                            // them enum values or properties according to the descriptor's kind.
                            if (mapBuilder.containsKey(alternativeName)) {
                                throw JsonException("The suggested name '$alternativeName' for $elmNameType ${(descriptor.g(index))} is already one of the names for $elmNameType ${(descriptor.g(
                                    (gk.a0_2.Z(
                                        alternativeName,
                                        mapBuilder,
                                    ) as Number).toInt()
                                ))} in $descriptor");
                            }
                            mapBuilder.put(alternativeName, index);
                        }
                    }
                }
            }
            // When no alternative names were found, the result is emptyMap() rather than the empty
            // builder.
            val obj: Map<String, Int> = mapBuilder.ifEmpty { emptyMap() };
            obj;
        }
    }
}
