package app.di

import app.support2.SupportInfoProvider
import app.usecase2.RetrieveProfileInfoUseCase
import gh.TypeReference

/**
 * Type key for RetrieveProfileInfoUseCase, captured via the superclass.
 */
class SupportTypeToken : TypeReference<SupportInfoProvider>()
