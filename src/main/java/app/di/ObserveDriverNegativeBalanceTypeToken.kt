/*
 * Internal TypeReference subclass with ObserveDriverNegativeBalanceUseCase as its generic
 * argument.
 */
package app.di

import app.usecase2.ObserveDriverNegativeBalanceUseCase
import gh.TypeReference

internal class ObserveDriverNegativeBalanceTypeToken : TypeReference<ObserveDriverNegativeBalanceUseCase>()
