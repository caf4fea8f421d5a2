/*
 * Splits contacts into an always-visible section of actionable rows and, when any remain, a second
 * expandable section holding the rest. Every contact is first turned into a row, then the rows are
 * divided by the same actionability test that set their decoration and highlight, keeping the
 * input order within each section. Unlike ContactItemsMapper, return receivers always count as
 * actionable, and spacing follows actionability instead of changes of contact type. Row building,
 * name formatting, icons and labels follow the same rules as in ContactItemsMapper.
 */
package contactitems

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chat3.Contact
import app.chat3.isRecipient
import app.chat3.isReturnReceiver
import app.chat3.isSender
import app.contacts2.ContactSection
import app.contacts2.DeliveryContactUi
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.order5.DeliveryOrder
import app.order5.OrderState
import app.resources.StringProvider

internal class GroupedContactItemsMapper(
    private val resourceProvider: StringProvider
) {

    fun mapContacts(order: DeliveryOrder, contacts: List<Contact>): List<ContactSection> {
        // If all contacts share one phone number, no row is highlighted, though actionable rows
        // still go to the top section.
        val allSameAddress = allShareSameAddress(contacts)

        val allUiItems = contacts.map { contact ->
            val actionable = isActionable(order, contact)
            // Actionable rows and return receivers get a spacer above them; all other rows get a
            // divider.
            val isSpacerNeeded = actionable || contact.isReturnReceiver
            // A return receiver counts as actionable, so it is highlighted unless all contacts
            // share one phone number.
            val isActive = actionable && !allSameAddress

            buildItem(
                contact = contact,
                isSpacerNeeded = isSpacerNeeded,
                isActive = isActive
            )
        }

        val topItems = mutableListOf<DeliveryContactUi>()
        val expandCollapseItems = mutableListOf<DeliveryContactUi>()

        for (item in allUiItems) {
            // isActionable depends only on the order and the contact, so this split matches the
            // flags used when each row was built. Example: an accepted order with a sender, an
            // inactive recipient and a return receiver puts the sender and return receiver on top
            // and the recipient in the expandable section.
            if (isActionable(order, item.contact)) {
                topItems += item
            } else {
                expandCollapseItems += item
            }
        }

        return buildList {
            // The common section is always added, even empty when nothing is actionable; the
            // expandable one only when it has rows.
            add(
                element = ContactSection.Common(contacts = topItems.toList())
            )

            if (expandCollapseItems.isNotEmpty()) {
                add(
                    element = ContactSection.ExpandCollapse(
                        contacts = expandCollapseItems.toList()
                    )
                )
            }
        }
    }

    private fun buildItem(contact: Contact, isSpacerNeeded: Boolean, isActive: Boolean): DeliveryContactUi {
        val activeColor = getActiveColorRes(isActive)
        val inactiveColor = getInactiveColorRes(isActive)

        return DeliveryContactUi(
            contact = contact,
            decoration = if (isSpacerNeeded) DeliveryContactUi.Decoration.Spacer else DeliveryContactUi.Decoration.Divider,
            details = DeliveryContactUi.Details(
                text = getContactName(contact),
                textColor = inactiveColor,
            ),
            cta = DeliveryContactUi.Cta(
                text = resourceProvider.getString(getRoleLabelRes(contact)),
                iconRes = getIconRes(contact),
                iconColor = getContactColorRes(contact, isActive),
                textColor = activeColor,
            ),
        )
    }

    private fun allShareSameAddress(contacts: List<Contact>): Boolean {
        // True for an empty list or a null first number; otherwise every phone number must match
        // the first one.
        val firstAddress = contacts.firstOrNull()?.phoneNumber ?: return true
        return contacts.all { it.phoneNumber == firstAddress }
    }

    /**
     * The return-receiver check comes first, so such a contact is actionable whatever its
     * recipient or sender flags and the order state.
     */
    private fun isActionable(order: DeliveryOrder, contact: Contact) = when {
        contact.isReturnReceiver -> true
        contact.isRecipient -> contact.isActive
        else -> contact.isSender && (order.orderState == OrderState.ORDER_STATE_ACCEPTED || order.orderState == OrderState.ORDER_STATE_ARRIVED)
    }

    // --- UI helpers ---

    @StringRes
    private fun getRoleLabelRes(contact: Contact) = when (contact.contactType) {
        Contact.ContactType.INITIATOR -> StringRes2.contact_role_initiator
        Contact.ContactType.SENDER -> getSenderLabelRes(contact)
        Contact.ContactType.RECIPIENT -> getRecipientLabelRes(contact)
        Contact.ContactType.RETURN_RECEIVER -> StringRes2.contact_role_return_receiver
    }

    /**
     * Chats and contacts without an address show just the name; others use the localized
     * name-and-address pattern.
     */
    private fun getContactName(contact: Contact): String {
        return if (contact is Contact.Chat || contact.address.isNullOrEmpty()) contact.name else {
            (resourceProvider.getString(StringRes2.contact_name_with_address)).format(contact.name, contact.address)
        }
    }

    @ColorRes
    private fun getActiveColorRes(isActive: Boolean) = if (isActive) ColorRes2.celadon else ColorRes2.text_color_secondary

    @ColorRes
    private fun getContactColorRes(contact: Contact, isActive: Boolean) = if (contact is Contact.Chat && contact.hasUnreadMessages) null
    else getActiveColorRes(isActive)

    @DrawableRes
    private fun getIconRes(item: Contact) = when (item) {
        is Contact.Chat -> if (item.hasUnreadMessages) Drawables.ic_new_message_exclamation_v2 else Drawables.ic_chat
        is Contact.CallOrMessage -> if (item.type == Contact.CallOrMessage.CallOrMessageType.CALL) Drawables.ic_phone_fill
        else Drawables.ic_sms
    }

    @StringRes
    private fun getRecipientLabelRes(contact: Contact) =
        if (contact.isCreator) StringRes2.contact_role_recipient_creator else StringRes2.contact_role_recipient

    @ColorRes
    private fun getInactiveColorRes(isActive: Boolean) = if (isActive) ColorRes2.celadon else ColorRes2.text_color_inactive

    @StringRes
    private fun getSenderLabelRes(contact: Contact) =
        if (contact.isCreator) StringRes2.contact_role_sender_creator else StringRes2.contact_role_sender
}
