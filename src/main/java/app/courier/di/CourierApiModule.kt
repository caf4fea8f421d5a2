/*
 * Registers Retrofit-backed implementations of eleven courier API interfaces with a builder. Each
 * nested Singleton object is a function that fetches a Retrofit through its n_2 argument and calls
 * Retrofit.create on one interface, and each Type class is a type token for that same interface.
 * bindApis pairs each token with its class literal to form a key. It wraps that key and the
 * matching Singleton in a v_2, alongside builder.b(), builder.a() and builder.h(), and hands the
 * result to builder.d. The Retrofit lookup sits only inside the Singleton bodies, so it happens
 * when a provider runs, not when bindApis registers it.
 */
package app.courier.di

import bh.c_2
import bh.n_2
import eh.v_2
import gh.d_2
import gh.o_2
import gh.r_2
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierAcceptOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierArchiveOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierContactsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierDispatchingApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierGalraNorApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProductsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProfileInfoApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierSosApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierStatisticsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierTcpConfigurationApi

/**
 * Implements Function1 so it can be called as CourierApiModule(builder), which is how the
 * "feature.courier.api" module lambda in CourierModuleKt applies it.
 */
object CourierApiModule : Function1<c_2.b_2, Unit> {

    /**
     * Holds no state: invoke repeats the Retrofit lookup and the create call on every run, so how
     * many proxies exist depends on how often the registered function is called, not on this
     * object.
     */
    object AcceptOrderApiSingleton : Function1<n_2, CourierAcceptOrderApi> {
        override fun invoke(bindSingleton: n_2): CourierAcceptOrderApi {
            // The key pairs an anonymous o_2<Retrofit> subclass with Retrofit::class.java, and the
            // second argument to d is null where CourierModuleKt passes "main" or "io".
            // Retrofit.create returns a dynamic proxy for the interface and throws
            // IllegalArgumentException if the class given is not an interface.
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierAcceptOrderApi::class.java)
        }
    }

    /**
     * bindApis instantiates this token and calls a() on it to build the registration key, so its
     * type argument must match the class literal paired with it there.
     */
    class AcceptOrderApiType : o_2<CourierAcceptOrderApi>()

    object ArchiveOrderApiSingleton : Function1<n_2, CourierArchiveOrderApi> {
        override fun invoke(bindSingleton: n_2): CourierArchiveOrderApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierArchiveOrderApi::class.java)
        }
    }

    class ArchiveOrderApiType : o_2<CourierArchiveOrderApi>()

    object ConfigurationApiSingleton : Function1<n_2, CourierConfigurationApi> {
        override fun invoke(bindSingleton: n_2): CourierConfigurationApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierConfigurationApi::class.java)
        }
    }

    class ConfigurationApiType : o_2<CourierConfigurationApi>()

    object ContactsApiSingleton : Function1<n_2, CourierContactsApi> {
        override fun invoke(bindSingleton: n_2): CourierContactsApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierContactsApi::class.java)
        }
    }

    class ContactsApiType : o_2<CourierContactsApi>()

    object DispatchingApiSingleton : Function1<n_2, CourierDispatchingApi> {
        override fun invoke(bindSingleton: n_2): CourierDispatchingApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierDispatchingApi::class.java)
        }
    }

    class DispatchingApiType : o_2<CourierDispatchingApi>()

    object GalraNorApiSingleton : Function1<n_2, CourierGalraNorApi> {
        override fun invoke(bindSingleton: n_2): CourierGalraNorApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierGalraNorApi::class.java)
        }
    }

    class GalraNorApiType : o_2<CourierGalraNorApi>()

    object ProductsApiSingleton : Function1<n_2, CourierProductsApi> {
        override fun invoke(bindSingleton: n_2): CourierProductsApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierProductsApi::class.java)
        }
    }

    class ProductsApiType : o_2<CourierProductsApi>()

    /**
     * Provider for CourierProfileInfoApi, the first interface bindApis registers.
     */
    object ProfileInfoApiSingleton : Function1<n_2, CourierProfileInfoApi> {
        override fun invoke(bindSingleton: n_2): CourierProfileInfoApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierProfileInfoApi::class.java)
        }
    }

    class ProfileInfoApiType : o_2<CourierProfileInfoApi>()

    object SosApiSingleton : Function1<n_2, CourierSosApi> {
        override fun invoke(bindSingleton: n_2): CourierSosApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierSosApi::class.java)
        }
    }

    class SosApiType : o_2<CourierSosApi>()

    object StatisticsApiSingleton : Function1<n_2, CourierStatisticsApi> {
        override fun invoke(bindSingleton: n_2): CourierStatisticsApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierStatisticsApi::class.java)
        }
    }

    class StatisticsApiType : o_2<CourierStatisticsApi>()

    object TcpConfigurationApiSingleton : Function1<n_2, CourierTcpConfigurationApi> {
        override fun invoke(bindSingleton: n_2): CourierTcpConfigurationApi {
            return bindSingleton.c().d(
                d_2(r_2.d(object : o_2<Retrofit>() {}.a()), Retrofit::class.java),
                null
            ).create(CourierTcpConfigurationApi::class.java)
        }
    }

    class TcpConfigurationApiType : o_2<CourierTcpConfigurationApi>()

    /**
     * Makes eleven builder.d calls with the same structure, differing only in type token, class
     * literal and provider object; builder.b(), builder.a() and builder.h() are read again for
     * every call rather than cached. To add an API, declare a Singleton and a Type for it and
     * append a block here, because a Singleton without a block is never registered by this method.
     */
    private fun bindApis(builder: c_2.b_2) {
        /**
         * Held in a local only to pass as the last v_2 argument; naming the object directly in
         * that position would have the same effect.
         */
        val profileInfoProvider = ProfileInfoApiSingleton
        /**
         * The two leading nulls, and the null and true inside v_2, are identical in all eleven
         * calls; only the fourth v_2 argument (the key) and the seventh (the provider) vary.
         */
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(ProfileInfoApiType().a()), CourierProfileInfoApi::class.java),
                null,
                true,
                profileInfoProvider
            )
        )
        /**
         * The token, the class literal and the provider's return type all name
         * CourierConfigurationApi here; keeping the three aligned is what ties this key to the
         * object the provider builds.
         */
        val configurationProvider = ConfigurationApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(ConfigurationApiType().a()), CourierConfigurationApi::class.java),
                null,
                true,
                configurationProvider
            )
        )
        val dispatchingProvider = DispatchingApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(DispatchingApiType().a()), CourierDispatchingApi::class.java),
                null,
                true,
                dispatchingProvider
            )
        )
        /**
         * CourierTcpConfigurationApi is a separate interface from CourierConfigurationApi, so it
         * gets its own token, class literal and key, and both registrations stand side by side.
         */
        val tcpConfigurationProvider = TcpConfigurationApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(TcpConfigurationApiType().a()), CourierTcpConfigurationApi::class.java),
                null,
                true,
                tcpConfigurationProvider
            )
        )
        val acceptOrderProvider = AcceptOrderApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(AcceptOrderApiType().a()), CourierAcceptOrderApi::class.java),
                null,
                true,
                acceptOrderProvider
            )
        )
        val archiveOrderProvider = ArchiveOrderApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(ArchiveOrderApiType().a()), CourierArchiveOrderApi::class.java),
                null,
                true,
                archiveOrderProvider
            )
        )
        val sosProvider = SosApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(SosApiType().a()), CourierSosApi::class.java),
                null,
                true,
                sosProvider
            )
        )
        val productsProvider = ProductsApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(ProductsApiType().a()), CourierProductsApi::class.java),
                null,
                true,
                productsProvider
            )
        )
        val contactsProvider = ContactsApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(ContactsApiType().a()), CourierContactsApi::class.java),
                null,
                true,
                contactsProvider
            )
        )
        val galraNorProvider = GalraNorApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(GalraNorApiType().a()), CourierGalraNorApi::class.java),
                null,
                true,
                galraNorProvider
            )
        )
        val statisticsProvider = StatisticsApiSingleton
        builder.d(
            null,
            null,
            v_2(
                builder.b(),
                builder.a(),
                builder.h(),
                d_2(r_2.d(StatisticsApiType().a()), CourierStatisticsApi::class.java),
                null,
                true,
                statisticsProvider
            )
        )
    }

    /**
     * Does nothing except run bindApis, so invoking the module twice on a builder makes all eleven
     * builder.d calls twice.
     */
    override fun invoke(builder: c_2.b_2) {
        bindApis(builder)
    }
}
