/*
 * Only asks the presenter's idle checker to execute with false, and returns nothing.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.CoroutineScope

internal class StopChainOfOrdersCoroutine(private val presenter: CurrentOrderPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.idleChecker.execute(false)
    }
}
