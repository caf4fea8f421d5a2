/*
 * Flat courier contact set whose five string fields are all non-null.
 */
package courier.contacts

data class CourierContacts(
    val dispatchServicePhone: String,
    val viberUrl: String,
    val telegramUrl: String,
    val facebookUrl: String,
    val phone: String
)
