package app.courier.di

import bonuses2.GetCourierArchiveBonusesUseCase
import org.kodein.type.TypeReference

/**
 * Keeps GetCourierArchiveBonusesUseCase's full type available through superType at runtime.
 */
class TypeTokenH3 : TypeReference<GetCourierArchiveBonusesUseCase>()
