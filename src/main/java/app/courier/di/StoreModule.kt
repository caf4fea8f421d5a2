/*
 * Registers six handler bindings from app.delivery.mapping. Each is a ScopedDefinition with the
 * builder's scope, context type and explicit context, null for the two leading bind arguments, and
 * the same true flag CourierModule2 passes. Every factory calls a no-argument constructor and
 * ignores the lambda's parameter, so none of these handlers takes a dependency from the container.
 * Each key is built from a private token at the bottom paired with the handler's own class.
 */
package app.courier.di

import app.delivery.mapping.CourierBalanceChangedHandler
import app.delivery.mapping.CourierChangedHandler
import app.delivery.mapping.CourierOfferCancelledHandler
import app.delivery.mapping.CourierOptionsHandler
import app.delivery.mapping.CourierOrderOfferHandler
import app.delivery.mapping.CourierRestrictionsHandler
import bindings.ScopedDefinition
import container.DiContainer
import types.TypeKey
import types.TypeReference
import types.TypeReferences

internal object StoreModule {
    fun configure(builder: DiContainer.Builder) {
        // To give a handler a dependency, resolve it in the lambda through its parameter with
        // direct().instance, as CourierModule2's factories do.
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierChangedHandlerToken().superType()), CourierChangedHandler::class.java),
            null,
            true
        ) { CourierChangedHandler() })
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierOrderOfferHandlerToken().superType()), CourierOrderOfferHandler::class.java),
            null,
            true
        ) { CourierOrderOfferHandler() })
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierBalanceChangedHandlerToken().superType()), CourierBalanceChangedHandler::class.java),
            null,
            true
        ) { CourierBalanceChangedHandler() })
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierRestrictionsHandlerToken().superType()), CourierRestrictionsHandler::class.java),
            null,
            true
        ) { CourierRestrictionsHandler() })
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierOptionsHandlerToken().superType()), CourierOptionsHandler::class.java),
            null,
            true
        ) { CourierOptionsHandler() })
        // Registration order follows no type dependency here, since no factory resolves another
        // binding.
        builder.bind(null, null, ScopedDefinition(
            builder.scope(),
            builder.contextType(),
            builder.explicitContext(),
            TypeKey(TypeReferences.typeToken(CourierOfferCancelledHandlerToken().superType()), CourierOfferCancelledHandler::class.java),
            null,
            true
        ) { CourierOfferCancelledHandler() })
    }

    /**
     * One private token per handler; each type argument must match the class passed beside it in
     * its TypeKey.
     */
    private class CourierChangedHandlerToken : TypeReference<CourierChangedHandler>()

    private class CourierOrderOfferHandlerToken : TypeReference<CourierOrderOfferHandler>()

    private class CourierBalanceChangedHandlerToken : TypeReference<CourierBalanceChangedHandler>()

    private class CourierRestrictionsHandlerToken : TypeReference<CourierRestrictionsHandler>()

    private class CourierOptionsHandlerToken : TypeReference<CourierOptionsHandler>()

    private class CourierOfferCancelledHandlerToken : TypeReference<CourierOfferCancelledHandler>()
}
