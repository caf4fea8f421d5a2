/*
 * Drives the courier activities screen: on creation and on each refresh it fetches profile
 * activities and activity settings on the injected IO dispatcher, combines them with the
 * registration flag into a screen state, and publishes it. User actions arrive through onEvent and
 * become one-off navigation effects, hiding the onboarding block, or a reload. State changes go
 * through updateState and effects through offerEffect, both inherited from the MVI base class.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import androidx.lifecycle.viewModelScope
import app.courier2.ConfigurationValueHolder
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.resources.StringProvider
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.GetProfileInfoUseCase

class CourierActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceProvider: StringProvider,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getActivitySettingsUseCase: ConfigurationValueHolder,
    private val analyticsSection: TrackingService,
    private val localDataProvider: SettingsStore
) : MviViewModel<ScreenState, CourierActivityAction, CourierActivityEvent>(
    initialScreenState = ScreenState()
) {

    init {
        // Loading starts as soon as the view model is built, so the screen's first updates show
        // progress.
        loadCourierActivities()
    }

    private fun loadCourierActivities() =
        viewModelScope.launch {
            updateState {
                it.copy(progress = true)
            }

            // An exception from either fetch, the registration read or the factory ends up in
            // onFailure, so one failure yields the error state instead of escaping the coroutine.
            runCatching {
                val activities = withContext(ioDispatcher) {
                    getProfileInfoUseCase.getProfileInfo().activities
                }

                val settings = withContext(ioDispatcher) {
                    getActivitySettingsUseCase.getConfigurationValue()
                }

                val registered = localDataProvider.isRegistered()

                val screenState = ScreenStateFactory(resourceProvider)
                    .createState(activities, settings, registered)

                screenState

            }.onSuccess { screenState ->
                updateState {
                    // On success the factory's state replaces the previous one entirely, including
                    // any earlier error or onboarding values.
                    screenState
                }
            }.onFailure {
                updateState {
                    // On failure the existing state is kept and only errorState is set.
                    it.copy(
                        errorState = ScreenStateFactory(resourceProvider).errorState()
                    )
                }
            }

        }.invokeOnCompletion {
            // Progress is cleared once loading ends, whatever the outcome
            updateState {
                it.copy(progress = false)
            }
        }

    private fun openInformer() {
        analyticsSection.logInfo("couriers_activity_informer")
        offerEffect(CourierActivityEvent.NavigateToInformer)
    }

    private fun onOnboardingClickedEvent() {
        viewModelScope.launch {
            // Clearing runs in its own coroutine, and the onboarding block is hidden at once
            // without waiting for it to finish.
            localDataProvider.clearSearch()
        }
        updateState {
            it.copy(onboarding = null)
        }
    }

    override fun onEvent(event: CourierActivityAction) {
        // The base class sees every action before the specific handling below.
        super.handleEvent(event)
        if (event is CourierActivityAction.BackClicked) {
            offerEffect(CourierActivityEvent.Close)
        } else if (event is CourierActivityAction.InfoClicked) {
            openInformer()
        } else if (event is CourierActivityAction.OnboardingOkClicked || event == CourierActivityAction.OnboardingCancelClicked) {
            onOnboardingClickedEvent()
        } else if (event is CourierActivityAction.Refresh) {
            loadCourierActivities()
        }
    }
}
