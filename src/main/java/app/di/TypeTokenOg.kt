/*
 * Empty TypeReference subclass pinning ObserveNewDeliveryChatMessagesOrderUseCase as its argument.
 */
package app.di

import app.chat.ObserveNewDeliveryChatMessagesOrderUseCase
import types.TypeReference

class TypeTokenOg : TypeReference<ObserveNewDeliveryChatMessagesOrderUseCase>()
