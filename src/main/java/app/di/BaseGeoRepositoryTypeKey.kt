/*
 * Empty subclass of o_2 whose type argument is PasskeyAuthUseCase.
 */
package app.di

import app.auth.passkey.PasskeyAuthUseCase
import gh.o_2

class BaseGeoRepositoryTypeKey : o_2<PasskeyAuthUseCase>()
