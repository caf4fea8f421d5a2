/*
 * Memberless subclass of o_2 typed on ObserveNewDeliveryChatMessagesOrderUseCase.
 */
package app.di

import app.chat.ObserveNewDeliveryChatMessagesOrderUseCase
import gh.o_2

public class BindingToken35 : o_2<ObserveNewDeliveryChatMessagesOrderUseCase>()
