/*
 * Fixes GetCourierArchiveBonusesUseCase as a type argument that stays readable at runtime.
 */
package app.courier.di

import bonuses2.GetCourierArchiveBonusesUseCase
import gh.TypeReference

class TypeTokenH3 : TypeReference<GetCourierArchiveBonusesUseCase>()
