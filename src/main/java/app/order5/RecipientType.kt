/*
 * Two recipient kinds, each paired with a lowercase string held privately.
 */
package app.order5

enum class RecipientType(private val type: String) {
    RIDER("rider"),
    DELIVERY_RECIPIENT("delivery_recipient")
}
