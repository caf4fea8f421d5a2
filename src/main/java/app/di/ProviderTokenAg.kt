/*
 * Fixes LoadChatMessagesUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.chat.LoadChatMessagesUseCase
import gh.o_2

class ProviderTokenAg : o_2<LoadChatMessagesUseCase>()
