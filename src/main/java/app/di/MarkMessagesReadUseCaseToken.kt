package app.di

import app.chat.MarkMessagesReadUseCase
import gh.o_2

// Token for resolving: app.chat.MarkMessagesReadUseCase
class MarkMessagesReadUseCaseToken : o_2<MarkMessagesReadUseCase>()
