/*
 * Subclassing TypeReference records GetActiveOrdersUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.TypeReference

class BindingToken172 : TypeReference<GetActiveOrdersUseCase>()
