package app.di

import app.usecase.commissionprograms.GetZalviRelUseCase
import gh.TypeReference

/**
 * Subclassing preserves GetZalviRelUseCase for exact Kodein type matching.
 */
class BindingToken432 : TypeReference<GetZalviRelUseCase>()
