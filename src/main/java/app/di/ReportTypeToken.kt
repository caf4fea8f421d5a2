/*
 * Type key capturing PhoneLoginUseCase for binding lookup by type.
 */
package app.di

import gh.TypeReference
import usecases.PhoneLoginUseCase

class ReportTypeToken : TypeReference<PhoneLoginUseCase>()
