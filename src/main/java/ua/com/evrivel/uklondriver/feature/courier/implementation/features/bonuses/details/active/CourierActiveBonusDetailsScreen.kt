/*
 * Renders the details screen for an active courier bonus from a view state, with a toolbar
 * carrying the back callback and a body that depends on the state. The public screen composable
 * checks the view state type and hands a Loaded state to a private column composable. That column
 * passes the state's fields to smaller pieces: a progress bar, an optional warning row, the order
 * steps and a durations list. In the Default state only the toolbar appears, over an empty
 * background.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.IconSettings
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import courier.bonus.callbacks.CourierBonusDetailsCallbacks
import courier.bonus.details.DurationsColumn
import courier.bonus.details.LorraRixDetailsSteps
import locale.stringResource
import ui.theme.DriverTheme

/**
 * Warning row whose text and icon are both tinted textOnMain on a white background. The icon is
 * top-aligned and pushed down by space4, so it sits beside the first line of text instead of
 * centring on a multi-line block.
 */
@Composable
private fun CourierActiveBonusDetailsExclamationMark() {
    SimpleText(
        modifier =
            Modifier.padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space20,
            ),
        item = SimpleTextItem(
            text = stringResource(StringResources.exclamationMarkText),
            textStyle = DriverTheme.typographyLegacy.body.copy(
                color = DriverTheme.colorsLegacy.textOnMain,
            ),
            iconSettings = IconSettings(
                paddingValues = PaddingValues(top = AppDimens.space4),
                width = AppDimens.textSize24Alt,
                height = AppDimens.textSize24Alt,
                alignment = Alignment.Top,
            ),
            drawableRes = DrawableIds.exclamationMarkIcon,
            drawableTint = DriverTheme.colorsLegacy.textOnMain,
            backgroundColor = AppColors.white,
        ),
    )
}

/**
 * LinearProgressIndicator takes progress as a fraction, so 0.5 fills half the width. The track
 * colour is transparent, so the Box's backgroundMain shows through the unfilled part.
 * progressColorRes is a resource id that colorResource turns into a colour at composition time.
 */
@Composable
private fun CourierActiveBonusDetailsProgress(
    progress: Float,
    @ColorRes progressColorRes: Int,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundMain),
        contentAlignment = Alignment.TopStart,
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = progressColorRes),
            backgroundColor = Color.Transparent,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
internal fun CourierActiveBonusDetailsScreen(
    viewState: CourierActiveBonusDetailsViewModel.ViewState,
    callbacks: CourierBonusDetailsCallbacks,
) {
    // The content padding from Scaffold goes on the Surface so the body starts below the toolbar
    // and does not draw under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(id = viewState.titleResId),
                navigation =
                    NavigationConfig(
                        callback = callbacks.onBackClick,
                    ),
            )
        },
        content = { contentPadding ->
            Surface(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                // The Default state leaves the surface empty. The labelled return exits only the
                // Surface content lambda, so the toolbar and background still render.
                if (viewState is CourierActiveBonusDetailsViewModel.ViewState.Default) {
                    return@Surface
                }
                // A state that is neither Default nor Loaded falls through both checks and also
                // leaves the surface empty.
                if (viewState is CourierActiveBonusDetailsViewModel.ViewState.Loaded) {
                    CourierActiveBonusDetailsScreenLoaded(viewState)
                }
            }
        },
    )
}

@Composable
private fun CourierActiveBonusDetailsScreenLoaded(viewState: CourierActiveBonusDetailsViewModel.ViewState.Loaded) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children stack from the top in call order: progress bar, optional warning, steps,
        // durations. Reordering these calls reorders the screen.
        CourierActiveBonusDetailsProgress(
            progress = viewState.progress,
            progressColorRes = viewState.progressColorRes,
        )
        if (viewState.showExclamationMark) {
            CourierActiveBonusDetailsExclamationMark()
        }
        // The steps receive the completed order count as their total, alongside the step items
        // from the state.
        LorraRixDetailsSteps(
            total = viewState.completedOrdersCount,
            items = viewState.steps,
            modifier = Modifier.padding(top = AppDimens.space4),
        )
        // Duration rows keep the same 4 top gap as the steps above them.
        DurationsColumn(
            items = viewState.durations,
            modifier = Modifier.padding(top = AppDimens.space4),
        )
    }
}
