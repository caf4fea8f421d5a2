package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Renders each debugOverlayNotification variant into label; suspends until the flow ends.
 */
suspend fun ObserveLabelTextCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.debugOverlayNotification
        .collect(LabelTextCollector(binding, activity))
