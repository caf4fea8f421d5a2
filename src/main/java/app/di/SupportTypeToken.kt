package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import gh.TypeReference

/**
 * Type key for RetrieveProfileInfoUseCase, captured via the superclass.
 */
class SupportTypeToken : TypeReference<RetrieveProfileInfoUseCase>()
