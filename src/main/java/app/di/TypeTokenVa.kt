/*
 * Type token whose supertype argument records IsShowDecomposedPriceUseCase despite generic
 * erasure.
 */
package app.di

import app.usecase2.IsShowDecomposedPriceUseCase
import typetoken.TypeReference

class TypeTokenVa : TypeReference<IsShowDecomposedPriceUseCase>()
