/*
 * Pairs a plain title with a styled description.
 */
package app.ui.components

import androidx.compose.ui.text.AnnotatedString

data class TitleHeaderDescriptionItem(
    val title: String,
    val description: AnnotatedString
)
