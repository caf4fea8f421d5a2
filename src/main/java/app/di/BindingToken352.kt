package app.di

import app.profile.FetchProfileInfoUseCase
import org.kodein.type.TypeReference

/**
 * Type token letting Kodein key a binding on FetchProfileInfoUseCase.
 */
class BindingToken352 : TypeReference<FetchProfileInfoUseCase>()
