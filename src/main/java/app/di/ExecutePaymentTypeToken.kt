/*
 * Subclasses TypeReference, fixing ExecutePaymentPaymeUseCase as its type argument.
 */
package app.di

import app.payment3.ExecutePaymentPaymeUseCase
import typetoken.TypeReference

class ExecutePaymentTypeToken : TypeReference<ExecutePaymentPaymeUseCase>()
