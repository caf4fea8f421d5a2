/*
 * Subclasses o_2 with SubscribeChatMessagesUseCase as its type argument.
 */
package app.di

import app.chat.SubscribeChatMessagesUseCase
import gh.o_2

class TypeTokenIl : o_2<SubscribeChatMessagesUseCase>()
