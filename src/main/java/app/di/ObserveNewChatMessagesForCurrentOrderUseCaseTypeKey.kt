/*
 * Declares an empty o_2 subclass typed to ObserveNewChatMessagesForCurrentOrderUseCase.
 */
package app.di

import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import gh.o_2

class ObserveNewChatMessagesForCurrentOrderUseCaseTypeKey : o_2<ObserveNewChatMessagesForCurrentOrderUseCase>()
