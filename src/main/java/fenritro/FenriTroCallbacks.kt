package fenritro

/** What the ticket-received screen reports: its single button was clicked. */
data class FenriTroCallbacks(val onButtonClick: () -> Unit)
