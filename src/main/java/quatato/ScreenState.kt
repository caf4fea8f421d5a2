/*
 * Screen state. previousComments stays null until the mapper first sets it.
 */
package quatato

import app.ui.components.CommentItem
import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
    val previousComments: List<CommentItem>? = null
) : HasProgress
