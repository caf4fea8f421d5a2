/*
 * Hosts the courier bonuses screen in Compose. It renders the view model's view state and sends
 * every user action from the screen to a view model method. It also turns the view model's one-off
 * events into navigation or closing the activity. Event collection is started in onCreate before
 * the content is set, and it runs only while the activity is at least STARTED.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import bh.e_2
import gh.d_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.courier.navigation.ActivityPointType
import app.courier.navigation.CourierNavigator
import theme.ComposeTheme
import transitions.applyCloseTransition

class CourierBonusesActivity : BaseComposeActivity() {

    // Resolved by the dependency injector from the generic view model type
    private val viewModel: BonusesViewModel by e_2.a(
        this,
        d_2(r_2.d(ViewModelTypeToken().a()), BonusesViewModel::class.java),
        null,
    ).a(this, CourierBonusesActivity::viewModel)

    @Composable
    private fun CourierBonusesContent() {
        // Reading viewState through collectAsState makes the screen recompose whenever the view
        // model publishes a new state. The callbacks are method references, so each user action
        // goes straight to the matching view model method.
        CourierBonusesScreen(
            viewState = viewModel.viewState.collectAsState().value,
            callbacks = BonusesCallbacks(
                onBackClicked = viewModel::onBackPressed,
                onBonusesProgramClicked = viewModel::onBonusesProgramPressed,
                onTabChanged = viewModel::onTabChanged,
                onActiveBonusesPullToRefreshTriggered = viewModel::loadActiveBonuses,
                onActiveBonusClicked = viewModel::onActiveBonusClicked,
                onArchiveBonusesPullToRefreshTriggered = viewModel::refreshArchiveBonuses,
                onArchiveBonusesLoadMoreTriggered = viewModel::loadMoreArchiveBonuses,
                onArchiveBonusClicked = viewModel::onArchiveBonusClicked,
            )
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // relaunches it on return, so navigation is never started from a stopped activity.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(NavigationEventCollector(this@CourierBonusesActivity))
            }
        }
    }

    override fun finish() {
        // The close transition runs after finish is requested, on every finish path, including the
        // ToBack event.
        super.finish()
        applyCloseTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope belongs to this activity instance, so an activity recreated after a
        // configuration change starts its own collector.
        observeNavigationActions()
        setContent {
            ComposeTheme {
                CourierBonusesContent()
            }
        }
    }

    /**
     * Wraps the activity so each event from the events flow is handled on the collecting
     * coroutine.
     */
    private class NavigationEventCollector(
        private val activity: CourierBonusesActivity,
    ) : FlowCollector<BonusesViewModel.CourierBonusesEvent> {

        override suspend fun emit(value: BonusesViewModel.CourierBonusesEvent) {
            handleEvent(value)
        }

        private suspend fun handleEvent(event: BonusesViewModel.CourierBonusesEvent) {
            // ToBack finishes the activity, which goes through the overridden finish. Each details
            // event passes its calculationId on to the opened screen.
            when (event) {
                is BonusesViewModel.CourierBonusesEvent.ToBack -> activity.finish()
                is BonusesViewModel.CourierBonusesEvent.ToBonusesProgram -> {
                    CourierNavigator.openCourierInfo(activity, ActivityPointType.BONUS)
                }
                is BonusesViewModel.CourierBonusesEvent.ToActiveBonusDetails -> {
                    CourierNavigator.openActiveBonusDetails(
                        activity = activity,
                        calculationId = event.calculationId,
                    )
                }
                is BonusesViewModel.CourierBonusesEvent.ToArchiveBonusDetails -> {
                    CourierNavigator.openArchiveBonusDetails(
                        activity = activity,
                        calculationId = event.calculationId,
                    )
                }
            }
        }
    }

    /**
     * A subclass with a concrete type argument; it is instantiated only inside the viewModel
     * delegate setup.
     */
    private class ViewModelTypeToken : o_2<BonusesViewModel>()
}
