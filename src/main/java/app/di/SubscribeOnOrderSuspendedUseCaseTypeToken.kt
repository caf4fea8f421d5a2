/*
 * Module-internal TypeReference subclass capturing SubscribeOnOrderSuspendedUseCase as its type
 * argument.
 */
package app.di

import app.usecase2.SubscribeOnOrderSuspendedUseCase
import types.TypeReference

internal class SubscribeOnOrderSuspendedUseCaseTypeToken  : TypeReference<SubscribeOnOrderSuspendedUseCase>()
