package app.di

import app.auth.passkey.PasskeyAuthUseCase
import org.kodein.type.TypeReference

/**
 * Resolves PasskeyAuthUseCase. The type argument alone decides the binding.
 */
class MapTypeToken : TypeReference<PasskeyAuthUseCase>()
