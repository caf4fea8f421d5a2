package app.courier.di

import org.kodein.type.TypeReference
import profile.SetLocaleUseCase

/**
 * Captures SetLocaleUseCase so typeToken can build its binding key.
 */
class TypeTokenJ5 : TypeReference<SetLocaleUseCase>()
