package app.adhan

import android.os.Handler
import android.view.Window
import binding.BindingListener
import binding.BindingSource
import blocks.InsertBlock
import checks.Checks
import consumers.BuilderConsumer
import dao.ChildDao
import dao.EntryDao
import dao.GroupDao
import dao.IdPairBlock
import dao.ListBlock
import dao.RequestBlock
import dao.RequestDao
import db.DatabaseRunner
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import jobs.InitialState
import jobs.JobStateHolder
import jobs.NextState
import kinds.EntryKind
import layout.WeightElement
import lists.ImmutableItems
import model.Entry
import model.Group
import model.GroupWithItems
import model.Request
import parsing.ParseOptions
import parsing.ParseResult
import parsing.Parser
import patterns.Pattern
import queries.IdBlock
import registry.ListenerRegistry
import slots.SlotKeys
import slots.SlotTable
import sources.RangeSource
import state.FloatValue
import state.IntValue
import state.LongValue
import tasks.Task
import tasks.TaskEntry
import tasks.TaskQueue
import presentation.UiModifier
import weights.WeightHolder
import windows.WindowRange

/**
 * The members cut out of Helpers (which keeps its plain ones and builds): they copy served
 * libraries' internals (sentry's hub and frame metrics, protobuf's reader, measurement's transport,
 * Compose layout's weight element, a job's state CAS, slot tables, parsers) or take DAOs and
 * blocks that stand nowhere.
 */
object HelpersParts {

    fun bindListener(receiver: BindingSource, arg: ListenerRegistry) {
        arg.add(BindingListener(receiver))
    }

    fun addFrameMetricsListener(window: Window, listener: io.sentry.android.core.internal.util.n_2?, handler: Handler) {
        // When the listener is null, nothing is registered.
        listener ?: return
        window.addOnFrameMetricsAvailableListener(listener, handler)
    }

    suspend fun fetchAndStore(
        container: RequestDao,
        request: Request,
        pageLimit: Int
    ) {
        // The request row is stored before its id-pair row, which refers to request.id.
        DatabaseRunner.perform(container.database, false, true, RequestBlock(3, container, request))
        DatabaseRunner.perform(container.database, false, true, IdPairBlock(request.id, pageLimit, 14))
    }

    fun withWeight(q: UiModifier): UiModifier {
        // The weight is the constant 1.0, so the exception branch can never be taken.
        if (1.0f > 0) {
            return q.then(WeightElement(1.0f, true))
        }
        else {
            Checks.throwIllegalArgument("invalid weight; must be greater than zero")
            return q.then(WeightElement(1.0f, true))
        }
    }

    fun captureTransaction(
        hub: io.sentry.g1_2, transaction: io.sentry.a5, hint: io.sentry.c1_2
    ): io.sentry.protocol.v_2 =
        hub.k(transaction, hint, null)

    fun captureUserMessage(
        hub: io.sentry.g1_2, message: String, level: io.sentry.i5_2?, hint: io.sentry.c1_2
    ): io.sentry.protocol.v_2 {
        val event = io.sentry.a5()
        val msg = io.sentry.protocol.o_2()
        msg.a = message
        event.q = msg
        event.u = level
        return hub.g(event, hint)
    }

    fun getFloatValue(clock: FloatValue): Float? = clock.read()

    fun getIntegerValue(clock: IntValue): Int? = clock.read()

    fun getLongValue(clock: LongValue): Long? = clock.read()

    fun setFloatValue(clock: FloatValue, value: Any?) {
        // Any Number is accepted; a non-Number throws ClassCastException. Converting to float can
        // lose precision.
        clock.write((value as Number).toFloat())
    }

    fun setIntValue(clock: IntValue, value: Any?) {
        clock.write((value as Number).toInt())
    }

    fun setLongValue(clock: LongValue, value: Any?) {
        clock.write((value as Number).toLong())
    }

