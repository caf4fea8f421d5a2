package app.di

import app.chat.SendDeliveredStatusUseCase
import gh.o_2

class SendDeliveredStatusTypeToken : o_2<SendDeliveredStatusUseCase>()
