/*
 * Singleton footer screen item with no fields; equality is by type, and the hash is a fixed
 * constant.
 */
package app.main.state

object ActionsItem : ScreenItem, ListItemKinds.Footer {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionsItem) return false

        return true
    }

    override fun hashCode(): Int {
        return 568603775
    }

    override fun toString(): String {
        return "Actions"
    }
}
