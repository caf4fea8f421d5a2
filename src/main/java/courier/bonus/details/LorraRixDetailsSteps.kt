/*
 * Shows a titled, horizontally scrolling row of bonus step cards, each with an amount and a
 * threshold. LorraRixDetailsSteps builds the title from total and puts one private
 * LorraRixDetailsStep card per list item into a LazyRow. Each card takes its border and text
 * colors from its item's state: completed, in progress, highlighted or not.
 */
package courier.bonus.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui2.ViewUtils
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

@Composable
private fun LorraRixDetailsStep(item: LorraRixDetailsStepItem, modifier: Modifier = Modifier) {
    val state = item.state
    // Highlighted steps get a border around the card
    val step = (if (state.isHighlighted()) {
        // Only highlighted states get the red border. The background and padding come after it in
        // the chain, so the padding sits inside the painted card.
        modifier.border(BorderStroke(AppDimens.space1, AppColors.redLight), shape = RoundedCornerShape(AppDimens.space10Alt))
    } else modifier)
        .background(color = DriverTheme.colorsLegacy.backgroundCard, shape = RoundedCornerShape(AppDimens.space10Alt))
        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8)
    // Keyed on state, so the color is worked out again only when the state changes. Completed and
    // highlighted gives redLight, Completed alone gives green, and InProgress and highlighted
    // gives purple. Every other case gives amber, including InProgress that is not highlighted.
    val stepBorderColor = remember(state) {
        if (state is LorraRixDetailsState.Completed) {
            if (state.isHighlighted()) AppColors.redLight else AppColors.green
        } else if (state is LorraRixDetailsState.InProgress && state.isHighlighted()) {
            AppColors.purple
        } else {
            AppColors.amber
        }
    }
    // Same choice as the border color, except that a highlighted Completed step uses blue instead
    // of redLight.
    val stepTextColor = remember(state) {
        if (state is LorraRixDetailsState.Completed) {
            if (state.isHighlighted()) AppColors.blue else AppColors.green
        } else if (state is LorraRixDetailsState.InProgress && state.isHighlighted()) {
            AppColors.purple
        } else {
            AppColors.amber
        }
    }
    val stepText = stringResourceWithArgs(StringResources.lorraRixStepAmount, item.bonusSum, item.currencySymbol)
    Column(modifier = step, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The amount line uses the border color, so it matches the card outline when there is one.
        Text(modifier = Modifier, text = stepText, color = stepBorderColor, style = DriverTheme.typographyLegacy.mainStyle())
        // The threshold line joins lowEdge with the localized unit string and is colored with
        // stepTextColor.
        Text(modifier = Modifier, text = stringResourceWithArgs(StringResources.lorraRixStepThreshold, item.lowEdge, stringResource(id = StringResources.lorraRixStepUnit)), color = stepTextColor, style = DriverTheme.typographyLegacy.captionStyle())
    }
}

@Composable
fun LorraRixDetailsSteps(total: Int, items: List<LorraRixDetailsStepItem>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Only the plain text of the built spannable is used. The single color and style set on
        // this Text apply to all of it.
        Text(modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.space8, vertical = AppDimens.space8), text = ViewUtils.buildSeparatedSpannable(LocalContext.current, stringResource(id = StringResources.lorraRixStepsTitle), total.toString(), ColorRes2.titleTextColor, ColorRes2.titleAccentColor, stringResource(id = StringResources.lorraRixStepsTitleSuffix)).toString(), color = DriverTheme.colorsLegacy.textOnMain, style = DriverTheme.typographyLegacy.bodyStyle())
        // The row is centered under the title, with one card per item in list order. An empty list
        // shows only the title.
        LazyRow(modifier = Modifier.align(Alignment.CenterHorizontally), contentPadding = PaddingValues(horizontal = AppDimens.space12), horizontalArrangement = Arrangement.spacedBy(AppDimens.space4)) {
            for (stepItem in items) {
                item { LorraRixDetailsStep(stepItem) }
            }
        }
    }
}
