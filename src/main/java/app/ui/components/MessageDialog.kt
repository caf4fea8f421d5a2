/*
 * Shows a modal message dialog built from a MessageDialogItem: a colored title band, a scrollable
 * body with text and an optional image, and a full-width button under a divider. MessageDialog
 * lays out the card, and the private dialogButton helper styles the button. The color from the
 * item's colorSchema tints the title, the divider and the button label together. Unless a separate
 * handler is passed, dismissing the dialog calls the same callback as the button.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.mocklocation.StringRes
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

/**
 * Callers that need a different outside-tap or back-press behavior must pass onDismissRequest
 * explicitly, and can pass properties to change the Dialog window's settings.
 */
@Composable
fun MessageDialog(
    item: MessageDialogItem,
    onButtonClick: () -> Unit,
    onDismissRequest: () -> Unit = onButtonClick,
    properties: DialogProperties = DialogProperties(),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Card(
            shape = RoundedCornerShape(AppDimens.space10),
            backgroundColor = AppColors.white
        ) {
            Column(
                modifier = Modifier
                    .background(DriverTheme.colors.backgroundMain),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title band has a fixed 64 height, and AutoSizeText scales the title between
                // sizes 16 and 22, so a long title gets smaller text rather than a taller band.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppDimens.space64)
                        .background(DriverTheme.colors.backgroundCard),
                    contentAlignment = Alignment.Center
                ) {
                    AutoSizeText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.space16),
                        text = item.title,
                        minTextSize = AppDimens.textSize16,
                        maxTextSize = AppDimens.textSize22,
                        color = item.colorSchema.color()
                    )
                }
                // weight(1f, fill = false) lets the body take only the height it needs, up to what
                // the title and button leave free. Short text keeps the dialog compact, while long
                // text scrolls inside this Column and the button stays visible.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    // Styled descriptionAnnotated wins over plain description. If both are null,
                    // an empty string is shown, but its 16 padding still takes space.
                    Text(
                        text = item.descriptionAnnotated ?: AnnotatedString(item.description.orEmpty()),
                        modifier = Modifier.padding(AppDimens.space16),
                        color = DriverTheme.colors.textOnMain,
                        fontSize = AppDimens.titleTextSize,
                        textAlign = TextAlign.Start
                    )
                    // run makes this the drawable resource id, so the spacers and image appear
                    // only when imageResId is non-null. The image has no content description, so
                    // accessibility services treat it as decorative.
                    item.imageResId?.run {
                        Spacer(
                            modifier = Modifier.height(AppDimens.space20)
                        )
                        Image(
                            painter = painterResource(id = this),
                            contentDescription = null,
                            modifier = Modifier
                                .height(AppDimens.space135)
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                        )
                        Spacer(
                            modifier = Modifier.height(AppDimens.space20)
                        )
                    }
                }
                // When the item has no buttonText, the localized default label from StringRes is
                // used.
                val btnText = item.buttonText ?: stringResource(StringRes.defaultButtonText)
                // The divider and the button are both placed at the Box's top-start corner, in the
                // same space, instead of being stacked in a column.
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    TabRowDefaults.Divider(
                        thickness = AppDimens.space1Alt,
                        color = item.colorSchema.color()
                    )
                    dialogButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = btnText,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppColors.white,
                            contentColor = item.colorSchema.color()
                        ),
                        onClick = onButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * Turns a label into a flat full-width action button: both elevations are zero, so it casts no
 * shadow on the card. Only the bottom-end corner is rounded, and the minimum height of 60 keeps
 * the tap area tall even for a short label.
 */
@Composable
private fun dialogButton(
    modifier: Modifier,
    text: String,
    colors: ButtonColors,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = AppDimens.space60),
        elevation = ButtonDefaults.elevation(AppDimens.spaceNone, AppDimens.spaceNone),
        shape = RoundedCornerShape(bottomEnd= AppDimens.space8),
        colors = colors
    ) {
        Text(text = text, fontSize = AppDimens.titleTextSize, style = MaterialTheme.typography.body2)
    }
}
