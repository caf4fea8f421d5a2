package ua.com.evrivel.uklondriver.features.login.otc

// Asks whether the passkey flow should follow a successful login.
internal class IsPasskeyFlowCheck(
    private val viewModel: OneTimeCodeViewModel,
) {
    /**
     * Suspends until the use case answers and returns its result unchanged.
     */
    suspend operator fun invoke() = viewModel.shouldShowCreatePasskeyScreenUseCase()
}
