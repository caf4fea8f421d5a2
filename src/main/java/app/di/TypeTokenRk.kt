/*
 * Subclasses o_2 with ClearOrderItemChatUseCase as its type argument.
 */
package app.di

import app.chat.ClearOrderItemChatUseCase
import gh.o_2

class TypeTokenRk : o_2<ClearOrderItemChatUseCase>()
