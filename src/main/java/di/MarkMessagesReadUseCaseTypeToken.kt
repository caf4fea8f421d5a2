/*
 * Subclasses o_2 with app.chat.MarkMessagesReadUseCase fixed as its type argument.
 */
package di

import app.chat.MarkMessagesReadUseCase
import gh.o_2

class MarkMessagesReadUseCaseTypeToken : o_2<MarkMessagesReadUseCase>()
