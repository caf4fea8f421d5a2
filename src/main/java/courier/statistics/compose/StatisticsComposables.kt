/*
 * Holds a composable lambda that draws a bottom sheet header titled with the localized statistics
 * string.
 */
package courier.statistics.compose

import androidx.compose.runtime.Composable
import app.ui.components.BottomSheetHeader
import locale.stringResource
import app.analytics.impl.StringResources

internal object StatisticsComposables {

    val contentLambda = @Composable {

        BottomSheetHeader(
            title = stringResource(StringResources.statisticsTitle),
        )
    }
}
