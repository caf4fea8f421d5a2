/*
 * Subclasses o_2 with ClearOrderItemChatUseCase, fixing that type in the superclass.
 */
package app.di

import app.chat.ClearOrderItemChatUseCase
import gh.o_2

class ClearOrderItemChatUseCaseTypeToken : o_2<ClearOrderItemChatUseCase>()
