/*
 * Groups delivery contacts into plain sections and expandable ones, which start collapsed by
 * default.
 */
package app.contacts2

sealed class ContactSection(open val contacts: List<DeliveryContactUi>) {

    data class Common(override val contacts: List<DeliveryContactUi>) : ContactSection(contacts)

    data class ExpandCollapse(
        override val contacts: List<DeliveryContactUi>,
        val isExpanded: Boolean = false
    ) : ContactSection(contacts)

}
