/*
 * Picks one of three contact mappers by experiment variant and returns that mapper's sections for
 * the given order and contacts. A new mapper is built on every call and shares only the string
 * provider, so no state carries over between calls.
 */
package contactitems

import app.chat3.Contact
import app.contacts2.ContactSection
import app.domain.ExperimentVariant
import app.order5.DeliveryOrder
import app.resources.StringProvider

class ContactItemsFactory(
    private val resourceProvider: StringProvider
) {
    fun mapByVariant(
        order: DeliveryOrder,
        contacts: List<Contact>,
        variant: ExperimentVariant
    ): List<ContactSection> {
        // The when has no else branch, so it must cover every variant; adding a variant means
        // adding a branch here.
        return when (variant) {
            ExperimentVariant.VARIANT_CONTROL -> SingleRecipientMapper(resourceProvider)
                .mapContacts(order, contacts)
            ExperimentVariant.VARIANT_B -> ContactItemsMapper(resourceProvider)
                .mapContacts(order, contacts)
            ExperimentVariant.VARIANT_C -> GroupedContactItemsMapper(resourceProvider)
                .mapContacts(order, contacts)
        }
    }
}
