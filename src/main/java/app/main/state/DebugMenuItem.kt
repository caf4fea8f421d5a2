/*
 * Singleton row menu item built from the debugMenuTitle and debugMenuIcon resources; equality is
 * by type alone.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

object DebugMenuItem : BaseMenuItem(StringResources.debugMenuTitle, DrawableIds.debugMenuIcon), ListItemKinds.Row {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugMenuItem) return false

        return true
    }

    /**
     * Fixed hash, consistent with equals accepting any DebugMenuItem.
     */
    override fun hashCode(): Int {
        return 570610004
    }

    override fun toString(): String {
        return "DebugMenu"
    }
}
