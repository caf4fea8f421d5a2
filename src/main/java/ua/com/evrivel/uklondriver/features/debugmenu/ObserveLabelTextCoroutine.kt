/*
 * Collects debugOverlayNotification into the label via LabelTextCollector. The call suspends until
 * the flow completes or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveLabelTextCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.debugOverlayNotification
        .collect(LabelTextCollector(binding, activity))
