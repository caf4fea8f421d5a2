/*
 * Provides two fixed composable lambdas: a title text in the body style and an icon tinted
 * red-light. Each is built once inside a private object and exposed as a public property.
 */
package taxidentification

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import app.theme4.AppColors
import ui.theme.DriverTheme

object TaxIdentificationComposables {

    /**
     * Holding the lambda in an object means every read of textLambda returns the same instance,
     * created on first access.
     */
    private object TaxIdTextLambda {
        val instance = @Composable {
            val textStyle = DriverTheme.typographyLegacy.bodyStyle

            Text(
                text = stringResource(R.string.M_Me_Profile_FiscalDocument_Field_Title),
                style = textStyle
            )
        }
    }

    private object TaxIdIconLambda {
        val instance = @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_tax),
                contentDescription = null,
                tint = AppColors.redLight
            )
        }
    }

    val iconLambda: @Composable () -> Unit = TaxIdIconLambda.instance
    val textLambda: @Composable () -> Unit = TaxIdTextLambda.instance
}
