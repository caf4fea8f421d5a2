/*
 * UI model for a vehicle addition ticket card: icon, title, description and optional status and
 * reason, plus flags choosing which driver help links show.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

internal data class UiVehicleAdditionTicket(
    @DrawableRes val drawableRes: Int?,
    val title: String,
    val description: String,
    val status: AnnotatedString?,
    val reason: String?,
    val isShowDriverHelper: Boolean,
    val isShowDriverHelp: Boolean,
    val isShowDriverClub: Boolean,
    val buttonColor: Color?,
    val buttonText: String?
)
