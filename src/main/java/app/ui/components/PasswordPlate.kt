/*
 * Renders one password input with a show/hide toggle and an optional error caption below it, all
 * driven by a PasswordPlateItem. The composable keeps no state of its own: edits that pass the
 * item's pattern go to the item's onPasswordChanged, and taps on the eye icon go to the caller's
 * callback. The field changes only when the caller recomposes it with a new item. When an error is
 * set, it drives both the red border and the caption text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.mocklocation.resources.R
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

/**
 * with(item) brings the item's members into scope, so bare names such as passwordError and
 * passwordPattern read from item. Nothing here flips isPasswordVisible; the caller must do that in
 * onChangePasswordVisibilityClicked and pass an updated item, or the mask and icon stay as they
 * are.
 */
@Composable
fun PasswordPlate(
    modifier: Modifier,
    item: PasswordPlateItem,
    onChangePasswordVisibilityClicked: () -> Unit
) = with(item) {
    // With no error the border takes the field's own background colour, so it blends in and only
    // shows once passwordError is set.
    val borderColor = when {
        passwordError != null -> AppColors.redLight
        else -> DriverTheme.getColorsLegacy().backgroundMain
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator colours are transparent below, so the rounded border on this modifier is
        // the field's only outline. The clip comes after the border, so the background is drawn
        // inside the rounded shape.
        TextField(
            value = item.password,
            onValueChange = {
                // Input is accepted only when there is no pattern or it matches
                if (passwordPattern == null || passwordPattern.matches(it)) {
                    onPasswordChanged(it)
                }
            },
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // A null description becomes an empty one rather than skipping the semantics
                    // block.
                    contentDescription = inputFieldContentDescription ?: ""
                }
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .border(BorderStroke(AppDimens.space1, borderColor), RoundedCornerShape(AppDimens.space4Fifth))
                .clip(RoundedCornerShape(AppDimens.space4Fifth))
                .background(DriverTheme.getColorsLegacy().backgroundMain),
            singleLine = true,
            placeholder = {
                Text(
                    text = item.placeholder,
                    style = DriverTheme.getTypographyLegacy().mainStyle(),
                    color = DriverTheme.getColorsLegacy().textOnMain
                )
            },
            trailingIcon = {
                IconButton(
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Same empty-string fallback as the input field's description.
                        contentDescription = trailingIconContentDescription ?: ""
                    }, onClick = onChangePasswordVisibilityClicked
                ) {
                    // The icon shows the current state, not the action. Its own contentDescription
                    // is null because the surrounding IconButton already carries one.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (item.isPasswordVisible)
                                R.drawable.ic_password_visible
                            else
                                R.drawable.ic_password_hidden
                        ),
                        contentDescription = null,
                        tint = DriverTheme.getColorsLegacy().textOnMain
                    )
                }
            },
            textStyle = DriverTheme.getTypographyLegacy().mainStyle(),
            visualTransformation = if (item.isPasswordVisible)
                VisualTransformation.None
            else
                PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = item.imeAction
            ),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = DriverTheme.getColorsLegacy().backgroundMain,
                cursorColor = AppColors.redLight,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        // isShowErrorPadding keeps an empty caption in the layout even with no error. This
        // reserves its height, so the content below does not shift when an error appears.
        if (passwordError != null || item.isShowErrorPadding) {
            // The Text is given "" when only the padding flag is set, so the row still takes its
            // height.
            Text(
                modifier = Modifier.padding(top = AppDimens.space8),
                text = passwordError ?: "",
                style = DriverTheme.getTypographyLegacy().captionStyle()
                    .copy(color = AppColors.redLight)
            )
        }
    }
}
