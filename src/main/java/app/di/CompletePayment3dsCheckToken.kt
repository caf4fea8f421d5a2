/*
 * Subclasses TypeReference with CompletePayment3dsCheckUseCase as type argument; declares no
 * members.
 */
package app.di

import app.payment3.CompletePayment3dsCheckUseCase
import gh.TypeReference

class CompletePayment3dsCheckToken : TypeReference<CompletePayment3dsCheckUseCase>()
