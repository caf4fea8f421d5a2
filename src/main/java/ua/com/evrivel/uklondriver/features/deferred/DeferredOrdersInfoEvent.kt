package ua.com.evrivel.uklondriver.features.deferred

import app.mvi.MviIntent

sealed interface DeferredOrdersInfoEvent : MviIntent {

    /**
     * Sent by the activity's back callback instead of finishing.
     */
    data object BackClicked : DeferredOrdersInfoEvent

}
