/*
 * Groups the Google Pay click and back-press handlers under two names.
 */
package courier.googlepay

data class Callbacks(
    val onGooglePayClicked: () -> Unit,
    val onBackPressed: () -> Unit,
)

typealias GooglePayCallbacks = Callbacks
