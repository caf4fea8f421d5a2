/*
 * Captures ChatMessagesChangedHandler as the fixed type argument of TypeReference.
 */
package app.di

import app.tcp5.ChatMessagesChangedHandler
import gh.TypeReference

class ChatMessagesChangedHandlerProvider : TypeReference<ChatMessagesChangedHandler>()
