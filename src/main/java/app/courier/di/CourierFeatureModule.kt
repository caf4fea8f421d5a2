/*
 * Applies eight courier feature modules to a builder by passing each create…Feature result to
 * builder.b in a fixed order; those functions return stored vals, so repeat calls pass the same
 * objects.
 */
package app.courier.di

import bh.c_2

object CourierFeatureModule : Function1<c_2.b_2, Unit> {
    override fun invoke(builder: c_2.b_2) {
        importModules(builder)
    }

    private fun importModules(builder: c_2.b_2) {
        builder.b(createSingletonsFeature())
        builder.b(createTcpPacketProcessorsFeature())
        builder.b(createApiFeature())
        builder.b(createProvidersFeature())
        builder.b(createRepositoryFeature())
        builder.b(createUsecasesFeature())
        builder.b(createViewModelsFeature())
        builder.b(createPresentersFeature())
    }
}
