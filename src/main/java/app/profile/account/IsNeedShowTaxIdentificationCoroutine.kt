/*
 * Runs the presenter's tax identification verification use case and returns its Boolean, which
 * TinVerificationPlateCoroutine awaits.
 */
package app.profile.account

internal class IsNeedShowTaxIdentificationCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): Boolean {
        return presenter.isNeedShowTaxIdentificationVerificationUseCase.execute()
    }
}
