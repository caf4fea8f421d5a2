/*
 * One-shot effects the activity collects; Close makes it finish.
 */
package ua.com.evrivel.uklondriver.features.deferred

import app.mvi.MviEvent

sealed interface DeferredOrdersInfoEffect : MviEvent {

    data object Close : DeferredOrdersInfoEffect

}
