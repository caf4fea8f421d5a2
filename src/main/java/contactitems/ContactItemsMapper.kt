/*
 * Turns an order's contacts into one flat section of rows, each with a name-and-address detail
 * line and a call-to-action showing a role label, icon and colors. mapContacts walks the contacts
 * in their given order, decides for each one whether it is actionable from its role, its own
 * active flag and the order state, and passes that to buildItem, which picks decoration and
 * colors. The helpers below only map a contact to resource ids or text. A row is highlighted only
 * when it is actionable and the contacts do not all share one phone number.
 */
package contactitems

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chat3.Contact
import app.chat3.isRecipient
import app.chat3.isSender
import app.contacts2.ContactSection
import app.contacts2.DeliveryContactUi
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.order5.DeliveryOrder
import app.order5.OrderState
import app.resources.StringProvider

internal class ContactItemsMapper(
    private val resourceProvider: StringProvider
) {
    fun mapContacts(order: DeliveryOrder, contacts: List<Contact>): List<ContactSection> {
        // Computed once for the whole list; if every contact has the same phone number, no row is
        // shown as active, even an actionable one.
        val allSameAddress = allShareSameAddress(contacts)
        val originalItems = mutableListOf<DeliveryContactUi>()
        var prevType: Contact.ContactType? = null
        for (contact in contacts) {
            val currType = contact.contactType
            // A spacer starts each new run of a contact type and a divider separates rows of the
            // same type; types SENDER, SENDER, RECIPIENT give Spacer, Divider, Spacer. The first
            // row always gets a spacer because prevType starts null, and only neighbours are
            // compared, so the input order decides the grouping.
            val isSpacerNeeded = currType != prevType

            val isActionable = isActionable(order, contact)
            val isActive = isActionable && !allSameAddress
            val originalItem = buildItem(contact, isSpacerNeeded, isActive)
            originalItems += originalItem
            prevType = currType
        }

        // A single flat section, without expand/collapse.
        return listOf(ContactSection.Common(originalItems))
    }

    private fun buildItem(contact: Contact, isSpacerNeeded: Boolean, isActive: Boolean): DeliveryContactUi {
        val activeColor = getActiveColorRes(isActive)
        // When active both colors are celadon; when inactive the CTA text takes the secondary
        // color and the detail text the inactive color.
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
        // Returns true for an empty list, and also when the first contact's number is null without
        // checking the rest; otherwise every number must equal the first.
        val firstAddress = contacts.firstOrNull()?.phoneNumber ?: return true
        return contacts.all { it.phoneNumber == firstAddress }
    }

    /**
     * Recipients follow their own isActive flag; any other contact needs isSender and the order in
     * the accepted or arrived state.
     */
    private fun isActionable(order: DeliveryOrder, contact: Contact) =
        if (contact.isRecipient) {
            contact.isActive
        } else {
            contact.isSender && (order.orderState == OrderState.ORDER_STATE_ACCEPTED || order.orderState == OrderState.ORDER_STATE_ARRIVED)
        }

    // --- UI helpers ---

    @StringRes
    private fun getRoleLabelRes(contact: Contact) = when (contact.contactType) {
        Contact.ContactType.INITIATOR -> StringRes2.contact_role_initiator
        Contact.ContactType.SENDER -> getSenderLabelRes(contact)
        Contact.ContactType.RECIPIENT -> getRecipientLabelRes(contact)
        Contact.ContactType.RETURN_RECEIVER -> StringRes2.contact_role_return_receiver
    }

    private fun getContactName(contact: Contact): String {
        // Chat rows and contacts with a null or empty address show the bare name; otherwise the
        // localized pattern is filled with name, then address.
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
