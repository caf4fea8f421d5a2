/*
 * Calls the status repository inside CoroutineUtils.retry with the arguments 10, 1000L, null and
 * the presenter's error handler.
 */
package app.main

import app.resource.CoroutineUtils

class SosSender(private val presenter: MainPresenter) {

    suspend fun invoke() {
        CoroutineUtils.retry(10, 1000L, null, presenter.errorHandler) {
            presenter.statusRepository.execute()
        }
    }
}
