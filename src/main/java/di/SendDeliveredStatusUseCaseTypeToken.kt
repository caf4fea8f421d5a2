/*
 * Binds SendChatMessagesDeliveredStatusUseCase, although the class name says SendDeliveredStatus.
 */
package di

import app.chat.SendChatMessagesDeliveredStatusUseCase
import gh.o_2

class SendDeliveredStatusUseCaseTypeToken : o_2<SendChatMessagesDeliveredStatusUseCase>()
