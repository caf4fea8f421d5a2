package app.di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import app.driver.DriverGatewayApi
import app.driver2.DriverApi
import app.error.ErrorMapper
import app.network.errors.ServerErrorParser
import bh.c_2
import driver.data.DriverDataSource
import driver.data.TcpDataProvider
import eh.j
import eh.n_2
import eh.v_2
import gh.d_2
import gh.r_2
import org.kodein.di.instance

/**
 * Module that binds DriverApi, DriverHasUnacceptedAgreementUseCase, DriverGatewayApi,
 * DriverDataSource and ErrorMapper as singletons and ServerErrorParser as a provider.
 */
internal object ModuleRegistration : (c_2.b_2) -> Unit {

    /**
     * Delegating to defineModules lets this object serve as a (c_2.b_2) -> Unit value while
     * keeping the same body callable by name.
     */
    override fun invoke(builder: c_2.b_2) {
        defineModules(builder)
    }

    /**
     * Each block builds a key from one token type, then passes a second key, built from a
     * different token type but the same class, to the returned value. Keep both keys of a pair on
     * one class.
     */
    fun defineModules(builder: c_2.b_2) {
        // DriverApi
        val _DriverApi: c_2.b_2.b_3 = builder.e(
            d_2(r_2.d(SessionRepositoryToken().a()), DriverApi::class.java),
            null, null
        )
        // The trailing arguments null, true and a factory are the same in the DriverApi,
        // DriverHasUnacceptedAgreementUseCase, DriverGatewayApi, DriverDataSource and ErrorMapper blocks.
        _DriverApi.a(
            v_2(
                builder.b(), builder.a(), builder.h(),
                d_2(r_2.d(SosRepositoryToken().a()), DriverApi::class.java),
                null, true, DriverApiFactory()
            )
        )
        // DriverHasUnacceptedAgreementUseCase (SettingsStore itself is bound by
        // AppModule.RepositoryModule)
        val _DriverHasUnacceptedAgreementUseCase: c_2.b_2.b_3 = builder.e(
            d_2(
                r_2.d(DriverHasUnacceptedAgreementUseCaseToken().a()),
                DriverHasUnacceptedAgreementUseCase::class.java
            ),
            null, null
        )
        _DriverHasUnacceptedAgreementUseCase.a(
            v_2(
                builder.b(), builder.a(), builder.h(),
                d_2(
                    r_2.d(DriverHasUnacceptedAgreementUseCaseTypeToken().a()),
                    DriverHasUnacceptedAgreementUseCase::class.java
                ),
                null, true, SettingsStoreFactory()
            )
        )
        // DriverGatewayApi
        val _DriverGatewayApi: c_2.b_2.b_3 = builder.e(
            d_2(r_2.d(ModuleFactoryP().a()), DriverGatewayApi::class.java),
            null, null
        )
        _DriverGatewayApi.a(
            v_2(
                builder.b(), builder.a(), builder.h(),
                d_2(r_2.d(ModuleFactoryR().a()), DriverGatewayApi::class.java),
                null, true, DriverGatewayApiFactory()
            )
        )
        // DriverDataSource
        val _DriverDataSource: c_2.b_2.b_3 = builder.e(
            d_2(r_2.d(ApiTypeToken1().a()), DriverDataSource::class.java),
            null, null
        )
        _DriverDataSource.a(
            v_2(
                builder.b(), builder.a(), builder.h(),
                d_2(r_2.d(ApiTypeToken1().a()), DriverDataSource::class.java),
                null, true, ApiModule()
            )
        )
        // ServerErrorParser
        val _ServerErrorParser: c_2.b_2.b_3 = builder.e(
            d_2(r_2.d(ModuleFactoryB().a()), ServerErrorParser::class.java),
            null, null
        )
        // Unlike the other blocks, this one uses n_2 with only builder.a(), the key and
        // ServerErrorParserProvider, passing no builder.b(), builder.h(), null or true.
        _ServerErrorParser.a(
            n_2(
                builder.a(),
                d_2(r_2.d(ModuleFactoryB2().a()), ServerErrorParser::class.java),
                ServerErrorParserProvider()
            )
        )
        // ErrorMapper
        val _ErrorMapper: c_2.b_2.b_3 = builder.e(
            d_2(r_2.d(ModuleFactoryG().a()), ErrorMapper::class.java),
            null, null
        )
        _ErrorMapper.a(
            v_2(
                builder.b(), builder.a(), builder.h(),
                d_2(r_2.d(ModuleFactoryG2().a()), ErrorMapper::class.java),
                null, true, DataModule()
            )
        )
    }
}

/**
 * Creator of the DriverDataSource singleton in ModuleRegistration: the TCP data provider over the
 * container's sockets, debug log sender, time provider and one handler per incoming packet kind,
 * each resolved by its parameter type.
 */
internal class ApiModule : (j) -> DriverDataSource {
    override fun invoke(scope: j): DriverDataSource = with(scope) {
        TcpDataProvider(
            AppModule.getDefaultDispatcher(this), instance(), instance(),
            AppModule.isDevelopmentBuild(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(),
        )
    }
}
