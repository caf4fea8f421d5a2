/*
 * Subclasses TypeReference with IsShowDecomposedPriceUseCase as type argument; no members.
 */
package app.di

import app.usecase2.IsShowDecomposedPriceUseCase
import gh.TypeReference

class IsShowDecomposedPriceToken : TypeReference<IsShowDecomposedPriceUseCase>()
