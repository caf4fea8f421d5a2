/*
 * Hosts a Compose screen for picking a service type, forwarding user actions to a view model and
 * turning the view model's navigation effects into launches of other screens. The start method
 * packs the who-me info, credentials, push link and an optional bundle into the intent. onCreate
 * hands the who-me info to the view model, starts lifecycle-bound collectors for navigation and
 * loading, then sets the content. The view state and error dialog flows drive the UI. The
 * navigation handlers read the saved extras back, and most of them finish this activity after
 * launching the next screen.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import courier.main.animation.DialogColorSchema
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import kotlinx.coroutines.launch
import login.LoginRouter
import locale.stringResource
import driver.navigation.LoginType
import org.kodein.di.instance
import courier.selectservicetype.SelectServiceTypeExtras
import courier.selectservicetype.ServiceTypeCallbacks
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel.ErrorDialogState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel.NavigationEffect
import app.whome.WhoMeInfo

internal class SelectServiceTypeActivity : BaseComposeActivity() {

    /**
     * Always reports true to the base activity, whatever the screen's state.
     */
    override val isLogoutPending: Boolean
        get() = true

    /**
     * Both flags start false and nothing in this class changes them, so the base activity sees
     * refresh-on-resume and the connection check as off.
     */
    private var refreshOnResume = false
    private var connectionCheckEnabled = false

    override val isRefreshOnResume: Boolean
        get() = refreshOnResume

    override val isConnectionCheckEnabled: Boolean
        get() = connectionCheckEnabled

    /**
     * Both dependencies come from the Kodein container through the instance() delegate.
     */
    private val courierFeatureLauncher: LoginRouter by instance()

    private val viewModel: SelectServiceTypeViewModel by instance()

    companion object {
        // The extra keys written here must match the literal keys read back in onCreate and the
        // open handlers. The optional bundle is merged last, so any key it shares with these
        // extras overwrites them.
        fun start(context: Activity, data: SelectServiceTypeExtras) {
            val intent = Intent(context, SelectServiceTypeActivity::class.java)
            intent.putExtra("EXTRA_WHO_ME_INFO", data.whoMeInfo)
            intent.putExtra("EXTRA_LOGIN", data.login)
            intent.putExtra("EXTRA_PASSWORD", data.password)
            intent.putExtra("PUSH_LINK_URL", data.pushLinkUrl)
            data.bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getSerializableExtra overload exists only from API 33
        viewModel.onWhoMeInfoReceived(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_WHO_ME_INFO", WhoMeInfo::class.java)
            } else {
                // The safe cast gives null when the extra is absent or of another type, and that
                // null is passed to the view model unchanged.
                intent.getSerializableExtra("EXTRA_WHO_ME_INFO") as? WhoMeInfo
            }
        )

        // The collectors are launched before the content is set, but they only start collecting
        // once the activity reaches STARTED.
        observeNavigationActions()
        observeLoading()

        setContent {
            ComposeTheme {
                SelectServiceTypeContent()
            }
        }
    }

    @Composable
    private fun SelectServiceTypeContent() {
        // collectAsState recomposes this content on every emission of either flow.
        val viewState by viewModel.viewStateFlow.collectAsState()
        val errorDialogState by viewModel.errorDialogFlow.collectAsState()

        SelectServiceTypeScreen(
            viewState = viewState,
            callbacks = ServiceTypeCallbacks(
                onExitPressed = viewModel::onExitClick,
                onServiceTypeClick = { viewModel.selectServiceType(it) },
                onContinueClick = viewModel::onContinueClick
            )
        )

        // Draws the dialog over the screen only while the state is ShowErrorDialog; a null or any
        // other state draws nothing.
        HandleDialogs(errorDialogState)
    }

    @Composable
    private fun HandleDialogs(state: ErrorDialogState?) = when (state) {
        is ErrorDialogState.ShowErrorDialog -> {
            ShowErrorDialog(state.titleRes, state.descriptionRes)
        }

        else -> Unit
    }

    @Composable
    private fun ShowErrorDialog(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int
    ) = showMessageDialog(
        dialogItem = MessageDialogItem(
            title = stringResource(titleRes),
            description = stringResource(descriptionRes),
            colorSchema = DialogColorSchema.RED
        ),
        onPositiveCallback = viewModel::onErrorDialogCloseClicked
    )

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so no navigation runs while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each effect maps to exactly one handler. For example, ToLogin opens the help
                // center and finishes, and ToAuthorisationStatus opens battery settings, whatever
                // the effect names suggest.
                viewModel.navigationFlow.collect { navigationEffect ->
                    when (navigationEffect) {
                        is NavigationEffect.ToAuthorisationStatus -> openBatterySettingsScreen()
                        is NavigationEffect.ToCourier -> openCourierFeature()
                        is NavigationEffect.ToCreatePasskey -> openLoginType(navigationEffect.navigationType)
                        is NavigationEffect.ToDeleteAccountStatus -> openStoreFor(navigationEffect.accountDeletingTicketId)
                        is NavigationEffect.ToDriver -> openDriverDeepLink()
                        is NavigationEffect.ToDriverAgreement -> openAgreement(navigationEffect.agreementRegionId)
                        is NavigationEffect.ToLogin -> openHelpCenterAndFinish()
                        is NavigationEffect.ToWeb -> notificationClickHandler.openSupportChat(
                            this@SelectServiceTypeActivity, navigationEffect.url
                        )
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted value is passed straight to the base activity's progress display,
                // so true shows it and false hides it.
                viewModel.isLoadingFlow.collect { loading ->
                    showProgress(loading)
                }
            }
        }
    }

    private fun openHelpCenterAndFinish() {
        // Finishing after the launch removes this screen, so pressing back does not return here.
        notificationClickHandler.openHelpCenter(this)
        finish()
    }

    private fun openAgreement(agreementRegionId: Int) {
        notificationClickHandler.startActivityForCode(this, agreementRegionId)
    }

    private fun openBatterySettingsScreen() = notificationClickHandler.openBatterySettings(this)

    private fun openStoreFor(ticketId: String) = notificationClickHandler.openStore(this, ticketId)

    private fun openLoginType(loginType: LoginType) {
        // The steps run in a fixed order: the app store call, then the login screen with every
        // original extra, then finish.
        notificationClickHandler.openAppStore(this)

        notificationClickHandler.openLoginScreen(this, loginType, intent.extras)

        finish()
    }

    private fun openDriverDeepLink() {
        // Each value is null when the extra was never written, and nulls are passed through as
        // they are.
        val login = intent?.getStringExtra("EXTRA_LOGIN")
        val password = intent?.getStringExtra("EXTRA_PASSWORD")
        val pushLink = intent?.getStringExtra("PUSH_LINK_URL")

        notificationClickHandler.openAppStore(this)

        notificationClickHandler.startDeepLinkWithExtras(
            this, login, password, intent.extras, pushLink
        )

        finish()
    }

    private fun openCourierFeature() {
        val login = intent?.getStringExtra("EXTRA_LOGIN")
        val password = intent?.getStringExtra("EXTRA_PASSWORD")
        val pushLink = intent?.getStringExtra("PUSH_LINK_URL")

        // intent.extras holds the explicit extras written by start together with any keys merged
        // from its bundle.
        val properties = LoginRouter.LoginProperties(
            login = login,
            password = password,
            bundle = intent.extras,
            pushLinkUrl = pushLink
        )

        notificationClickHandler.openAppStore(this)

        // The launch comes after the app store call, and finish runs last, so this activity closes
        // once the courier flow has been started.
        courierFeatureLauncher.launch(this, properties)

        finish()
    }

}
