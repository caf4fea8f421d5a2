/*
 * View contract that displays an image either from a Uri or from raw bytes.
 */
package tempimage

import android.net.Uri
import mvp.MvpView

interface TempImageView : MvpView {

    fun showImageUri(uri: Uri)

    fun showImageBytes(bytes: ByteArray)

}
