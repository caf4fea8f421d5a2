/*
 * Singleton row menu item built from the aboutServiceTitle and aboutServiceIcon resources;
 * equality is by type alone.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

object AboutItem : BaseMenuItem(StringResources.aboutServiceTitle, DrawableIds.aboutServiceIcon), ListItemKinds.Row {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AboutItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Fixed hash, consistent with type-only equality.
        return -68384730
    }

    override fun toString(): String {
        return "AboutService"
    }
}
