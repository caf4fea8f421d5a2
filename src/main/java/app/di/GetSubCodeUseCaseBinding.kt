/*
 * Builds a fresh GetSubCodeUseCase on every invoke, needing no dependency from the scope.
 */
package app.di

import app.cache.usecase.GetSubCodeUseCase
import eh.j

class GetSubCodeUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return GetSubCodeUseCase()
    }
}
