package tempimage

import android.net.Uri
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

class TempImagePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val tempImageSection: DriverApi.KeyValueStorageApi,
) : ScopedPresenter<TempImageView, TempImageNavigator>(mainDispatcher) {

    /**
     * Both fields are read only in onViewAttached, so the setters must run before the view attaches.
     */
    private var imageKey: String? = null
    /**
     * Takes precedence over imageKey when both are set.
     */
    private var imagePath: String? = null

    override fun onViewAttached(view: TempImageView) {
        super.onViewAttached(view)
        // Prefer the file path; otherwise load the stored bytes, and close when neither is available
        imagePath?.also { path ->
            view.showImageUri(Uri.fromFile(File(path)))
        } ?: imageKey?.let(tempImageSection::getBytes)?.also { document ->
            view.showImageBytes(document)
        } ?: router.close()
    }

    fun setImagePath(imagePath: String?) {
        this.imagePath = imagePath
    }

    fun setImageKey(imageKey: String?) {
        this.imageKey = imageKey
    }

}
