/*
 * Type token: subclassing keeps GetChatInfoUseCase readable as a type argument.
 */
package app.di

import app.chat.GetChatInfoUseCase
import typetoken.TypeReference

class TypeTokenVo : TypeReference<GetChatInfoUseCase>()
