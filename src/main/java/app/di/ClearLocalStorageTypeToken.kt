/*
 * Empty o_2 subclass whose only content is its ClearLocalStorageUseCase type argument.
 */
package app.di

import app.auth.passkey.ClearLocalStorageUseCase
import gh.o_2

class ClearLocalStorageTypeToken : o_2<ClearLocalStorageUseCase>()
