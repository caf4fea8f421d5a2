/*
 * Empty o_2 subclass carrying SendChatMessagesDeliveredStatusUseCase as type argument.
 */
package app.di

import app.chat.SendChatMessagesDeliveredStatusUseCase
import gh.o_2

class SendDeliveredStatusTypeToken : o_2<SendChatMessagesDeliveredStatusUseCase>()
