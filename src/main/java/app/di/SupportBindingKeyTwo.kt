/*
 * Fixes SubscribeChatMessagesUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.chat.SubscribeChatMessagesUseCase
import gh.o_2

class SupportBindingKeyTwo : o_2<SubscribeChatMessagesUseCase>()
