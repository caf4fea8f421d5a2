package app.profile.account

private class IsNeedShowPlateCoroutine(
    private val presenter: AccountPresenter
) {

    /**
     * True when the TIN verification plate should be shown.
     */
    suspend operator fun invoke(): Boolean {
        return presenter.isNeedShowTinVerificationPlateUseCase.execute()
    }
}
