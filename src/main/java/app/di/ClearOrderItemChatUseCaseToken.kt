/*
 * Subclasses o_2 with type argument ClearOrderItemChatUseCase and adds no members.
 */
package app.di

import app.chat.ClearOrderItemChatUseCase
import gh.o_2

public class ClearOrderItemChatUseCaseToken : o_2<ClearOrderItemChatUseCase>()
