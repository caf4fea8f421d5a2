/*
 * Walks a courier through the location, notification and overlay permission steps on a Compose
 * screen driven by CourierPermissionsViewModel. The view model's uiState picks which permission to
 * request, and the activity answers with the matching system launcher. Each launcher result is
 * reported back to the view model, which moves the flow to the next step or back out. One-off
 * effects from effectsFlow either finish the activity or open a settings screen. Every settings
 * screen returns through settingsLauncher, so the view model re-checks permissions each time the
 * user comes back.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import app.permission2.CourierPermissionsScreen
import app.permission2.DialogCallbacks
import app.permission2.PermissionType
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsViewModel.CourierPermissionsEffect

class CourierPermissionsActivity : BaseComposeActivity() {

    private val viewModel: CourierPermissionsViewModel by instance()

    /**
     * Holds the running request loop so that a new requested permission cancels the old one;
     * without this, two loops would both fire on each return to STARTED.
     */
    private var permissionRequestJob: Job? = null

    /**
     * Launchers are created as fields because registerForActivityResult must be called before the
     * activity is started.
     */
    private val multiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onNotificationPermissionResult(it)
        }

    /**
     * Shared by all three settings effects, so each return from a settings screen ends in
     * onSettingsResult.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Effect collection is started before the content is set, so no effect emitted during the
        // first composition is left uncollected.
        handleNavigation()
        setContent {
            ComposeTheme {
                val uiState = viewModel.uiState.collectAsState().value
                CourierPermissionsScreen(
                    viewState = uiState,
                    onBackPressed = viewModel::onBack,
                    onGrantPermissionsPressed = viewModel::onGrantPermissions,
                )
                CourierPermissionsHandler(
                    dialogState = uiState.dialogState,
                    dialogCallbacks = DialogCallbacks(
                        onPositiveLocation = viewModel::onPositiveLocation,
                        onPositiveNotifications = viewModel::onPositiveNotification,
                        onPositiveOverlaySettings = viewModel::onPositiveOverlaySettings,
                        onPositiveOverlay = viewModel::onPositiveOverlay,
                        onCancellation = viewModel::hideDialog,
                    ),
                )
                // Keyed on requestedPermission, so it runs on the first composition and again only
                // when the requested type changes.
                LaunchedEffect(uiState.requestedPermission) {
                    handleRequestedPermission(uiState.requestedPermission)
                }
            }
        }
    }

    private fun handleRequestedPermission(permission: PermissionType) {
        permissionRequestJob?.cancel()
        permissionRequestJob = lifecycleScope.launch {
            // While the job lives, the same request is launched again each time the activity comes
            // back to STARTED, not only once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (permission) {
                    PermissionType.LOCATION -> multiplePermissionsLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                    PermissionType.NOTIFICATION -> {
                        // The runtime notification permission exists only on Android 13+
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            // Below Android 13 there is no runtime dialog, so the flow goes
                            // straight to the view model's notification step.
                            viewModel.showNotificationPermissions()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The result code is ignored, and the view model re-checks permissions itself.
        viewModel.onPermissionsChanged()
    }

    private fun onPermissionsResult(resultMap: Map<String, Boolean>) {
        // Both location permissions must be granted. For example, {FINE=false, COARSE=true} gives
        // false and leads to onBack. An empty map gives true, because all() is true when there are
        // no values.
        val isGranted = resultMap.values.all { it }
        if (isGranted) {
            viewModel.showNotificationPermission()
        } else {
            viewModel.onBack()
        }
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.showOverlayPermissions()
        } else {
            // A denial moves to the notification-settings path instead of closing the screen.
            viewModel.showNotificationPermissions()
        }
    }

    private fun handleNavigation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectsFlow.collect(NavigationEventHandler())
            }
        }
    }

    private inner class NavigationEventHandler : FlowCollector<CourierPermissionsEffect> {

        override suspend fun emit(value: CourierPermissionsEffect) {
            when (value) {
                is CourierPermissionsEffect.Finish -> {
                    finish()
                }
                is CourierPermissionsEffect.ToLocationPermissions -> {
                    CourierNavigator.openAppSettings(
                        this@CourierPermissionsActivity,
                        settingsLauncher,
                    )
                }
                is CourierPermissionsEffect.ToNotificationPermissions -> {
                    // Launched with settingsLauncher, so coming back reports through
                    // onSettingsResult like the other settings effects.
                    notificationClickHandler.launchCameraCapture(
                        this@CourierPermissionsActivity,
                        settingsLauncher,
                    )
                }
                is CourierPermissionsEffect.ToOverlayPermissions -> {
                    // Below API 26 nothing is launched, so this effect never reaches
                    // onPermissionsChanged on those devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settingsLauncher.launch(
                            notificationClickHandler.getOverlayPermissionIntent(this@CourierPermissionsActivity)
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Starts the screen with an explicit intent and no extras, so all state comes from the
         * injected view model.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CourierPermissionsActivity::class.java))
        }
    }
}
