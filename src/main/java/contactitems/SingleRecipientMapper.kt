/*
 * Builds one flat section of contact rows in which some rows carry a header naming the contact's
 * role, and addresses appear only when the order has several recipients. mapContacts finds the
 * first recipient once, then buildItem decides per row whether it gets a header, a detail line and
 * which color its texts and icon take. With several recipients, only the first recipient's row can
 * get a header, and that header shows a shared recipients label; active recipients are then the
 * only highlighted rows.
 */
package contactitems

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chat3.Contact
import app.chat3.isRecipient
import app.contacts2.ContactSection
import app.contacts2.DeliveryContactUi
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.order5.DeliveryOrder
import app.order5.hasMultipleRecipients
import app.resources.StringProvider

internal class SingleRecipientMapper(private val resourceProvider: StringProvider) {

    fun mapContacts(order: DeliveryOrder, contacts: List<Contact>): List<ContactSection> {

        val isMultipleRecipients = order.hasMultipleRecipients()
        // This is -1 when no contact is a recipient, so no index matches and no row counts as the
        // first recipient.
        val firstRecipientIndex = contacts.indexOfFirst { it.isRecipient }

        val items = contacts.mapIndexed { index, contact ->
            val isFirstRecipientInList = firstRecipientIndex == index

            buildItem(
                contact = contact,
                isMultipleRecipients = isMultipleRecipients,
                isFirstRecipientInList = isFirstRecipientInList
            )
        }

        return listOf(ContactSection.Common(items))
    }

    private fun buildItem(
        contact: Contact,
        isMultipleRecipients: Boolean,
        isFirstRecipientInList: Boolean,
    ): DeliveryContactUi {
        // One color serves the header text, the detail text and the CTA text of the row.
        val activeColor = getColorRes(contact, isMultipleRecipients)
        return DeliveryContactUi(
            contact = contact,
            decoration = if (isActionable(contact, isMultipleRecipients, isFirstRecipientInList)) {
                DeliveryContactUi.Decoration.Header(
                    text = getDisplayName(contact, isMultipleRecipients),
                    textColor = activeColor,
                )
            } else {
                DeliveryContactUi.Decoration.Divider
            },
            details = if (isMultipleRecipients && contact.address.isNullOrEmpty().not()) {
                DeliveryContactUi.Details(
                    textColor = activeColor,
                    text = resourceProvider.getString(StringRes2.contact_name_with_address).format(contact.name, contact.address.orEmpty()),
                )
            } else null,
            cta = DeliveryContactUi.Cta(
                text = resourceProvider.getString(getIconLabelRes(contact)),
                iconRes = getIconRes(contact),
                iconColor = getContactColorRes(contact, isMultipleRecipients),
                textColor = activeColor
            )
        )
    }

    private fun isActionable(
        contact: Contact,
        isMultipleRecipients: Boolean,
        isFirstRecipientInList: Boolean
    ): Boolean {
        // First clause: with a single recipient every contact passes; with several, non-recipients
        // pass and, among recipients, only the first in the list. Second clause: chats and CALL
        // rows pass, MESSAGE rows never do. Example with several recipients and contacts [sender
        // call, recipient call, recipient call]: header, header, divider.
        return (!isMultipleRecipients || !contact.isRecipient || isFirstRecipientInList) &&
                (contact is Contact.Chat || contact is Contact.CallOrMessage && contact.type == Contact.CallOrMessage.CallOrMessageType.CALL)
    }

    @StringRes
    private fun getIconLabelRes(item: Contact): Int {
        return when {
            item is Contact.Chat -> StringRes2.contact_action_chat
            item is Contact.CallOrMessage && item.type == Contact.CallOrMessage.CallOrMessageType.CALL -> StringRes2.contact_action_call
            item is Contact.CallOrMessage && item.type == Contact.CallOrMessage.CallOrMessageType.MESSAGE -> StringRes2.contact_action_message
            else -> 0
        }
    }

    @StringRes
    private fun getRoleLabelRes(item: Contact): Int {
        // These holder strings feed header text, unlike the role labels the other mappers put on
        // the CTA.
        return when (item.contactType) {
            Contact.ContactType.RECIPIENT -> StringRes2.contact_holder_recipient
            Contact.ContactType.SENDER -> StringRes2.contact_holder_sender
            Contact.ContactType.RETURN_RECEIVER -> StringRes2.contact_holder_return_receiver
            Contact.ContactType.INITIATOR -> StringRes2.contact_holder_initiator
        }
    }

    private fun getDisplayName(contact: Contact, isMultipleRecipients: Boolean): String {
        // With several recipients the header shows the plural recipients label instead of a name,
        // and only the first recipient reaches here.
        return if (isMultipleRecipients && contact.isRecipient) {
            resourceProvider.getString(StringRes2.contact_holder_recipients)
        } else {
            formatName(resourceProvider.getString(getRoleLabelRes(contact)), contact.name)
        }
    }

    private fun formatName(clientHolder: String, clientName: String?): String {
        // A null or empty name leaves just the role label; otherwise the pattern gets the role
        // label first, then the name.
        return if (clientName.isNullOrEmpty()) {
            clientHolder
        } else {
            (resourceProvider.getString(StringRes2.contact_holder_with_name))
                .format(clientHolder, clientName)
        }
    }

    @ColorRes
    private fun getColorRes(contact: Contact, isMultipleRecipients: Boolean) =
        if (isMultipleRecipients && contact.isRecipient && contact.isActive) ColorRes2.celadon else ColorRes2.text_color_secondary

    @ColorRes
    private fun getContactColorRes(contact: Contact, isMultipleRecipients: Boolean) = if (contact is Contact.Chat && contact.hasUnreadMessages) null
    else getColorRes(contact, isMultipleRecipients)

    @DrawableRes
    private fun getIconRes(item: Contact) = when (item) {
        is Contact.Chat -> if (item.hasUnreadMessages) Drawables.ic_new_message_exclamation_v2 else Drawables.ic_chat
        is Contact.CallOrMessage -> if (item.type == Contact.CallOrMessage.CallOrMessageType.CALL) Drawables.ic_phone_fill
        else Drawables.ic_sms
    }

}
