package app.main

/**
 * Suspend body run when the TIN verification is requested: loads the contacts
 * and returns the TIN validation URL from them.
 */
class VerifyTinSuspendLambda(private val mainPresenter: MainPresenter) {
    suspend operator fun invoke(): String? {
        // Only tinValidationUrl is kept from the contacts, and any exception from execute reaches
        // the caller.
        return mainPresenter.getContactsUseCase.execute().tinValidationUrl
    }
}
