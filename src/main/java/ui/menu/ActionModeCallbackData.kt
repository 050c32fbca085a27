/*
 * Rebuilds an Android Menu from a MenuItems list fetched through a supplier and gives each item
 * its own click listener. Action entries become items that always show on the bar.
 * Text-classification entries become items in the Android text-assist group. Divider entries start
 * a new group for the entries after them. The view supplies the Context used to load icons and to
 * handle classification clicks.
 */
package ui.menu

import android.R
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import textmenu.ActionEntry
import textmenu.DividerEntry
import textmenu.MenuItems
import textmenu.TextActionEntry

class ActionModeCallbackData(
    @JvmField val state: ActionModeCloser,
    @JvmField val itemsSupplier: LazyProvider,
    @JvmField val secondarySupplier: LazyProvider,
    @JvmField val view: View,
) {
    /**
     * Returns false and leaves the menu untouched when the supplier yields null; otherwise it
     * clears the menu, refills it and returns true.
     */
    fun populateMenu(menu: Menu): Boolean {
        val wantedItems = itemsSupplier.invoke() as MenuItems? ?: return false
        menu.clear()
        val entries = wantedItems.entries
        val size = entries.size
        // For action entries, displayOrder is both the item id and the order. It grows only when
        // an item is added, so a skipped entry leaves no gap. groupId changes only at dividers.
        var displayOrder = 1
        var groupId = 1
        for (index in 0 until size) {
            when (val value = entries[index]) {
                is ActionEntry -> {
                    val item = menu.add(groupId, displayOrder, displayOrder, value.label)
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setOnMenuItemClickListener(MenuItemClickHandler(0, value, this))
                    displayOrder++
                }
                is TextActionEntry -> {
                    // Text-assist entries need API 28 (P). On older versions they are dropped
                    // without using up an order number.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        continue
                    }
                    val context = view.context
                    val classification = value.classification
                    val actionIndex = value.actionIndex
                    // A negative actionIndex stands for the classification's own label and icon;
                    // any other value picks one of its remote actions.
                    if (actionIndex < 0) {
                        val item =
                            menu.add(R.id.textAssist, R.id.textAssist, displayOrder, classification.label)
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        item.setIcon(classification.icon)
                        item.setOnMenuItemClickListener(MenuItemClickHandler(1, context, classification))
                    } else {
                        // Only the first remote action (index 0) takes the text-assist id, stays
                        // on the bar and always gets an icon. The rest go to the overflow and get
                        // an icon only if shouldShowIcon allows it.
                        val item = actionIndex == 0
                        val remoteAction = classification.actions[actionIndex]
                        val item1 =
                            menu.add(
                                R.id.textAssist,
                                if (item) R.id.textAssist else Menu.NONE,
                                displayOrder,
                                remoteAction.title,
                            )
                        item1.setShowAsAction(
                            if (item) {
                                MenuItem.SHOW_AS_ACTION_ALWAYS
                            } else {
                                MenuItem.SHOW_AS_ACTION_NEVER
                            },
                        )
                        if (item || remoteAction.shouldShowIcon()) {
                            item1.setIcon(remoteAction.icon.loadDrawable(context))
                        }
                        item1.setOnMenuItemClickListener(RemoteActionClickHandler(remoteAction))
                    }
                    displayOrder++
                }
                is DividerEntry -> {
                    groupId++
                }
                else -> {}
            }
        }
        return true
    }
}
