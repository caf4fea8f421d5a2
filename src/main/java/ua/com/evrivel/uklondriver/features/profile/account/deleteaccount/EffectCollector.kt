package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import kotlinx.coroutines.flow.FlowCollector

// Forwards view model effects to the activity
internal class EffectCollector(
    private val activity: DeleteAccountInfoActivity
) : FlowCollector<DeleteAccountInfoViewModel.Effect> {

    /**
     * Effects are handled one at a time, in emission order, on the collecting coroutine.
     */
    override suspend fun emit(value: DeleteAccountInfoViewModel.Effect) {
        activity.handleEffect(value)
    }
}
