/*
 * Renders the courier activities screen from a ScreenState collected from a view model, and sends
 * user actions back as CourierActivityAction values. CourierActivitiesContent collects the state
 * and hands it to a stateless screen. That screen wraps the content in a scaffold with a toolbar
 * and pull-to-refresh. Inside, an error state replaces the loaded content. Otherwise a scrolling
 * column shows the score block, with an optional onboarding balloon, followed by the gradation
 * list. The refresh indicator is declared last in the same box, so it draws over whichever branch
 * is shown.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import app.ui.components.InfoViewItem
import app.ui.components.InfoView
import components.BaseToolbar
import app.ui.components.NavigationConfig
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import strings.stringResource
import text.buildHighlightedString
import resources.R
import app.theme4.AppDimens
import app.theme4.AppColors
import ui.theme.DriverTheme
import icons.ToolbarIcons

@ExperimentalMaterialApi
@Composable
fun CourierActivitiesContent(viewModel: CourierActivitiesViewModel) {
    // collectAsState recomposes the screen on every emission, and the by delegate unwraps the
    // current value.
    val state by viewModel.screenState.collectAsState()
    // Passing a method reference keeps the inner screen independent of the view model, so it
    // depends only on plain state and a callback.
    CourierActivitiesScreen(state = state, onEvent = viewModel::onEvent)
}

@ExperimentalMaterialApi
@Composable
private fun CourierActivitiesScreen(
    state: ScreenState,
    onEvent: (CourierActivityAction) -> Unit
) {
    // The same progress flag drives both the pull state and the indicator. The spinner therefore
    // shows whenever the state reports progress, whether or not a pull started it.
    val refreshing = state.progress
    // onRefresh only emits Refresh. The spinner stops only when a new state arrives with progress
    // set to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { onEvent(CourierActivityAction.Refresh) }
    )

    Scaffold(
        topBar = { Toolbar(onClick = onEvent) },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
        ) {
            // Error and loaded content are mutually exclusive. A non-null errorState hides the
            // score and the gradations even when they are present in the state.
            if (state.errorState != null) {
                CourierActivitiesErrorState(errorState = state.errorState)
            } else {
                CourierActivitiesLoadedState(
                    state = state,
                    callbacks = OnboardingCallbacks(
                        onCloseClicked = { onEvent(CourierActivityAction.OnboardingCancelClicked) },
                        onNextButtonClicked = { onEvent(CourierActivityAction.OnboardingOkClicked) }
                    )
                )
            }

            // Declared after the content, so inside the Box it is drawn on top, pinned to the top
            // center.
            PullRefreshIndicator(
                refreshing = state.progress,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
private fun CourierActivitiesLoadedState(state: ScreenState, callbacks: OnboardingCallbacks) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // When scoreState is null the whole score block is skipped, including its tall top spacer.
        state.scoreState?.let {
            ActivitiesScore(
                scoreState = it,
                onboarding = state.onboarding,
                callbacks = callbacks
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.space8))

        // When gradations is null nothing is drawn, not even the section header.
        state.gradations?.let { Gradations(state = it) }
    }
}

@Composable
private fun BoxScope.CourierActivitiesErrorState(errorState: ScreenState.ErrorState) {
    InfoView(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .verticalScroll(rememberScrollState()),
        item = InfoViewItem(
            title = errorState.title,
            description = errorState.description,
            imageRes = R.drawable.img_courier_activities_error
        )
    )
}

@Composable
private fun ColumnScope.ActivitiesScore(
    scoreState: ScreenState.ScoreState,
    onboarding: ScreenState.Onboarding?,
    callbacks: OnboardingCallbacks
) {
    Spacer(modifier = Modifier.height(AppDimens.space144))

    // A null onboarding passes a null container state, while the score text below is supplied as
    // the container's content in either case.
    OnboardingContainer(
        state = onboarding?.let {
            OnboardingContainerState(
                titleResId = it.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    description = AnnotatedString(it.description)
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(it.buttonResId)
            )
        },
        balloonBuilder = defaultBalloonBuilder(0),
        callbacks = callbacks,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    ) {
        // Score value highlighted in the score color
        Text(
            text = buildHighlightedString(
                scoreState.current,
                scoreState.max,
                colorResource(id = scoreState.colorRes),
                DriverTheme.colors.textOnMain
            ),
            modifier = Modifier.padding(AppDimens.space8),
            color = colorResource(id = scoreState.colorRes),
            style = DriverTheme.typographyLegacy.body
        )
    }

    Spacer(modifier = Modifier.height(AppDimens.space56Wide))

    // The description uses its own color resource, which is separate from the score color above.
    Text(
        text = scoreState.description,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(AppDimens.space8),
        color = colorResource(id = scoreState.descriptionColorRes),
        textAlign = TextAlign.Center,
        style = DriverTheme.typographyLegacy.subtitleStyle
    )
}

@Composable
private fun Toolbar(onClick: (CourierActivityAction) -> Unit) {
    BaseToolbar(
        title = stringResource(id = R.string.courier_activities_title),
        navigationConfig = NavigationConfig {
            // The back press is only reported as BackClicked; navigation is not performed here.
            onClick(CourierActivityAction.BackClicked)
        }
    ) {
        IconButton(
            onClick = { onClick(CourierActivityAction.InfoClicked) },
            content = ToolbarIcons.Info.content
        )
    }
}

@Composable
private fun Gradations(state: List<ScreenState.GradationState>) {
    Text(
        text = stringResource(id = R.string.courier_activities_gradations),
        modifier = Modifier.padding(AppDimens.space10),
        color = AppColors.blue,
        style = DriverTheme.typographyLegacy.subtitle
    )

    // showDivider is false only for the final item. For example, with three gradations, indices 0
    // and 1 get a divider and index 2, which equals lastIndex, does not. A single gradation gets
    // none.
    state.forEachIndexed { index, gradation ->
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = gradation.iconRes,
                text = gradation.title,
                value = gradation.value,
                valueColor = colorResource(id = gradation.colorRes),
                drawableLeftTint = colorResource(id = gradation.colorRes)
            ),
            showDivider = index != state.lastIndex
        )
    }
}
