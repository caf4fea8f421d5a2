/*
 * Names SendChatMessageUseCase, which ProfileFactory uses for ChatPresenter's tenth argument.
 */
package app.di

import app.chat.SendChatMessageUseCase
import gh.o_2

class TypeTokenKl : o_2<SendChatMessageUseCase>()
