/*
 * Builds an OrderOverlayController around one Context resolved from the container; a new
 * controller is constructed on each invocation, while the Context is whatever that binding yields.
 */
package app.di

import android.content.Context
import app.overlay2.OrderOverlayController
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

internal class OrderOverlayControllerProvider : Function1<ProviderScope, OrderOverlayController> {
    override fun invoke(scope: ProviderScope): OrderOverlayController {
        // The lookup uses ContextTypeToken, whose captured type is Context.
        val contextKey = TypeKey(TypeReferences.typeOf(ContextTypeToken().type()), Context::class.java)
        val context = scope.di().instance(contextKey, null)
        return OrderOverlayController(context = context)
    }
}
