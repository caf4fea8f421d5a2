/*
 * Captures PayWithCardUseCase as a TypeReference type argument.
 */
package app.di

import app.usecase2.PayWithCardUseCase
import typetoken.TypeReference

class PayWithCardTypeToken : TypeReference<PayWithCardUseCase>()
