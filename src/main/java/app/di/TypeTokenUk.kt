/*
 * Fixes LoadChatMessagesUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.chat.LoadChatMessagesUseCase
import gh.o_2

class TypeTokenUk : o_2<LoadChatMessagesUseCase>()
