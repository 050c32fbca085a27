/*
 * Multiplexes several flow-collector behaviours in one class, with emit choosing a branch by kind
 * and casting first and second to that branch's collaborators. Most branches wrap a downstream
 * collector and forward values, sometimes transformed or gated. Kinds 5 and 6 stop collection by
 * throwing AbortFlowException carrying this instance, so the code catching it can tell which
 * collector aborted. Kind 4 stores a downstream failure into a shared ref before rethrowing it. A
 * cast mismatch only shows up as ClassCastException when a value arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import app.tasks.l_2
import androidx.compose.material.ripple.RippleNode
import app.content.UpdateStatus
import com.google.android.gms.internal.measurement.j3_2
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowLambda : FlowCollector<Any?> {

    /**
     * Always sets kind 5, with the downstream collector in first and the predicate in second.
     */
    constructor(
        flowCollector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) {
        kind = 5
        second = predicate
        first = flowCollector
    }

    /**
     * Any kind other than 0 to 6 runs the final branch of emit.
     */
    val kind: Int;
    val first: Any?;
    val second: Any?;

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flowCollector = first as FlowCollector<Any?>
                val list = value as List<*>
                // Failures other than cancellation still propagate, but only after the finally
                // block has emitted the transformed list downstream.
                try {
                    (second as l_2).c.c()
                } catch (e: CancellationException) {
                    // Cancellation is swallowed; the item below is still emitted.
                } finally {
                    flowCollector.emit(gk.n_2.n0(list))
                }
            }

            1 -> {
                val interaction = value as b0.j_2;
                val rippleNode = first as RippleNode;
                // Interactions of type b0.o_2 go to B0 when rippleNode.v is set, and otherwise are
                // passed to rippleNode.w.
                if (interaction is b0.o_2) {
                    if (rippleNode.v) {
                        rippleNode.B0(interaction)
                    } else {
                        rippleNode.w.a(interaction)
                    }
                } else {
                    val scope = second as il.z_2;
                    var stateLayer = rippleNode.s
                    // The state layer is created on first need and cached in rippleNode.s, so
                    // later interactions reuse it.
                    if (stateLayer == null) {
                        val bounded = rippleNode.p
                        val provider = rippleNode.r
                        stateLayer = b1.g_2(provider, bounded)
                        u2.g_2.h(rippleNode)
                        rippleNode.s = stateLayer;
                    }
                    stateLayer.j(interaction, scope);
                }
            }

            2 -> {
                val flowCollector: FlowCollector<Any?> = first as FlowCollector<Any?>;
                val preferences = value as VersionPreferences
                val version: DataStoreVersion? =
                    gk.n_2.g0(preferences.versions) as DataStoreVersion?
                val status: UpdateStatus;
                // A missing version counts as code 0, which falls to the changelog check. Example:
                // code 3010600, forceUpdate false and a last prompt 200000000 ms ago give
                // HAS_UPDATE; a prompt 1000 ms ago gives NO_UPDATE_AVAILABLE.
                if ((version?.versionCode ?: 0L) > 3010500L) {
                    if (preferences.forceUpdate) {
                        status = UpdateStatus.HAS_FORCE_UPDATE
                    } else {
                        status = if (System.currentTimeMillis() - preferences.lastUpdatePromptTime > 172800000L) {
                            UpdateStatus.HAS_UPDATE
                        } else {
                            UpdateStatus.NO_UPDATE_AVAILABLE
                        };
                    };
                } else {
                    status = if (j3_2.z(preferences)) {
                        UpdateStatus.HAS_CHANGELOG
                    } else {
                        UpdateStatus.NO_UPDATE_AVAILABLE
                    };
                }
                flowCollector.emit(status)
            }

            3 -> {
                val event = value as k9.c_2
                (first as k9.f_2).e(second as o9.r_2, event)
            }

            4 -> {
                // The thrown error is stored in the shared ref before rethrowing, so the ref's
                // holder can see which exception came from downstream.
                try {
                    val flowCollector: FlowCollector<Any?> = first as FlowCollector<Any?>;
                    flowCollector.emit(value)
                } catch (th: Throwable) {
                    (second as Ref.ObjectRef<Throwable?>).element = th;
                    throw th
                }
            }

            5 -> {
                val predicate = second as suspend (Any?) -> Boolean
                // Values are forwarded while the predicate holds; the first false aborts the flow,
                // so later values are never checked.
                if (predicate(value)) {
                    (first as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this);
                }
            }

            6 -> {
                val predicate = first as suspend (Any?) -> Boolean
                // Non-matching values are dropped; the first match is stored and collection stops,
                // so the ref keeps only the earliest match.
                if (predicate(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            else -> {
                val flowCollector: FlowCollector<Any?> = first as FlowCollector<Any?>;
                val action = second as suspend (Any?) -> Any?
                action(value)
                flowCollector.emit(value)
            }
        }
    }
}
