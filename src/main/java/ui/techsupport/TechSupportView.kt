/*
 * Navigation and closing actions a presenter can request from the tech support screen.
 */
package ui.techsupport

import android.net.Uri
import mvp.Disposable

interface TechSupportView : Disposable {

    fun openFile(uri: Uri)

    fun openDialer(phone: String)

    fun openUri(uri: Uri)

    fun openLink(uri: Uri)

    fun close()

}
