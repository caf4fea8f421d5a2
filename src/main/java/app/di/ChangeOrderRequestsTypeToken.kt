/*
 * Fixes ObserveChangeOrderRequestsUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.changeorder.ObserveChangeOrderRequestsUseCase
import typetoken.TypeReference

class ChangeOrderRequestsTypeToken : TypeReference<ObserveChangeOrderRequestsUseCase>()
