/*
 * Subclasses o_2 with GetChatInfoUseCase, keeping that type argument past erasure.
 */
package app.di

import app.chat.GetChatInfoUseCase
import gh.o_2

class GetChatInfoUseCaseTypeToken : o_2<GetChatInfoUseCase>()
