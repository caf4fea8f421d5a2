/*
 * Loads contact phones when asked, and a residence image value once a view attaches. Both loads
 * launch in the presenter's scope and switch to ioDispatcher only for the remote call, then hand
 * results to the view. saveImage writes bytes straight to key-value storage.
 */
package app.documents2

import mvp.Disposable
import app.images.ImagesGateway
import app.network.base.ScopedPresenter
import app.driver2.DriverApi.ContactResourcesApi
import app.driver2.DriverApi.KeyValueStorageApi
import errormessages.ErrorMessageMapper
import images.DriverImages.DriverImageType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtherDocumentsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: ContactResourcesApi,
    private val tempImageSection: KeyValueStorageApi,
    private val getDriverImagesUseCase: ImagesGateway
) : ScopedPresenter<OtherDocumentsView, Disposable>(mainDispatcher) {

    /**
     * The pair's first and second values go to the view as title and description resources.
     */
    private fun handleError(error: Throwable) {
        val mapper = ErrorMessageMapper()
        val errorMessage = mapper.mapToDescription(error)
        view.showErrorMessage(errorMessage.first, errorMessage.second)
    }

    fun onCallToDriverCareClicked() {
        // When scope is null, the safe calls skip both the launch and invokeOnCompletion.
        // Otherwise progress is hidden after success, failure or cancellation.
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    contactsSection.getDriverCareContacts()
                }
            }.onSuccess { contacts ->
                view.showDocuments(contacts.phones)
            }.onFailure { error ->
                handleError(error)
            }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    fun saveImage(key: String, bitmap: ByteArray) {
        tempImageSection.putBytes(key, bitmap)
    }

    override fun onTakeView(view: OtherDocumentsView) {
        super.onTakeView(view)
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getDriverImagesUseCase.fetchImages().images
                }
            }.onSuccess { images ->
                val residence = images[DriverImageType.RESIDENCE] ?: ""
                view.showResidence(residence)
            }
        }
    }
}
