/*
 * Records AcceptOrderUseCase as the type argument; internal, so module-only.
 */
package app.di

import acceptorder.AcceptOrderUseCase
import gh.TypeReference

internal class BindingToken122 : TypeReference<AcceptOrderUseCase>()
