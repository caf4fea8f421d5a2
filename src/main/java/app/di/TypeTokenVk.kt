/*
 * Type token capturing MarkMessagesReadUseCase as its supertype argument;
 * ClearOrderItemChatUseCase is only imported.
 */
package app.di

import app.chat.MarkMessagesReadUseCase
import app.chat.ClearOrderItemChatUseCase
import typetoken.TypeReference

class TypeTokenVk : TypeReference<MarkMessagesReadUseCase>()
