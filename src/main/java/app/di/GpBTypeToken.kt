package app.di

import app.usecase.commissionprograms.GetZalviRelUseCase
import gh.o_2

/**
 * Fixes o_2's type argument to GetZalviRelUseCase in metadata.
 */
class GpBTypeToken : o_2<GetZalviRelUseCase>()
