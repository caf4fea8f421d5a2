/*
 * Runs the presenter's badge use case; TinVerificationPlateCoroutine awaits it alongside two
 * sibling checks.
 */
package app.profile.account

internal class IsNeedShowBadgeCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): Boolean {
        return presenter.isNeedShowTinVerificationBadgeUseCase.execute()
    }
}
