/*
 * Module-internal provider that builds ObserveIdleCompletedUseCase around a single
 * ObserveIdleStatusUseCase resolved untagged from the container.
 */
package app.di

import driver.idle.ObserveIdleCompletedUseCase
import driver.idle.ObserveIdleStatusUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal class ObserveIdleCompletedProvider : (NoArgBindingDI<Any>) -> ObserveIdleCompletedUseCase {

    /**
     * Only one lookup happens; if ObserveIdleStatusUseCase has no binding, Instance throws and
     * nothing is constructed.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ObserveIdleCompletedUseCase = ObserveIdleCompletedUseCase(
        idleStatusUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ObserveIdleStatusTypeToken().superType) as JVMTypeToken<ObserveIdleStatusUseCase>, ObserveIdleStatusUseCase::class.java), null)
    )
}
