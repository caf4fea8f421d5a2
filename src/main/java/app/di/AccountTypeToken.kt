/*
 * Type key that captures PlannedValtaVanPresenter as its type argument.
 */
package app.di

import commission.planned.PlannedValtaVanPresenter
import app.courier.usecase.CurrencyFormatUseCase
import gh.TypeReference

class AccountTypeToken : TypeReference<PlannedValtaVanPresenter>()
