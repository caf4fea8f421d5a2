package app.di

import app.chat.SendChatMessagesDeliveredStatusUseCase
import gh.o_2

// Token for resolving: app.chat.SendDeliveredStatusUseCase
class SendDeliveredStatusUseCaseToken : o_2<SendChatMessagesDeliveredStatusUseCase>()
