/*
 * Subclassing with a concrete RetryChatSendMessageUseCase stores it in the generic superclass
 * signature.
 */
package app.di

import app.chat.RetryChatSendMessageUseCase
import gh.o_2

class RetryChatSendMessageTypeToken : o_2<RetryChatSendMessageUseCase>()
