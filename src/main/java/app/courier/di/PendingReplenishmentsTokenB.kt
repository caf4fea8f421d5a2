package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import gh.TypeReference

/**
 * Carries GetMiriDorInfoUseCase, the same type argument as AboutTokenA.
 */
class PendingReplenishmentsTokenB : TypeReference<GetMiriDorInfoUseCase>()
