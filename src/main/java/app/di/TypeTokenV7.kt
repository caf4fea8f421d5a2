/*
 * Type token capturing ObserveCommissionProgramsUseCase as its generic supertype argument,
 * surviving erasure.
 */
package app.di

import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import typetoken.TypeReference

class TypeTokenV7 : TypeReference<ObserveCommissionProgramsUseCase>()
