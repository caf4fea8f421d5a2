/*
 * Builds the tax identification UI state by starting the plate, badge and tax identification
 * checks as three async jobs in the caller's scope. It then awaits each job and packs the three
 * Booleans into AccountPresenter.TaxIdentificationUi.
 */
package app.profile.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class TinVerificationPlateCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope): AccountPresenter.TaxIdentificationUi {
        // All three async calls start before any await, so the checks can overlap instead of
        // running one after another.
        val isNeedShowTinVerificationPlateAsync = scope.async {
            IsNeedShowPlateCoroutine(presenter).invoke()
        }
        val isNeedShowTinVerificationBadgeAsync = scope.async {
            IsNeedShowBadgeCoroutine(presenter).invoke()
        }
        val isNeedShowTaxIdentificationVerificationAsync = scope.async {
            IsNeedShowTaxIdentificationCoroutine(presenter).invoke()
        }
        // A check that throws makes its await rethrow, so no UI state is returned in that case.
        val isNeedShowTinVerificationPlate = isNeedShowTinVerificationPlateAsync.await()
        val isNeedShowTinVerificationBadge = isNeedShowTinVerificationBadgeAsync.await()
        val isNeedShowTaxIdentificationVerification = isNeedShowTaxIdentificationVerificationAsync.await()

        // The plate check result fills isNeedShowPlate.
        return AccountPresenter.TaxIdentificationUi(
            isNeedShowPlate = isNeedShowTinVerificationPlate,
            isNeedShowBadge = isNeedShowTinVerificationBadge,
            isNeedShowTaxIdentificationVerification = isNeedShowTaxIdentificationVerification
        )
    }
}
