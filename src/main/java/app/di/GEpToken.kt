/*
 * o_2 subclass typed to SendChatMessageUseCase; it has no body.
 */
package app.di

import app.chat.SendChatMessageUseCase
import gh.o_2

internal class SendChatMessageUseCaseToken : o_2<SendChatMessageUseCase>()
