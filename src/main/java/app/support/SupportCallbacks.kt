/*
 * Bundles three support-screen callbacks. toString labels the output "Callbacks" instead of the
 * data-class name.
 */
package app.support

data class SupportCallbacks(
    val onBackPressed: (() -> Unit),
    val onContactSupportButtonClicked: (() -> Unit),
    val onContactSupportClicked: ((faqId: String) -> Unit)
) {
    override fun toString(): String =
        "Callbacks(onBackPressed=$onBackPressed, onContactSupportButtonClicked=$onContactSupportButtonClicked, onContactSupportClicked=$onContactSupportClicked)"
}
