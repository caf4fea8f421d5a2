/*
 * Creates AlertDialog builders whose context is wrapped in a theme style, using a fixed default
 * style resource when none is given.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes

object AlertDialogFactory {

    fun createBuilder(context: Context, @StyleRes style: Int = 2132018074): AlertDialog.Builder {
        return AlertDialog.Builder(ContextThemeWrapper(context, style))
    }
}
