package app.main

/**
 * Determines whether the TIN verification badge is shown.
 */
internal class TinVerificationBadgeCoroutine(
    private val presenter: MainPresenter
) {
    /**
     * The result comes straight from profileStore2; true shows the badge.
     */
    suspend operator fun invoke(): Boolean = presenter.isNeedShowTinVerificationBadgeUseCase.execute()
}
