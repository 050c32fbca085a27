/*
 * Routes a five-argument call by kind. Kind 0 starts a process-text activity on a slice of the
 * given text, and every other kind builds an EndpointQueue. That queue gets an uploader configured
 * by the endpoint's ordinal, and snapshot endpoints are wrapped in a ReplayController. Arguments
 * arrive untyped and are cast by position, so a wrong argument order fails with
 * ClassCastException.
 */
package app.replay.pipeline

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.analytics.posthog.PosthogAnalytics
import app.data.query.PointerSink
import app.navigation3.NavGraphAction
import config.ReplayContext
import core.Unit
import io.sentry.android.replay.screenshot.g_2
import java.util.concurrent.ExecutorService
import lambdas.ProviderLambda
import replay.ConfigCallback
import replay.ConfigFunction
import replay.DrawerActions
import replay.Endpoint
import replay.EndpointQueue
import replay.ShareAction
import replay.SnapshotTransform
import replay.ToggleAction
import replay.WizardStep
import telemetry.ReplayController

class ReplayAndTextRouter(val kind: Int) : ProviderLambda {
    /**
     * Only kind 0 has its own branch; every other value falls through to the replay branch.
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?): Any? = when (kind) {
        0 -> {
            val context = a1 as Context
            val resolveInfo = a2 as ResolveInfo
            val isReadOnly = a3 as Boolean
            val charSequence = a4 as CharSequence
            val selection = a5 as PointerSink
            // setClassName aims the intent at the one resolved activity, and the read-only extra
            // tells that activity whether it may return edited text. The slice bounds come from
            // the selection's type, so bounds outside the text or reversed make subSequence throw
            // before any activity starts.
            context.startActivity(
                Intent()
                    .setAction(Intent.ACTION_PROCESS_TEXT)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, isReadOnly)
                    .setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                    .putExtra(
                        Intent.EXTRA_PROCESS_TEXT,
                        charSequence.subSequence(PointerSink.start(selection.type), PointerSink.end(selection.type)).toString(),
                    ),
            )
            // The text branch has no result of its own, so it returns Unit to fill the Any? return
            // type.
            Unit.INSTANCE
        }
        else -> {
            val client = a1 as ReplayContext
            val storage = a2 as WizardStep
            val outputMode = a3 as Endpoint
            val clock = a4 as String
            val worker = a5 as ExecutorService
            // The queue takes the client, the uploader chosen below and the worker executor.
            val screenshotSource = EndpointQueue(
                client,
                // Ordinal 1 uploads to "snapshots", ordinal 0 to "events".
                when (outputMode.ordinal) {
                    1 -> g_2(
                        "snapshots",
                        clock,
                        DrawerActions(15),
                        NavGraphAction(27),
                        NavGraphAction(28),
                        NavGraphAction(29),
                        ConfigFunction(client, 0),
                        ConfigCallback(client, 0),
                        DrawerActions(0),
                        ShareAction(storage, 0),
                        SnapshotTransform.INSTANCE,
                        DrawerActions(1),
                        DrawerActions(2),
                    )
                    // This branch fills the same positions as the snapshot branch, but with
                    // event-specific actions and with index 1 for the client- and storage-bound
                    // callbacks.
                    0 -> g_2(
                        "events",
                        clock,
                        DrawerActions(3),
                        DrawerActions(5),
                        DrawerActions(6),
                        DrawerActions(7),
                        ConfigFunction(client, 1),
                        ConfigCallback(client, 1),
                        DrawerActions(8),
                        ShareAction(storage, 1),
                        ToggleAction.INSTANCE,
                        DrawerActions(9),
                        DrawerActions(10),
                    )
                    else -> throw NoWhenBranchMatchedException()
                },
                worker,
            )
            // Snapshots are wrapped in a controller, which the analytics config also keeps.
            if (outputMode == Endpoint.SNAPSHOT) {
                // Any client still gets a controller, but only a PosthogAnalytics client has it
                // stored on replayController. In this case the controller, not the queue, is the
                // returned value.
                ReplayController(
                    client,
                    screenshotSource,
                    clock,
                    worker,
                ).also { (client as? PosthogAnalytics)?.replayController = it }
            } else {
                // Non-snapshot endpoints return the bare queue, and no controller is created for
                // them.
                screenshotSource
            }
        }
    }
}
