/*
 * Gathers small helpers that each carry out one step on objects passed in; the object holds no
 * state of its own. The database helpers hand block objects to DatabaseRunner.perform, passing the
 * flags true, false for reads and false, true for writes. Where two writes follow each other, they
 * are separate perform calls in a fixed order.
 */
package app.adhan

import binding.BindingListener
import binding.BindingSource
import blocks.InsertBlock
import checks.Checks
import dao.ChildDao
import dao.EntryDao
import dao.GroupDao
import dao.IdPairBlock
import dao.ListBlock
import dao.RequestBlock
import dao.RequestDao
import db.DatabaseRunner
import kinds.EntryKind
import layout.WeightElement
import model.Entry
import model.Group
import model.GroupWithItems
import model.Request
import patterns.Pattern
import queries.IdBlock
import registry.ListenerRegistry
import slots.SlotKeys
import slots.SlotTable
import sources.RangeSource
import tasks.Task
import tasks.TaskEntry
import tasks.TaskQueue
import presentation.UiModifier
import weights.WeightHolder
import windows.WindowRange

/**
 * The members cut out of Helpers (which keeps its plain ones and builds): they copy served
 * libraries' internals (protobuf's reader, Compose layout's weight element, slot tables) or take
 * DAOs and blocks that stand nowhere.
 */
object HelpersParts {

    /**
     * The new listener wraps receiver and is added to arg; nothing here ever removes it.
     */
    fun bindListener(receiver: BindingSource, arg: ListenerRegistry) {
        arg.add(BindingListener(receiver))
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

    /**
     * This method sets scheduled but never clears it, so later calls only add to pending and do
     * not post again until the flag is false.
     */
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
        // target is read once, so both writes go to the same object even if h.target changes
        // between them.
        val target = h.target
        target.weight.write(weight)
        // The offset is reset whenever a new weight is written.
        target.offset.write(0.0f)
    }

    /**
     * Chooses the read by wire type: 1 and 2 each have their own read, and every other value, 0
     * included, takes the third.
     */
    fun readValue(wireType: Int, p: com.google.protobuf.u_2): Any? = when (wireType) {
        1 -> p.C()
        2 -> p.D()
        else -> p.m()
    }

    /**
     * Only builds the range; window and minRequired are not checked here.
     */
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

    /**
     * Returns null, without running the second query, when no group row exists for accountId.
     * Otherwise the items are looked up by slot and by the group's own info.id, so the second
     * query needs the first query's result.
     */
    suspend fun resolveSlot(dao: GroupDao, accountId: Int, slot: Int): GroupWithItems? {
        val record = DatabaseRunner.perform(dao.database, true, false, IdBlock(accountId, 11)) as Group?
            ?: return null
        val entries = DatabaseRunner.perform(dao.database, true, false, IdPairBlock(slot, record.info.id, 5)) as List<*>
        return GroupWithItems(record, entries)
    }

    suspend fun insertRecord(q: EntryStore, x: Long, y: EntryKind, z: Long) {
        // q must be exactly this class, or the cast throws ClassCastException before anything is
        // written.
        val dao = (q as com.google.android.gms.internal.measurement.j3_2).b as EntryDao
        // The entry is built from x, the kind's enum name, z, a null and false, in that order.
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
        // When no groups match, the result is an empty list and no item queries run.
        val records = DatabaseRunner.perform(q.database, true, false, IdBlock(depth, 12)) as List<Group>
        // This is one item query per group, so the number of queries grows with the number of
        // groups.
        for (record in records) {
            // Each group's items are looked up with the same depth and that group's info.id, so
            // rows keeps the groups' order.
            val masters = DatabaseRunner.perform(q.database, true, false, IdPairBlock(depth, record.info.id, 5)) as List<*>
            rows.add(GroupWithItems(record, masters))
        }
        return rows
    }

    fun scheduleSlot(g: SlotTable, arg: Int, pattern: Pattern) {
        // The pattern is inserted at position arg under the default key.
        g.insert(arg, SlotKeys.DEFAULT, pattern)
    }
}
