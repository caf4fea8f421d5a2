/*
 * Shows a modal dialog built from a RequestDialogItem: a title band, a scrollable description, an
 * optional checkbox, an optional tinted image and a row of one or two buttons. The checkbox value
 * lives in remembered state inside the dialog and is handed to the "WithCheck" callbacks when a
 * button is pressed. Each button is drawn by dialogButton, which first measures the height of two
 * text lines and then draws its label at that fixed height. The two color helpers pick filled or
 * white button styles from the DialogColorSchema.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme4.AppColors
import app.theme4.AppDimens
import courier.main.animation.DialogColorSchema
import ui.theme.DriverTheme

@Composable
fun ComposeRequestDialog(
    item: RequestDialogItem,
    colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClickWithCheck: ((Boolean) -> Unit)? = null,
    onNegativeClickWithCheck: ((Boolean) -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) {
    // A dismiss request calls both negative callbacks, like the negative button, but always passes
    // false to the checked variant, whatever the checkbox shows. It does this even when the
    // negative button is hidden.
    Dialog(onDismissRequest = {
        onNegativeClick?.invoke()
        onNegativeClickWithCheck?.invoke(false)
    } , properties = properties) {
        Card(
            shape = RoundedCornerShape(AppDimens.space4Fifth),
            backgroundColor = AppColors.white
        ) {
            // The card's white background sits behind this column, whose own background covers it.
            Column(
                Modifier.background(DriverTheme.colorsLegacy.backgroundMain),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppDimens.space64)
                        .background(DriverTheme.colorsLegacy.backgroundCard),
                    contentAlignment = Alignment.Center,
                ) {
                    // The title scales between textSize16 and textSize22 to fit one band of height
                    // space64, tinted with the schema color.
                    AutoSizeText(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.space16),
                        text = item.title,
                        minTextSize = AppDimens.textSize16,
                        maxTextSize = AppDimens.textSize22,
                        color = colorSchema.color
                    )
                }
                Spacer(modifier = Modifier.height(AppDimens.space8))
                // A weight with fill = false lets the description take only the height it needs.
                // When the whole dialog is taller than the window, this part shrinks and scrolls,
                // so the checkbox, image and buttons below stay on screen.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The annotated description wins over the plain one. The plain text is drawn
                    // only when descriptionAnnotated is null.
                    item.descriptionAnnotated?.let {
                        Text(
                            text = item.descriptionAnnotated,
                            modifier = Modifier.padding(AppDimens.space12),
                            color = DriverTheme.colorsLegacy.textOnMain,
                            fontSize = AppDimens.titleTextSize,
                            textAlign = TextAlign.Start
                        )
                    } ?: run {
                        Text(
                            text = item.description,
                            modifier = Modifier.padding(AppDimens.space12),
                            color = DriverTheme.colorsLegacy.textOnMain,
                            fontSize = AppDimens.titleTextSize,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                // Shared by the checkbox and both buttons. It starts false and survives
                // recomposition for as long as the dialog stays in the composition.
                val isCheckState = remember {
                    mutableStateOf(false)
                }

                // The checkbox is drawn only when checkBoxProperties is set. Without it the state
                // stays false, so the "WithCheck" callbacks always receive false.
                item.checkBoxProperties?.let {
                    app.ui.components.TextCheckBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = AppDimens.space12),
                        params = TextCheckBoxItem(
                            text = it.text,
                            isLeftCheckbox = true,
                            isChecked = isCheckState.value,
                            arrangement = Arrangement.Start
                        )
                    ) {
                        // Here it is the new checked value from the checkbox, not the properties
                        // object from the outer let.
                        isCheckState.value = it
                    }
                }

                // The tint falls back to textOnMain when drawableTint is null, so every image is
                // tinted.
                item.drawableResId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                        modifier = Modifier
                            .height(AppDimens.space135)
                            .fillMaxWidth(),
                        colorFilter = ColorFilter.tint(item.drawableTint ?: DriverTheme.colorsLegacy.textOnMain)
                    )
                }

                // The divider and the button row are stacked in the same Box, so the divider lies
                // along the top edge of the buttons.
                Box(modifier = Modifier.padding(top = AppDimens.space16), contentAlignment = Alignment.TopStart) {
                    TabRowDefaults.Divider(thickness = AppDimens.space1Alt, color = colorSchema.color)
                    // The negative button needs both isNegativeBtnOptional false and at least one
                    // negative callback. For example, with the flag false and only
                    // onNegativeClickWithCheck given, it is shown. With the flag true it is
                    // hidden, whatever callbacks are given.
                    val isNegativeEnable = !item.isNegativeBtnOptional &&
                            (onNegativeClick != null || onNegativeClickWithCheck != null)

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons have weight 1f, so together they split the width in half.
                        // When the positive button is alone, it takes the full width.
                        if (isNegativeEnable) {
                            app.ui.components.dialogButton(
                                modifier = Modifier.weight(1f),
                                text = item.negativeButtonText,
                                colors = transparentBackgroundButtonColors(colorSchema),
                                onClick = {
                                    onNegativeClick?.invoke()
                                    onNegativeClickWithCheck?.invoke(isCheckState.value)
                                })
                        }
                        // With two buttons the positive one is filled with the schema color.
                        // Alone, it uses the same white style as a negative button.
                        app.ui.components.dialogButton(
                            modifier = Modifier.weight(1f),
                            text = item.positiveButtonText,
                            colors = if (isNegativeEnable) coloredBackgroundButtonColors(colorSchema) else transparentBackgroundButtonColors(colorSchema),
                            onClick = {
                                onPositiveClick?.invoke()
                                onPositiveClickWithCheck?.invoke(isCheckState.value)
                            }
                        )
                    }

                }
            }
        }
    }
}

/**
 * Draws a flat dialog button whose label area has a fixed height of two text lines. That way
 * single-line and two-line labels give buttons of the same height.
 */
