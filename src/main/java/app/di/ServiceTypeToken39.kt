/*
 * Records UpdateTcpConfigurationUseCase in the superclass signature, which erasure cannot drop.
 */
package app.di

import app.usecase2.UpdateTcpConfigurationUseCase
import types.TypeReference

class ServiceTypeToken39 : TypeReference<UpdateTcpConfigurationUseCase>()
