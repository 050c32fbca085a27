/*
 * Starts a local API server and stores two logs of the first adhan type: one a day ago, marked
 * played, and one from now. It then runs AdhansLogWorker twice through runDelegated. The server's
 * recorded requests show what each run sent. The user database must still hold one unsynced log
 * before tomorrow, today's. The server is stopped in finally, even when an assertion fails.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import app.content.AdhanLog
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixUserDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The adhan log report, run as the program runs it (DelegatingWorker on the graph), sends the logs of past days with the user's id and drops them; today's stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhansLogWorkerTest {
    @Test
    fun pastDaysLogsAreSentOnceWithTheUserId() {
        val server = startApiServer()
        try {
            val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
            val logs = graph.adhanLogRepository()
            val now = System.currentTimeMillis()
            // 86,400,000 ms is one day, so yesterday is exactly 24 hours before now.
            val yesterday = now - 86_400_000L
            runBlocking {
                logs.insertLogs(listOf(AdhanLog(yesterday, AdhanType.values()[0], yesterday, null, false), AdhanLog(now, AdhanType.values()[0], now, null, false)))
                // Marks yesterday's log as played one second after its time, which gives it the
                // happened_at value checked below.
                logs.updatePlayedTime(AdhanType.values()[0], yesterday + 1000, yesterday)
            }

            // Both runs must succeed, including the second, which has nothing left to send.
            repeat(2) { assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(AdhansLogWorker::class).state) }

            val uuid = runBlocking { graph.settingRepository().getOrCreateUuid() }
            // Each of the two requests must carry the same id that the settings repository gives.
            assertEquals(listOf(uuid, uuid), server.adhanLogs.map { it.jsonObject.getValue("user_id").jsonPrimitive.content })
            // The first report carries yesterday's log, played; the second finds nothing left to send.
            assertEquals(listOf(1, 0), server.adhanLogs.map { it.jsonObject.getValue("logs").jsonArray.size })
            // The one log sent must carry a happened_at that is present and non-empty.
            assertEquals(false, server.adhanLogs[0].jsonObject.getValue("logs").jsonArray[0].jsonObject["happened_at"]?.jsonPrimitive?.content.isNullOrEmpty())
            val alarms = (graph.userDatabase.get() as ObronixUserDatabase).getAlarmDao()
            // Counting unsynced logs before tomorrow must find only today's log, since the sent
            // one is no longer counted.
            assertEquals(1, runBlocking { alarms.getUnsyncedLogsBefore(now + 86_400_000L) }.size)
        } finally {
            stopApiServer(server)
        }
    }
}
