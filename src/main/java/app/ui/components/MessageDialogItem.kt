/*
 * Holds a message dialog's content: a required title, an optional plain or annotated description,
 * a color scheme, button text and an image.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import courier.main.animation.DialogColorSchema

data class MessageDialogItem(
  val title: String,
  val description: String?,
  val colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
  val buttonText: String? = null,
  val descriptionAnnotated: AnnotatedString? = null,
  @DrawableRes val imageResId: Int? = null
)
