package ua.com.evrivel.uklondriver.features.deferred

import app.mvi.MviEffect

sealed interface DeferredOrdersInfoEffect : MviEffect {

    /**
     * The activity handles this by calling finish().
     */
    data object Close : DeferredOrdersInfoEffect

}
