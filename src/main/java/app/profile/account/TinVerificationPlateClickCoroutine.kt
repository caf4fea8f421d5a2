/*
 * Returns the TIN validation URL from the presenter's contact resources, turning a null URL into
 * an empty string.
 */
package app.profile.account

private class TinVerificationPlateClickCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): String {
        return presenter.getContactResourcesUseCase.execute().tinValidationUrl.orEmpty()
    }
}
