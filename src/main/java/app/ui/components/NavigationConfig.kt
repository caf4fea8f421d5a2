/*
 * Holds a navigation icon, its tint and a click callback. Only the callback is required: the icon
 * defaults to a back arrow and the tint to AppColors.redLight.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme4.AppColors

data class NavigationConfig(
    val icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    val iconTint: Color = AppColors.redLight,
    val callback: () -> Unit,
)
