/*
 * Fixes GetActiveOrdersUseCase as the type argument of TypeReference.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import typetoken.TypeReference

class GetActiveOrdersTypeToken : TypeReference<GetActiveOrdersUseCase>()
