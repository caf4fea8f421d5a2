/*
 * Names RetryChatSendMessageUseCase, which ProfileFactory passes as ChatPresenter's eleventh
 * argument.
 */
package app.di

import app.chat.RetryChatSendMessageUseCase
import gh.o_2

class TypeTokenLl : o_2<RetryChatSendMessageUseCase>()
