/*
 * Supplies a new ConfirmCodeUseCase each time it is invoked with a j scope. Each dependency is
 * fetched by scope.c().d from a d_2 that wraps r_2.d of a token's a() result and a Class object,
 * with null as the second argument.
 */
package app.di

import app.driver2.DriverApi
import app.driver2.ScreenView
import app.phone.verify.ConfirmCodeUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds a ConfirmCodeUseCase, which needs both a PhoneVerificationApi and a ScreenView from
 * scope.
 */
class ContentProvider : (j) -> ConfirmCodeUseCase {
    override fun invoke(scope: j): ConfirmCodeUseCase {
        // The ScreenView lookup feeds the parameter named brarotroProvider. confirmPhoneSection is
        // resolved before it, in argument order.
        return ConfirmCodeUseCase(
            confirmPhoneSection = scope.c().d(
                d_2(
                    r_2.d(
                        PhoneVerificationApiTypeToken().a()
                    ),
                    DriverApi.PhoneVerificationApi::class.java
                ),
                null
            ),
            brarotroProvider = scope.c().d(
                d_2(
                    r_2.d(
                        ScreenViewTypeToken().a()
                    ),
                    ScreenView::class.java
                ),
                null
            )
        )
    }
}
