/*
 * Runs the presenter's plate use case; its Boolean becomes isNeedShowPlate in
 * TinVerificationPlateCoroutine.
 */
package app.profile.account

internal class IsNeedShowPlateCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): Boolean {
        return presenter.isNeedShowTinVerificationPlateUseCase.execute()
    }
}
