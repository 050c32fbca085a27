/*
 * Static helpers for several callers: drawing group.h members onto a context with a per-member
 * brush or one shared shader, turning semantics nodes into state text, visibility and traversal
 * links, arithmetic on packed Long ranges, feature flag and session replay calls through qe.h_2.Y,
 * and a context-menu provider for composition. The object holds no state, and each call reads what
 * it needs from its arguments or from qe.h_2.Y. isMeaningfulNode combines getStateDescription,
 * getAnnotatedText and isSelectableNode, and describeState, getEditableText and isToggleableNode
 * forward to them unchanged. drawGroupWithShader falls back to drawGroupItems, and
 * provideBasicTextContextMenu gets its provider from rememberContextMenuProvider.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.text.MeasuredText
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.KeyEvent
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.k3_2
import com.posthog.internal.replay.PostHogSessionReplayHandler
import ir.obronix.android.R
import app.fonts.ColorScheme as ThemeColors
import app.fonts.ThemeLocals
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import f1.*
import q8.*

@Suppress("TooManyFunctions", "LargeClass", "LongParameterList", "LargeClass")
object StringUtilsLibraryParts {
    // Calls g on each member's a with context and either the brush as given or, for a b2.p0_2
    // brush over several members, one shader sized to all of them, following each member with
    // context.q(0f, b()). context.j() runs first and context.s() runs last on every path that
    // returns normally.
    @JvmStatic
    fun drawGroupWithShader(
        group: f3.o_2,
        context: b2.s_2,
        brush: b2.q_2,
        alpha: Float,
        shadow: b2.q0_2?,
        decoration: q3.l_2?,
        style: d2.d_2?,
    ) {
        context.j()
        val members = group.h
        // Zero or one member skips the combined shader, and the brush is applied to each member as
        // given.
        if (members.size <= 1) {
            drawGroupItems(group, context, brush, alpha, shadow, decoration, style)
        } else {
            // With several members, any brush other than b2.u0_2 or b2.p0_2 throws
            // NoWhenBranchMatchedException.
            when (brush) {
                is b2.u0_2 ->
                    drawGroupItems(group, context, brush, alpha, shadow, decoration, style)

                is b2.p0_2 -> {
                    // The shader spans all paragraphs stacked vertically and is shifted per paragraph
                    var maxWidth = 0f
                    var totalHeight = 0f
                    for (idx in members.indices) {
                        val drawable = members[idx]
                        totalHeight += drawable.a.b()
                        maxWidth = max(maxWidth, drawable.a.d())
                    }
                    // The size reaches brush.E as one Long, with maxWidth's float bits in the high
                    // half and totalHeight's in the low half. Members with d() 100 and 80 and b()
                    // 20 and 30 give 100 by 50.
                    val shader: Shader =
                        brush.E(
                            (maxWidth.toRawBits().toLong() shl 32) or
                                (totalHeight.toRawBits().toLong() and 0xffffffffL),
                        )
                    // The matrix starts as the shader's current local matrix. setTranslate below
                    // replaces its contents rather than adding to them.
                    val matrix = Matrix()
                    shader.getLocalMatrix(matrix)

                    for (idx in members.indices) {
                        val d = members[idx].a
                        // Every member gets a new b2.r_2 around the same shader object, so the
                        // setLocalMatrix call made after one member is what the next member draws
                        // with.
                        d.g(context, b2.r_2(shader), alpha, shadow, decoration, style)
                        // After each member is drawn, the context moves down by its b(). The
                        // shader's local matrix is then set to a translation of minus that same
                        // b().
                        context.q(0f, d.b())

                        matrix.setTranslate(0f, -d.b())
                        shader.setLocalMatrix(matrix)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        context.s()
    }

    // Calls g on each member's a with the caller's brush unchanged, then context.q(0f, b()) for
    // that same member, in list order. It makes no j() or s() call itself, so inside
    // drawGroupWithShader that method's pair brackets the whole loop. An empty list makes no
    // calls.
    @JvmStatic
    fun drawGroupItems(
        group: f3.o_2,
        context: b2.s_2,
        brush: b2.q_2,
        alpha: Float,
        shadow: b2.q0_2?,
        decoration: q3.l_2?,
        style: d2.d_2?,
    ) {
        val members = group.h
        for (idx in members.indices) {
            val d = members[idx]
            d.a.g(context, brush, alpha, shadow, decoration, style)
            context.q(0f, d.a.b())
        }
    }

    // Returns what qc.b_2.s gives for the name "enqueueUniquePeriodic_" plus uniqueWorkName,
    // workManager.i.m, the a field of workManager.k and a g9.u_2 built from all three arguments. A
    // name of "sync" yields "enqueueUniquePeriodic_sync". workManager.k must be a q9.b_2, or the
    // cast throws ClassCastException.
    @JvmStatic
    fun enqueueUniquePeriodicWork(
        workManager: g9.q_2,
        uniqueWorkName: String,
        workRequest: f9.e0_2,
    ): f9.w_2 {
        val tracer = workManager.i.m
        val executor = (workManager.k as q9.b_2).a
        return qc.b_2.s(
            tracer,
            "enqueueUniquePeriodic_$uniqueWorkName",
            executor,
            g9.u_2(workManager, uniqueWorkName, workRequest),
        )
    }

    // Copies the b collection of a v1.f_2 into a new String array. Any other v1.n_2 throws
    // ClassCastException at the cast, and wrapString builds values of the accepted shape.
    @JvmStatic
    fun toAutofillTypeArray(types: v1.n_2): Array<String> =
        (types as v1.f_2)
            .b
            .toTypedArray()

    // The SDK level is checked on every call: v4.o_2.a() is used on API 34 (UPSIDE_DOWN_CAKE) or
    // later, and kotlin.jvm.internal.l_2.u() below it.
    @JvmStatic
    fun getSupportedAutofillTypes(): Set<*> =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            v4.o_2.a()
        } else {
            kotlin.jvm.internal.l_2.u()
        }

    // Looks up "home_dashboard" through wg.p1_2.n with qe.h_2.Y.v(), passes c or b of the result
    // to J, and returns the lookup result itself. A null v() skips the lookup, but J is still
    // called with null and null is returned.
    @JvmStatic
    fun getHomeDashboardFlag(): qe.a_2? {
        val postHog = qe.h_2.Y
        var flag: qe.a_2? = null
        // When postHog.h() is false, nothing is reported and null is returned.
        if (postHog.h()) {
            val core = postHog.v()
            flag = if (core != null) wg.p1_2.n(core, "home_dashboard") else null
            var value: Any? = null
            if (flag != null) {
                // The reported value prefers flag.c and falls back to flag.b. When there is no
                // flag, J still records null.
                value = flag.c ?: flag.b
            }
            postHog.J("home_dashboard", value)
        }
        return flag
    }

    @JvmStatic
    fun isSelectableNode(node: SemanticsNode): Boolean {
        val toggleableState = node.d.a.g(c3.s_2.J) as e3.a_2?
        val properties = node.d.a
        val role = properties.g(c3.s_2.y) as c3.i_2?
        val hasToggleableState = toggleableState != null
        // Role value 4 is a tab, whose selection is not announced as a state
        if (properties.g(c3.s_2.I) as Boolean? != null && (role == null || role.a != 4)) {
            return true
        }
        // A selected flag on a role 4 node does not count. Such a node is selectable only through
        // a toggleable state.
        return hasToggleableState
    }

    @JvmStatic
    fun getStateDescription(
        node: SemanticsNode,
        resources: Resources,
    ): String? {
        val properties = node.d.a
        // An explicit description is not replaced by the on, off, selected or percent text below,
        // since each of those checks it is still null. The c3.s_2.F step at the end is the
        // exception.
        var stateDescription = node.d.a.g(c3.s_2.b) as String?

        val toggleableState = properties.g(c3.s_2.J) as e3.a_2?
        val role = properties.g(c3.s_2.y) as c3.i_2?
        // Role value 2 is a switch
        if (toggleableState != null) {
            // On and off text is only added for role 2. The indeterminate text applies to any
            // role.
            when (toggleableState.ordinal) {
                0 ->
                    if (role != null && role.a == 2 && stateDescription == null) {
                        stateDescription = resources.getString(R.string.state_on)
                    }

                1 ->
                    if (role != null && role.a == 2 && stateDescription == null) {
                        stateDescription = resources.getString(R.string.state_off)
                    }

                2 ->
                    if (stateDescription == null) {
                        stateDescription = resources.getString(R.string.indeterminate)
                    }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        val selected = properties.g(c3.s_2.I) as Boolean?
        if (selected != null) {
            // Role 4 never gets selected or not-selected text.
            if ((role == null || role.a != 4) && stateDescription == null) {
                stateDescription =
                    if (selected) {
                        resources.getString(R.string.selected)
                    } else {
                        resources.getString(R.string.not_selected)
                    }
            }
        }
        val range = properties.g(c3.s_2.c) as c3.h_2?
        if (range != null) {
            // The c3.h_2.c instance is matched by identity and reads as in progress instead of a
            // percentage.
            if (range !== c3.h_2.c) {
                if (stateDescription == null) {
                    // Percentage of the current value within the range bounds
                    val bounds = range.b
                    // A zero-width range gives fraction 0 instead of dividing by zero. Values
                    // outside the bounds are coerced into 0..1 afterwards.
                    val span = (bounds.d() as Number).toFloat() - (bounds.b() as Number).toFloat()
                    // Bounds 0..10 with value 15 give fraction 1.5, which is coerced to 1 and
                    // prints 100. Value -3 gives -0.3, which is coerced to 0 and prints 0.
                    val fraction =
                        if (span == 0f) 0f else (range.a - (bounds.b() as Number).toFloat()) / span
                    val coercedFraction = fraction.coerceIn(0f, 1f)
                    // Only an exact 0 or 1 fraction prints 0 or 100. Anything between is rounded
                    // and passed to wf.p0_2.h with 1 and 99. Example: range 20..70 with value 45
                    // gives fraction 0.5 and prints 50.
                    val percent =
                        if (coercedFraction == 0f) {
                            0
                        } else if (coercedFraction == 1f) {
                            100
                        } else {
                            // Fractions near an end round onto it: 0.004 rounds to 0 and 0.996
                            // rounds to 100 before wf.p0_2.h is applied with 1 and 99.
                            wf.p0_2.h(Math.round(coercedFraction * 100), 1, 99)
                        }
                    stateDescription = resources.getString(R.string.template_percent, percent)
                }
            } else if (stateDescription == null) {
                stateDescription = resources.getString(R.string.in_progress)
            }
        }
        // For nodes with c3.s_2.F, this replaces every description computed above. The result is
        // null unless the unmerged configuration has no content description, no text, and missing
        // or empty editable text.
        if (properties.c(c3.s_2.F)) {
            var emptyDescription: String? = null
            // A second SemanticsNode is built from node's a, c and d with true as its second
            // argument. The three lookups below read k().a of that copy, not properties.
            val unmerged =
                SemanticsNode(
                    node.a,
                    true,
                    node.c,
                    node.d,
                )
                    .k()
                    .a
            val contentDescription = unmerged.g(c3.s_2.a) as Collection<*>?
            if (contentDescription == null || contentDescription.isEmpty()) {
                val text = unmerged.g(c3.s_2.B) as Collection<*>?
                if (text == null || text.isEmpty()) {
                    val editableText = unmerged.g(c3.s_2.F) as CharSequence?
                    if (editableText == null || editableText.length == 0) {
                        emptyDescription = resources.getString(R.string.state_empty)
                    }
                }
            }
            stateDescription = emptyDescription
        }
        return stateDescription
    }

    // Both lookups go through k3_2.F on node.d, and the B list is reduced through gk.n_2.g0. When
    // both are null, the result is null. getEditableText and isMeaningfulNode reach the text only
    // through here.
    @JvmStatic
    fun getAnnotatedText(node: SemanticsNode): f3.g_2? {
        val editableText = k3_2.F(node.d, c3.s_2.F) as f3.g_2?
        val texts = k3_2.F(node.d, c3.s_2.B) as List<*>?
        val firstText = if (texts != null) gk.n_2.g0(texts) as f3.g_2? else null
        // Editable text takes precedence over the first text entry
        if (editableText == null) {
            return firstText
        }
        return editableText
    }

    // Starts from delegate.o.o. A node whose F() is non-null but whose F().i is null also ends the
    // climb, and G.d.K0() is then read from that node.
    @JvmStatic
    fun findRootLayoutOwner(delegate: u2.r0_2): u2.r0_2 {
        var layoutNode = delegate.o.o
        // Climbs through F().i until it is null. K0() must be non-null at the top or this throws.
        while (layoutNode.F()?.i != null) {
            layoutNode = layoutNode.F()!!.i!!
        }
        return layoutNode.G.d.K0()!!
    }

    // Returns a new v1.f_2 around dd.c1_2.G(s), the shape that toAutofillTypeArray requires for
    // its cast.
    @JvmStatic
    fun wrapString(s: String): v1.f_2 = v1.f_2(dd.c1_2.G(s))

    @JvmStatic
    fun toAndroidColorSpace(c: c2.c_2): android.graphics.ColorSpace? =
        when {
            // Only these two color spaces map, and every other value gives null.
            c == c2.d_2.v ->
                android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_HLG)

            c == c2.d_2.w ->
                android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_PQ)

            else -> null
        }

    // Passes menuProviderLocal.a(provider) and content built by n1.f_2.d around ji.j_2 to
    // f1.z_2.a. The provider comes from rememberContextMenuProvider for r0.j_2.a, and an f1.j1_2
    // state is shared with ji.j_2. After either branch, a non-null scope from composer.r() gets a
    // bj.g_2 built over the arguments.
    @JvmStatic
    fun provideBasicTextContextMenu(
        modifier: u1.q_2,
        menuProviderLocal: f1.r1_2,
        content: n1.e_2,
        composer: f1.r_2,
        changed: Int,
    ) {
        val defaultMenu = r0.j_2.a
        composer.Z(-714464401)
        // Each parameter has its own bits in changed: 6 for modifier, 0x30 for menuProviderLocal,
        // 0x180 for r0.j_2.a and 0xc00 for content. An empty slot is filled from composer.f or
        // composer.h, with 4, 32, 256 or 2048 on true and 2, 16, 128 or 1024 on false. A slot the
        // caller already set is kept.
        var dirty =
            if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(menuProviderLocal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(defaultMenu)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        // 0x493 picks bit 0 plus the 2, 16, 128 and 1024 bits, and 1170 is those four bits without
        // bit 0. So the second argument to composer.O is false only when every slot has its lower
        // bit set and bit 0 is clear, and then the else branch calls composer.R() instead of the
        // body.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            if (f1.t_2.c()) {
                f1.t_2.e(
                    "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu (BasicTextContextMenuProvider.kt:80)",
                )
            }
            // A new f1.j1_2(null, f1.x0_2.c) is built and handed to composer.i0 only when
            // composer.L() returns the f1.m_2.a marker. Any other value is used as it is and must
            // be an f1.a1_2, or the cast below throws.
            var stateValue = composer.L()
            if (stateValue === f1.m_2.a) {
                val policy = f1.x0_2.c
                val newState = f1.j1_2(null, policy)
                composer.i0(newState)
                stateValue = newState
            }
            val menuState = stateValue as f1.a1_2<*>
            // Shifting dirty by 6 and masking with 0xe moves defaultMenu's slot down into the
            // first-parameter position for rememberContextMenuProvider.
            val provider = rememberContextMenuProvider(defaultMenu, composer, dirty shr 6 and 0xe)
            // The same provider object goes both into menuProviderLocal.a and into ji.j_2, so the
            // two use one instance.
            f1.z_2.a(
                menuProviderLocal.a(provider),
                n1.f_2.d(274270255, ji.j_2(modifier, menuState, content, provider), composer),
                composer,
                56,
            )
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // bj.g_2 receives changed as the caller passed it, not the widened dirty value.
            scope.d = bj.g_2(modifier, menuProviderLocal, content, changed)
        }
    }

    // Calls handler.start(true) only when all of these hold: qe.h_2.Y.h() is true, v() is non-null
    // with F set, a handler B exists and is not active, xe.n1_2.a() gives a session id, and the
    // sampling below admits that id. A missing handler or an unmet F condition is logged through
    // d?.w?.l, while a false h() returns without logging.
    @JvmStatic
    fun startSessionReplay() {
        val postHog = qe.h_2.Y
        if (postHog.h()) {
            val core = postHog.v()
            if (core != null && core.F) {
                val handler: PostHogSessionReplayHandler? = postHog.B
                if (handler != null) {
                    // A handler that is already active is left alone, so repeated calls do not
                    // restart recording.
                    if (!handler.isActive()) {
                        val sessionUuid: UUID? = xe.n1_2.a()
                        val sessionId = sessionUuid?.toString()
                        var sampled = false
                        // Without a session id, sampled stays false and nothing starts. If the
                        // second read of the core is null, the session is recorded without
                        // sampling.
                        if (sessionId != null) {
                            val currentCore = postHog.v()
                            if (currentCore != null) {
                                // I, when set, is invoked before the rate is read.
                                // currentCore.q(null) is preferred over the J field as the source
                                // of the rate.
                                currentCore.a.I?.invoke()
                                val rate = currentCore.q(null) ?: currentCore.J
                                // With no configured rate, every session is recorded.
                                if (rate == null) {
                                    sampled = true
                                } else {
                                    // The rate is multiplied by 100 before wf.p0_2.f is applied
                                    // with 0.0 and 100.0, so a rate of 0.25 gives 25.
                                    val percent = wf.p0_2.f(rate * 100, 0.0, 100.0)
                                    // Stable hash of the session id decides whether it falls inside the sample
                                    var hash = 0
                                    for (ch in sessionId) {
                                        // (hash shl 5) - hash is hash * 31, and the sum wraps on
                                        // Int overflow. The result equals sessionId.hashCode(), so
                                        // one session id always lands in the same bucket.
                                        hash = (hash shl 5) - hash + ch.code
                                    }
                                    // Clearing the sign bit keeps the bucket in 0..99 even for a
                                    // negative hash. With percent 25, buckets 0 through 24 are
                                    // recorded and the rest are logged and skipped.
                                    if (((0x7fffffff and hash) % 100).toDouble() < percent) {
                                        sampled = true
                                    }
                                    if (!sampled) {
                                        currentCore.a.w.l(
                                            "Sample rate (" + rate +
                                                ") has determined that this sessionId (" + sessionId +
                                                ") will not be sent to the server.",
                                        )
                                    }
                                }
                            } else {
                                sampled = true
                            }
                        }
                        if (sampled) {
                            handler.start(true)
                        }
                    }
                } else {
                    // If d or its w is null, the message is dropped.
                    postHog.d?.w?.l("Could not start recording. Session replay isn't installed.")
                }
            } else {
                postHog.d?.w?.l(
                    "Could not start recording. Session replay is disabled, or remote config and feature flags are still being executed.",
                )
            }
        }
    }

    // Reads the configuration from node.k(), whereas getStateDescription reads node.d.
    @JvmStatic
    fun isVisibleToUser(node: SemanticsNode): Boolean {
        val configuration: SemanticsConfiguration = node.k()
        // Any entry under c3.s_2.i hides the node, whatever its value.
        return !configuration.a.c(c3.s_2.i)
    }

    // A node with its own c3.s_2.F entry returns true unless its c3.s_2.k_2 entry is exactly true,
    // so a missing k_2 also gives true. When k_2 is true, or the node has no F entry, the
    // ancestors decide instead. That walk starts at node.c.F(), skips parents whose H() is null,
    // and uses the first qualifying one: k_2 true there gives false, and k_2 absent gives true.
    @JvmStatic
    fun isPopupBlocked(node: SemanticsNode): Boolean {
        if (node.d.a.c(c3.s_2.F) &&
            node.d.a
                .g(c3.s_2.k_2) != true
        ) {
            return true
        }
        // Otherwise the nearest ancestor whose configuration has c set and contains c3.s_2.F
        // decides. With no such ancestor the result is false.
        return generateSequence(node.c.F()) { it.F() }
            .map { it.H() }
            .firstOrNull { it != null && (it.c && it.a.c(c3.s_2.F)) }
            ?.let { it.a.g(c3.s_2.k_2) != true }
            ?: false
    }

    // Worked with f and e of each range. Ours 10,20 inside theirs 5,30 gives start and end both 5.
    // Ours 10,20 against theirs 15,25 cuts end to 15. Ours 10,20 against theirs 5,15 moves start
    // to 5 and end to 20 minus d(theirs). Ours 20,30 against theirs 10,20 only touches, so both
    // ends shift back by d(theirs). Ours 0,5 against theirs 10,20 comes back as 0,5. The final
    // pair goes to rb.a_2.a.
    @JvmStatic
    fun computeRangeIntersection(
        ourRange: Long,
        theirRange: Long,
    ): Long {
        var start = f3.m0_2.f(ourRange)
        var end = f3.m0_2.e(ourRange)
        val theirStart = f3.m0_2.f(theirRange)
        val ourEnd = f3.m0_2.e(ourRange)

        // Ranges that only touch, where one's end equals the other's start, are not treated as
        // overlapping.
        if ((theirStart < ourEnd) and (f3.m0_2.f(ourRange) < f3.m0_2.e(theirRange))) {
            // Ours lies entirely inside theirs, so it collapses to an empty range at their start.
            if ((f3.m0_2.f(theirRange) <= f3.m0_2.f(ourRange)) and (f3.m0_2.e(ourRange) <= f3.m0_2.e(theirRange))) {
                start = f3.m0_2.f(theirRange)
                end = start
            } else if ((f3.m0_2.f(ourRange) <= f3.m0_2.f(theirRange)) and
                (f3.m0_2.e(theirRange) <= f3.m0_2.e(ourRange))
            ) {
                // Theirs lies inside ours, so the start stays and the end is pulled in by
                // d(theirRange).
                end -= f3.m0_2.d(theirRange)
            } else {
                val removedStart = f3.m0_2.f(theirRange)
                // Partial overlap. If theirs covers our tail, the end is cut at their start.
                // Otherwise it covers our head: start moves to their start and the end shrinks by
                // d(theirRange).
                if (start >= f3.m0_2.e(theirRange) || removedStart > start) {
                    end = f3.m0_2.f(theirRange)
                } else {
                    start = f3.m0_2.f(theirRange)
                    end -= f3.m0_2.d(theirRange)
                }
            }
        } else if (end > f3.m0_2.f(theirRange)) {
            // No overlap and ours lies after theirs, so both ends shift back by d(theirRange). A
            // range lying before theirs is returned unchanged.
            start -= f3.m0_2.d(theirRange)
            end -= f3.m0_2.d(theirRange)
        }
        return rb.a_2.a(start, end)
    }

    // Starts at node.F(), so node itself is never tested, and null comes back when no ancestor
    // passes. The predicate's result must be a Boolean, or the cast throws ClassCastException.
    @JvmStatic
    fun findAncestor(
        node: LayoutNode,
        predicate: uk.c_2<*, *>,
    ): LayoutNode? = generateSequence(node.F()) { it.F() }.firstOrNull { predicate.invoke(it) as Boolean }

    // Any value of node.c.A other than r3.m_2.Rtl gives false.
    @JvmStatic
    fun isRtl(node: SemanticsNode) = node.c.A == r3.m_2.Rtl

    // hasContent is false only when all four checks come up empty: g0 of the c3.s_2.a list is
    // null, getAnnotatedText and getStateDescription return null, and isSelectableNode is false.
    // The checks run in that order and stop at the first that finds something. All of this runs
    // before node.d.c is looked at.
    @JvmStatic
    fun isMeaningfulNode(
        node: SemanticsNode,
        resources: Resources,
    ): Boolean {
        val contentDescription = node.d.a.g(c3.s_2.a) as List<*>?
        val hasContent =
            !(
                (if (contentDescription != null) gk.n_2.g0(contentDescription) as String? else null) == null &&
                    getAnnotatedText(node) == null &&
                    getStateDescription(node, resources) == null &&
                    !isSelectableNode(node)
            )
        // A node counts only when c3.q_2.e is false and either node.d.c is set, or node.n() holds
        // and it has a description, text, state or selectable state.
        return !c3.q_2.e(node) && (node.d.c || (node.n() && hasContent))
    }

    // Returns true as soon as one key of configuration is absent from node.k().a, and node.k() is
    // called again for every entry. An empty configuration gives false.
    @JvmStatic
    fun hasMissingProperty(
        node: SemanticsNode,
        configuration: SemanticsConfiguration,
    ): Boolean = configuration.any { entry -> !node.k().a.c(entry.key) }

    // Clears both maps through a(), orders the nodes with c3.z_2.b starting at the root stored
    // under key -1, and links neighbours by their g ids. Example: an order with ids 3, 7 and 9
    // calls before.f with (3, 7) and (7, 9) and after.f with (7, 3) and (9, 7).
    @JvmStatic
    fun buildTraversalOrder(
        nodes: s.x_2,
        before: s.v_2,
        after: s.v_2,
        resources: Resources,
    ) {
        before.a()
        after.a()
        // The root is the entry at key -1. A missing entry throws NullPointerException.
        val root: SemanticsNode = (nodes.b(-1) as c3.o_2?)?.a!!
        val nodeList =
            c3.z_2.b(
                root,
                b3.f_2(18, nodes),
                b3.f_2(19, resources),
                ck.e_2.C(root),
            )
        val lastIndex = ck.e_2.s(nodeList)
        // Each adjacent pair is linked in both maps. A list of zero or one node leaves both maps
        // empty after the clears above.
        for (i in 1..lastIndex) {
            val previousId = (nodeList[i - 1] as SemanticsNode).g
            val currentId = (nodeList[i] as SemanticsNode).g
            before.f(previousId, currentId)
            after.f(currentId, previousId)
        }
    }

    @JvmStatic
    fun reportToDropBox(
        context: Context,
        e: Throwable,
    ) {
        // Failures are logged under CrashUtils and never reach the caller.
        try {
            lb.b0_2.i(context)
        } catch (ex: Exception) {
            io.sentry.android.core.e0_2.d("CrashUtils", "Error adding exception to DropBox!", ex)
        }
    }

    // A future that is already done is read at once through io.sentry.config.a_2.z. Otherwise u()
    // is called on an il.l_2 built over g9.s_2.v(continuation), nl.b_2 is registered through
    // future.b on oc.t_2.INSTANCE, nl.a_2 is passed to w, and t() is returned. Only
    // ExecutionException is unwrapped, and one without a cause throws NullPointerException at the
    // !!.
    @JvmStatic
    fun awaitListenableFuture(
        future: u7.w_2,
        continuation: yh.d_2,
    ): Any? {
        try {
            if (future.isDone) {
                return io.sentry.config.a_2.z(future)
            }
        } catch (e: ExecutionException) {
            // A future that already failed rethrows its cause rather than the ExecutionException
            // wrapper.
            throw e.cause!!
        }
        val cancellable = il.l_2(1, g9.s_2.v(continuation))
        cancellable.u()
        future.b(nl.b_2(future, cancellable, 0), oc.t_2.INSTANCE)
        cancellable.w(nl.a_2(0, future))
        return cancellable.t()
    }

    // Builds a t0.c_2 around content when the condition below holds or composer.L() returns
    // f1.m_2.a, does the same for an m0.a_2 effect around the provider, and passes both to
    // f1.z_2.d. Traced on changed: 0 gives 6 after the xor, so composer.f(content) decides. 2
    // gives 4, which is not above 4, and (2 and 6) is 2, so nothing is rebuilt. 4 makes (4 and 6)
    // equal 4, so the provider is always rebuilt.
    @JvmStatic
    fun rememberContextMenuProvider(
        content: n1.e_2,
        composer: f1.r_2,
        changed: Int,
    ): t0.c_2 {
        if (f1.t_2.c()) {
            f1.t_2.e(
                "androidx.compose.foundation.text.contextmenu.provider.basicTextContextMenuProvider (BasicTextContextMenuProvider.kt:106)",
            )
        }
        // The provider is rebuilt when (changed and 6) is 4, or when the xor test passes and
        // composer.f(content) is true. The effect below is rebuilt whenever the provider instance
        // differs.
        val contentChanged = ((changed and 0xe) xor 6) > 4 && composer.f(content) || (changed and 6) == 4
        var providerValue = composer.L()
        val empty = f1.m_2.a
        if (contentChanged || providerValue === empty) {
            providerValue = t0.c_2(content)
            composer.i0(providerValue)
        }
        val provider = providerValue as t0.c_2
        val providerChanged = composer.f(provider)
        var effect = composer.L()
        if (providerChanged || effect === empty) {
            effect = m0.a_2(14, provider)
            composer.i0(effect)
        }
        f1.z_2.d(provider, effect as uk.c_2<*, *>, composer)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        return provider
    }

    /**
     * Each set bit in defaultsMask sends one argument as null: 2 distinctId, 4 properties, 8
     * userProperties, 16 groups. Mask 6 keeps only event, userProperties and groups.
     */
    @JvmStatic
    fun captureWithDefaults(
        p: qe.p_2,
        event: String,
        distinctId: String?,
        properties: Map<String, Any>?,
        userProperties: Map<String, Any>?,
        groups: Map<String, Any>?,
        defaultsMask: Int,
    ) = p.b(
        event,
        if (defaultsMask and 2 != 0) null else distinctId,
        if (defaultsMask and 4 != 0) null else properties,
        if (defaultsMask and 8 != 0) null else userProperties,
        if (defaultsMask and 16 != 0) null else groups,
    )

    // Gives exactly isSelectableNode's answer, so any change to that check changes this one too.
    @JvmStatic
    fun isToggleableNode(node: SemanticsNode): Boolean = isSelectableNode(node)

    // Same result as getStateDescription, including the c3.s_2.F override.
    @JvmStatic
    fun describeState(
        node: SemanticsNode,
        resources: Resources,
    ): String? = getStateDescription(node, resources)

    // Same result as getAnnotatedText: the c3.s_2.F entry when present, otherwise the g0 value of
    // c3.s_2.B.
    @JvmStatic
    fun getEditableText(node: SemanticsNode): f3.g_2? = getAnnotatedText(node)

}
