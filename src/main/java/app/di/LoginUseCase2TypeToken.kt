/*
 * Captures LoginUseCase2 as the type argument of a TypeReference subclass.
 */
package app.di

import typetoken.TypeReference
import usecases.LoginUseCase2

class LoginUseCase2TypeToken : TypeReference<LoginUseCase2>()
