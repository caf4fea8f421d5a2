/*
 * Groups four callbacks: exit, changes to the agreement toggle, accepting the agreement and
 * declining it.
 */
package app.agreement

data class AgreementCallbacks(
    val onExitClicked: () -> Unit,
    val onAgreedChanged: (agreed: Boolean) -> Unit,
    val onAcceptAgreementClicked: () -> Unit,
    val onDeclineAgreementClicked: () -> Unit
)
