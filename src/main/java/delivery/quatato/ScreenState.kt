/*
 * Holds the progress flag and the comment items, which stay null until they are first built.
 */
package delivery.quatato

import app.mvi.HasProgress
import app.ui.components.CommentItem

data class ScreenState(
    override val progress: Boolean = false,
    val previousComments: List<CommentItem>? = null,
) : HasProgress
