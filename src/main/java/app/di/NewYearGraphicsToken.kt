/*
 * Subclasses TypeReference with IsNeedToShowNewYearGraphicsUseCase as type argument; no members.
 */
package app.di

import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import gh.TypeReference

class NewYearGraphicsToken : TypeReference<IsNeedToShowNewYearGraphicsUseCase>()
