/*
 * Draws a full-width, flat, rounded green button that holds only the Google Pay purchase icon and
 * calls the given listener when clicked.
 */
package app.ui.components

import app.theme4.AppColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.base.R
import ui.theme.DriverTheme

@Composable
fun GooglePayButton(modifier: Modifier, onClickListener: () -> Unit) {
    Button(
        onClick = onClickListener, modifier = modifier
            .height(AppDimens.space4Fourth)
            .fillMaxWidth(),
        elevation = ButtonDefaults.elevation(
            defaultElevation = AppDimens.spaceNone, pressedElevation = AppDimens.spaceNone
        ), shape = RoundedCornerShape(AppDimens.space4Fifth), colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.green,
        )
    ) {
        // The icon is the button's only content, with no text label, so its content description is
        // the label screen readers announce.
        Icon(
            painter = painterResource(id = R.drawable.icon_buy_with_google_pay),
            contentDescription = "Buy with Google pay",
        )
    }
}
