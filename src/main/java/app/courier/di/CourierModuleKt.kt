package app.courier.di

import bh.c_2
import bh.o_2
import container.DiContainer
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineDispatcher

// Resolves the dispatcher bound under the "main" tag.
private fun createMainDispatcher(scope: o_2): CoroutineDispatcher {
    // The cast assumes the binding tagged "main" is a CoroutineDispatcher, so one of another type fails here with
    // ClassCastException. The tag must match the binding's tag exactly.
    return scope.c().d(d_2(r_2.d(object : gh.o_2<CoroutineDispatcher>() {}.a()), CoroutineDispatcher::class.java), "main")
}

// Resolves the dispatcher bound under the "io" tag.
private fun createIoDispatcher(scope: o_2): CoroutineDispatcher = scope.c().d(d_2(r_2.d(object : gh.o_2<CoroutineDispatcher>() {}.a()), CoroutineDispatcher::class.java), "io")

/**
 * The umbrella module: its body imports the eight modules below. Each lambda hands its receiver to
 * the module object that holds those bindings.
 */
private val courierModule: c_2.h_2 = c_2.h_2("feature.courier") { CourierFeatureModule(this) }

private val singletonsModule: c_2.h_2 = c_2.h_2("feature.courier.singletons") { CourierModule2.configure(DiContainer.Builder(this)) }

private val apiModule: c_2.h_2 = c_2.h_2("feature.courier.api") { CourierApiModule(this) }

private val providersModule: c_2.h_2 = c_2.h_2("feature.courier.providers") { LoginRouterModule(this) }

private val repositoryModule: c_2.h_2 = c_2.h_2("feature.courier.repository") { ProviderModule.configure(DiContainer.Builder(this)) }

private val useCasesModule: c_2.h_2 = c_2.h_2("feature.courier.usecases") { AppBindingsModule.init(this) }

private val viewModelsModule: c_2.h_2 = c_2.h_2("feature.courier.view-models") { ScreenRegistrar.registerScreens(this) }

private val presentersModule: c_2.h_2 = c_2.h_2("feature.courier.presenters") { CourierModule(this) }

private val tcpPacketProcessorsModule: c_2.h_2 = c_2.h_2("feature.courier.tcp-packet-processors") { StoreModule.configure(DiContainer.Builder(this)) }

/**
 * These accessors return the same module value on every call, because each one is created once
 * when the file is initialised.
 */
fun createApiFeature(): c_2.h_2 = apiModule

/**
 * Same lookup as mainDispatcher except for the "io" tag, so both tags must stay distinct.
 */
fun ioDispatcher(scope: o_2): CoroutineDispatcher = createIoDispatcher(scope)

fun createCourierFeature(): c_2.h_2 = courierModule

fun createSingletonsFeature(): c_2.h_2 = singletonsModule

fun createViewModelsFeature(): c_2.h_2 = viewModelsModule

fun createUsecasesFeature(): c_2.h_2 = useCasesModule

fun createTcpPacketProcessorsFeature(): c_2.h_2 = tcpPacketProcessorsModule

fun createRepositoryFeature(): c_2.h_2 = repositoryModule

fun createProvidersFeature(): c_2.h_2 = providersModule

fun mainDispatcher(scope: o_2): CoroutineDispatcher = createMainDispatcher(scope)

fun createPresentersFeature(): c_2.h_2 = presentersModule
