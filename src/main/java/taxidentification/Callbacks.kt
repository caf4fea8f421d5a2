/*
 * Groups four handlers; three take no arguments, and onTinTextChanged takes a String.
 */
package taxidentification

data class TaxIdentificationCallbacks(
    val onSaveClicked: () -> Unit,
    val onBackPressed: () -> Unit,
    val onTinInfoClicked: () -> Unit,
    val onTinTextChanged: (String) -> Unit,
)
