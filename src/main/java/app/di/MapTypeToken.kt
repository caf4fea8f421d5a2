package app.di

import app.auth.passkey.PasskeyAuthUseCase
import gh.TypeReference

/**
 * Resolves PasskeyAuthUseCase. The type argument alone decides the binding.
 */
class MapTypeToken : TypeReference<PasskeyAuthUseCase>()
