package app.main

import app.usecase2.GetWalletNavigationTypeUseCase

/**
 * Suspend body run when the wallet is opened: resolves where the wallet navigation leads.
 */
class WalletNavigationSuspendLambda(private val mainPresenter: MainPresenter) {
    /**
     * Returns the navigation type without acting on it, so the caller chooses the destination.
     */
    suspend operator fun invoke(): GetWalletNavigationTypeUseCase.NavigationType {
        return mainPresenter.getWalletNavigationTypeUseCase.execute()
    }
}
