/*
 * Declares an empty o_2 subclass bound to the ObserveNewChatMessagesForCurrentOrderUseCase type
 * argument.
 */
package app.di

import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import gh.o_2

class ObserveNewChatMessagesForCurrentOrderUseCaseTypeReference : o_2<ObserveNewChatMessagesForCurrentOrderUseCase>()
