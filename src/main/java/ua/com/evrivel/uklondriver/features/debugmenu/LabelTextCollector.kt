/*
 * Turns each emitted ExperimentVariant into the label's text, using the activity to resolve string
 * resources. The label ends up showing the most recently emitted variant.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import app.domain.ExperimentVariant
import kotlinx.coroutines.flow.FlowCollector
import ua.com.evrivel.uklondriver.R

class LabelTextCollector(
    private val binding: SettingsBinding,
    private val activity: DebugMenuActivity
) : FlowCollector<ExperimentVariant> {
    override suspend fun emit(value: ExperimentVariant) = binding.setLabelText(value)
    private fun SettingsBinding.setLabelText(variant: ExperimentVariant) {
        // The prefix resource and the variant's label are passed as the two arguments formatted
        // into the format resource.
        label.text = activity.getString(R.string.debug_overlay_notification_format,
            activity.getString(R.string.debug_overlay_notification_prefix), variant.label)
    }
}
