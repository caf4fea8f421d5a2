/*
 * Subclassing TypeReference preserves ProfileImageUseCase as a recoverable runtime type argument.
 */
package app.courier.di

import profile.ProfileImageUseCase
import typetoken.TypeReference

class ProfileImageUseCaseTypeReference : TypeReference<ProfileImageUseCase>()
