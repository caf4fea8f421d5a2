/*
 * Creator that builds a new GooglePayProcessor on every invocation. It passes the flag returned by
 * AppModule.isDevelopmentBuild() at that moment and the untagged FirebaseCase resolved through
 * NoToken, which must be bound or the lookup throws.
 */
package app.di

import firebase.FirebaseCase
import googlepay.GooglePayProcessor
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class ClientProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        GooglePayProcessor(
            AppModule.isDevelopmentBuild(),
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(NoToken().superType) as JVMTypeToken<FirebaseCase>, FirebaseCase::class.java), null),
        )
}
