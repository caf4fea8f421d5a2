/*
 * Renders the archived bonus details screen from a view state. A toolbar shows the state's title
 * resource and calls onBackPressed from its navigation button. The body stays empty until the
 * state is Loaded, then stacks the steps, status and durations sections from top to bottom on the
 * main background surface.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import components.BaseToolbar
import app.ui.components.NavigationConfig
import courier.bonus.details.DurationsColumn
import courier.bonus.details.LorraRixDetailsSteps
import courier.bonus.details.LorraRixDetailsStatusSection
import locale.stringResource
import ui.theme.DriverTheme

/**
 * The toolbar is drawn in both states because titleResId is declared on the sealed base, so
 * Default still supplies a title while loading.
 */
@Composable
internal fun CourierArchiveBonusDetailsScreen(
    viewState: CourierArchiveBonusDetailsViewModel.ViewState,
    onBackPressed: () -> Unit,
) = Scaffold(
    topBar = {
        BaseToolbar(
            title = stringResource(viewState.titleResId),
            navigationConfig = NavigationConfig(callback = onBackPressed),
        )
    },
    content = { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colors.backgroundMain,
        ) {
            // Default draws only the empty background surface. The when covers every subtype of
            // the sealed ViewState, so any new subtype must be handled here.
            when (viewState) {
                is CourierArchiveBonusDetailsViewModel.ViewState.Default -> Unit
                is CourierArchiveBonusDetailsViewModel.ViewState.Loaded -> viewState.CourierArchiveBonusDetailsScreenLoaded()
            }
        }
    },
)

/**
 * Declared as an extension on Loaded so its fields are read directly, while with(AppDimens) brings
 * spacing values such as space4 and space8 into scope.
 */
@Composable
private fun CourierArchiveBonusDetailsViewModel.ViewState.Loaded.CourierArchiveBonusDetailsScreenLoaded() =
    with(AppDimens) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The completed orders count is passed as total next to the step items, so both come
            // from the same loaded program.
            LorraRixDetailsSteps(
                total = completedOrdersCount,
                items = steps,
                modifier = Modifier.padding(top = space4),
            )
            // The status section gets the larger space8 top gap, while the steps and durations
            // sections use space4.
            LorraRixDetailsStatusSection(
                status = status,
                modifier = Modifier.padding(top = space8),
            )
            DurationsColumn(
                items = durations,
                modifier = Modifier.padding(top = space4),
            )
        }
    }
