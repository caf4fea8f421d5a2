package app.profile.account

private class IsNeedShowBadgeCoroutine(
    private val presenter: AccountPresenter
) {

    /**
     * True when the TIN verification badge should be shown.
     */
    suspend operator fun invoke(): Boolean {
        return presenter.isNeedShowTinVerificationBadgeUseCase.execute()
    }
}
