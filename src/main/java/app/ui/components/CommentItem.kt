/*
 * Pairs a title string with comment text in one immutable value with structural equality.
 */
package app.ui.components

data class CommentItem(
    val title: String,
    val comment: String,
)
