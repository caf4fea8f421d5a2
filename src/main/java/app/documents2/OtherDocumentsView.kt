/*
 * Documents screen view: shows a residence value, a string list, and an error built from two
 * string resources, plus inherited progress.
 */
package app.documents2

import androidx.annotation.StringRes
import app.network.base.ProgressView

interface OtherDocumentsView: ProgressView {

    fun showResidence(residence: String)

    fun showDocuments(documents: List<String>)

    fun showErrorMessage(
        @StringRes title: Int,
        @StringRes description: Int
    )
}
