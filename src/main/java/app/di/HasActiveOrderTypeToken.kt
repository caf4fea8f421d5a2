/*
 * Keys HasActiveOrderUseCase; ChangeGeoManuallyProvider resolves that dependency through this
 * token.
 */
package app.di

import app.usecase2.HasActiveOrderUseCase
import gh.TypeReference

class HasActiveOrderTypeToken : TypeReference<HasActiveOrderUseCase>()
