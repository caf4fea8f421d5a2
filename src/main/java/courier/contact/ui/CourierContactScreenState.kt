/*
 * Holds the contacts to list and one flag that highlights every row.
 */
package courier.contact.ui

import app.chat3.Contact

data class CourierContactScreenState(val contacts: List<Contact>, val isMultipleRecipients: Boolean)
