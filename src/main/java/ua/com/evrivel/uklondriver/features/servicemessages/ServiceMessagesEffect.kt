package ua.com.evrivel.uklondriver.features.servicemessages

import mvi.MviEffect

/**
 * Close is the only effect; the activity finishes on it.
 */
internal sealed interface ServiceMessagesEffect : MviEffect {
    data object Close : ServiceMessagesEffect
}