    fun decodeBytes(decoder: Parser, input: ByteArray, length: Int): ParseResult {
        val res = ImmutableItems.builder()
        val w = BuilderConsumer(9, res)
        // The whole input from offset 0 up to length is parsed into the builder, which is frozen
        // afterwards.
        decoder.parse(input, 0, length, ParseOptions.DEFAULT, w)
        return ParseResult(res.build())
    }

    fun enqueueRunnable(handler: TaskQueue, runnable: Task) {
        handler.pending.add(TaskEntry(1, runnable))
        // The scheduled flag makes sure only one post is queued however many tasks arrive before
        // the handler runs.
        if (!handler.scheduled) {
            handler.scheduled = true
            handler.mainHandler.post(handler)
        }
    }

    fun setWeight(h: WeightHolder, weight: Float) {
        val target = h.target
        target.weight.write(weight)
        // The offset is reset whenever a new weight is written.
        target.offset.write(0.0f)
    }

    fun sendEvent(g: io.sentry.transport.g_2, message: com.google.android.gms.internal.measurement.j3_2) {
        g.o0(message, io.sentry.j0_2())
    }

    fun readValue(wireType: Int, p: com.google.protobuf.u_2): Any? = when (wireType) {
        1 -> p.C()
        2 -> p.D()
        else -> p.m()
    }

    fun createWindow(retries: RangeSource, window: Int, minRequired: Int): WindowRange =
        WindowRange(retries, window, minRequired)

    suspend fun collectChildren(
        dao: ChildDao,
        parentChildren: List<*>,
        ancestorChain: List<*>
    ) {
        // The ancestor chain is written before the parent's children.
        DatabaseRunner.perform(dao.database, false, true, ListBlock(dao, ancestorChain, 1))
        DatabaseRunner.perform(dao.database, false, true, ListBlock(dao, parentChildren, 0))
    }

    suspend fun resolveSlot(dao: GroupDao, accountId: Int, slot: Int): GroupWithItems? {
        val record = DatabaseRunner.perform(dao.database, true, false, IdBlock(accountId, 11)) as Group?
            ?: return null
        val entries = DatabaseRunner.perform(dao.database, true, false, IdPairBlock(slot, record.info.id, 5)) as List<*>
        return GroupWithItems(record, entries)
    }

    suspend fun insertRecord(q: EntryStore, x: Long, y: EntryKind, z: Long) {
        val dao = (q as com.google.android.gms.internal.measurement.j3_2).b as EntryDao
        val entry = Entry(
            x,
            y.name,
            z,
            null,
            false
        )
        DatabaseRunner.perform(dao.database, false, true, InsertBlock(23, dao, entry))
    }

    suspend fun collectGroups(q: GroupDao, depth: Int): List<GroupWithItems> {
        val rows = ArrayList<GroupWithItems>()
        val records = DatabaseRunner.perform(q.database, true, false, IdBlock(depth, 12)) as List<Group>
        // This is one item query per group, so the number of queries grows with the number of
        // groups.
        for (record in records) {
            val masters = DatabaseRunner.perform(q.database, true, false, IdPairBlock(depth, record.info.id, 5)) as List<*>
            rows.add(GroupWithItems(record, masters))
        }
        return rows
    }

    fun scheduleSlot(g: SlotTable, arg: Int, pattern: Pattern) {
        g.insert(arg, SlotKeys.DEFAULT, pattern)
    }

    fun compareAndSetLoop(
        target: AtomicReferenceFieldUpdater<JobStateHolder, Any?>,
        q: JobStateHolder,
        expect: InitialState,
        new: NextState
    ) {
        while (true) {
            // Retrying only while the field still holds expect guards against a CAS that fails
            // even though the value matched.
            if (target.compareAndSet(q, expect, new)) return
            // A failed CAS whose field no longer holds expect means another thread already moved
            // the state, so the loop stops without writing.
            if (target.get(q) !== expect) return
        }
    }
}
