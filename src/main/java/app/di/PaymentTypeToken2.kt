package app.di

import app.payment3.SeldeNixUseCase
import org.kodein.type.TypeReference

/**
 * Type key for SeldeNixUseCase, captured via the superclass.
 */
class PaymentTypeToken2 : TypeReference<SeldeNixUseCase>()
