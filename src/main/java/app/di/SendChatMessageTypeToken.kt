/*
 * A named subclass keeps SendChatMessageUseCase as its superclass type argument, readable at
 * runtime.
 */
package app.di

import app.chat.SendChatMessageUseCase
import gh.o_2

class SendChatMessageTypeToken : o_2<SendChatMessageUseCase>()
