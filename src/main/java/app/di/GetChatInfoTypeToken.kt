/*
 * Captures GetChatInfoUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.chat.GetChatInfoUseCase
import typetoken.TypeReference

class GetChatInfoTypeToken : TypeReference<GetChatInfoUseCase>()
