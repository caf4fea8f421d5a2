/*
 * Token whose TypeReference supertype carries LoadChatMessagesUseCase as its argument.
 */
package di

import types.TypeReference
import app.chat.LoadChatMessagesUseCase

class LoadChatMessagesUseCaseToken : TypeReference<LoadChatMessagesUseCase>()
