/*
 * Boolean callback that passes the confirmation flag, through additionalLoadConfirmed, to the
 * presenter's onExtraCargoToggled.
 */
package app.main

internal class AdditionalLoadFunction(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun additionalLoadConfirmed(confirmed: Boolean) {
        receiver.onExtraCargoToggled(confirmed)
    }

    override fun invoke(confirmed: Boolean) {
        additionalLoadConfirmed(confirmed)
    }
}
