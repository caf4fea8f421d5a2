/*
 * Provides GetSymbolInfoUseCase as a (j) -> GetSymbolInfoUseCase function. invoke looks up
 * DriverApi.DriverProfileState, keyed by an anonymous o_2 subclass plus its raw Class, and passes
 * that state to the constructor.
 */
package di

import app.driver2.DriverApi
import app.usecase2.GetSymbolInfoUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class GetSymbolInfoUseCaseProvider : (j) -> GetSymbolInfoUseCase {
    override fun invoke(scope: j): GetSymbolInfoUseCase {
        val container = scope.c()
        val driverProfileStateKey = d_2(
            r_2.d(object : o_2<DriverApi.DriverProfileState>() {}.a()),
            DriverApi.DriverProfileState::class.java
        )
        val driverProfileState: DriverApi.DriverProfileState = container.d(driverProfileStateKey, null)
        return GetSymbolInfoUseCase(driverProfileState)
    }
}
