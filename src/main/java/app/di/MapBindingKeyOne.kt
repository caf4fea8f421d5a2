/*
 * Subclassing keeps ObserveNewDeliveryChatMessagesOrderUseCase in the o_2 superclass signature
 * despite erasure.
 */
package app.di

import app.chat.ObserveNewDeliveryChatMessagesOrderUseCase
import gh.o_2

class MapBindingKeyOne : o_2<ObserveNewDeliveryChatMessagesOrderUseCase>()
