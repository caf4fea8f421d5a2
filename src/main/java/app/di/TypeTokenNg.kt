/*
 * Empty subclass fixing ObserveNewChatMessagesForCurrentOrderUseCase as TypeReference's type
 * argument.
 */
package app.di

import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import types.TypeReference

class TypeTokenNg : TypeReference<ObserveNewChatMessagesForCurrentOrderUseCase>()
