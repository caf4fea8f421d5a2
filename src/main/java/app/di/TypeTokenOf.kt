/*
 * Captures SubscribeChatMessagesUseCase as the fixed TypeReference generic argument.
 */
package app.di

import app.chat.SubscribeChatMessagesUseCase
import types.TypeReference

class TypeTokenOf : TypeReference<SubscribeChatMessagesUseCase>()
