/*
 * Declares the one-off effects that ServiceMessagesActivity collects; Close finishes the activity.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.mvi.MviEvent

internal sealed interface ServiceMessagesEffect : MviEvent {
    data object Close : ServiceMessagesEffect
}