@Composable
private fun dialogButton(modifier: Modifier, text: String, colors: ButtonColors, onClick: () -> Unit = {}) {
    // 0.dp marks "not measured yet". Setting it from onTextLayout triggers a recomposition that
    // switches to the real label.
    var buttonTextHeight by remember {
        mutableStateOf(0f.dp)
    }
    val density = LocalDensity.current
    // Shadows the parameter so the caller's modifier always gets a minimum height of space60.
    val modifier = modifier
        .defaultMinSize(minHeight = AppDimens.space60)
    val paddingValue = PaddingValues(
        horizontal = AppDimens.space8,
        vertical = AppDimens.space12
    )
    // Only the bottom-end corner is rounded, with the same radius as the dialog card.
    val shape = RoundedCornerShape(bottomEnd = AppDimens.space4Fifth)
    // Elevation is zero at rest and when pressed, so the button has no shadow.
    Button(
        onClick =  onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = shape,
        colors = colors,
        contentPadding = paddingValue,
    ) {
        // First measures the height of two lines, then shows the label at that fixed height
        if (buttonTextHeight == 0f.dp) {
            // The layout height comes in pixels and is converted to dp with the current density
            // before it is stored.
            Text(
                text = "\n",
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = AppDimens.titleTextSize,
                onTextLayout = { result ->
                    buttonTextHeight = with(density) { result.size.height.toDp() }
                },
                style = MaterialTheme.typography.body2
            )
        } else {
            // wrapContentHeight centers the label vertically inside the measured two-line height.
            Text(
                text = text,
                modifier = Modifier
                    .height(buttonTextHeight)
                    .wrapContentHeight(),
                fontSize = AppDimens.titleTextSize,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Filled style: schema-colored background with grey900 text.
 */
@Composable
private fun coloredBackgroundButtonColors(
    colorSchema: DialogColorSchema
): ButtonColors =
    ButtonDefaults.buttonColors(
        backgroundColor = colorSchema.color,
        contentColor = AppColors.grey900
    )

/**
 * White style: white background with text in the schema color.
 */
@Composable
private fun transparentBackgroundButtonColors(
    colorSchema: DialogColorSchema
): ButtonColors =
    ButtonDefaults.buttonColors(
        backgroundColor = AppColors.white,
        contentColor = colorSchema.color
    )
