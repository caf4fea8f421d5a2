/*
 * Shows the courier multi-wallet statistics screen in Compose from the view model's wallets
 * resource, and shows the activity's progress indicator only while that resource is loading. The
 * screen gets callbacks to close the activity, set the view model's title and refresh. Each title
 * the view model emits opens the statistics screen with that value.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.multiwallets

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import base.compose.BaseComposeActivity
import app.courier.navigation.CourierNavigator
import app.courier.wallets.CourierMultiRenvoToViewModel
import app.courier.wallets.CourierMultiWalletsStatisticsScreen
import org.kodein.di.instance
import app.resource.Resource
import theme.ComposeTheme
import transitions.applyCloseTransition

class CourierMultiRenvoToActivity : BaseComposeActivity() {
    private val viewModel: CourierMultiRenvoToViewModel by instance()

    @Composable
    private fun CourierMultiWalletsStatisticsContent() {
        // Starting from Loading makes the first composition show progress before the LiveData
        // delivers any value.
        val state = viewModel.wallets.observeAsState(Resource.Loading()).value

        when (state) {
            is Resource.Loading<*> -> showProgress(true)
            else -> showProgress(false)
        }

        CourierMultiWalletsStatisticsScreen(
            state,
            ::finish,
            viewModel::setMutableTitle,
            viewModel::refresh
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the close transition also applies when the screen's back
        // callback calls finish.
        applyCloseTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                CourierMultiWalletsStatisticsContent()
            }
        }
        observeErrors()
    }

    private fun observeErrors() = with(viewModel) {
        // Bound to the activity's lifecycle, so titles emitted while it is not active are not
        // delivered until it becomes active again.
        title.observe(this@CourierMultiRenvoToActivity) {
            CourierNavigator.openStatistics(this@CourierMultiRenvoToActivity, it)
        }
    }
}
