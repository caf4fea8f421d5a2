/*
 * Bundles the handlers a screen calls on clicks, back press, text edits and checkbox toggles into
 * one immutable value.
 */
package seldenix

data class SeldeNixCallbacks(
    val onTransferClicked: () -> Unit,
    val onBackPressed: () -> Unit,
    val onInfoClicked: () -> Unit,
    val onAccountHolderNameTextChanged: (String) -> Unit,
    val onIbanTextChanged: (String) -> Unit,
    val onTinTextChanged: (String) -> Unit,
    val tinAgreementCheckBoxCallback: (Boolean) -> Unit,
)
