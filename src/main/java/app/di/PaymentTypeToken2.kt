package app.di

import app.payment3.SeldeNixUseCase
import gh.TypeReference

/**
 * Type key for SeldeNixUseCase, captured via the superclass.
 */
class PaymentTypeToken2 : TypeReference<SeldeNixUseCase>()
