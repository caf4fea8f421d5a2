/*
 * Constructs a StatisticsViewModel on each invocation from the provider's IO dispatcher and seven
 * provider.c().d calls. Each call is keyed by a new key instance named with the Statistics prefix,
 * given the expected Class, and passed null as its second argument. Nothing is kept between
 * invocations.
 */
package app.di

import app.platform.TrackingService
import app.time.TimeFormatter
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.IsPrivateEntrepreneurUseCase
import eh.j
import gh.d_2
import gh.r_2
import statistics.GetStatisticsUseCase
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsViewModel

/**
 * Typed as (j) -> Any, so the returned object must be cast to StatisticsViewModel before its
 * members can be used.
 */
internal class StatisticsProviderFactory : (j) -> Any {
    /**
     * The named arguments are evaluated top to bottom. Parameter names do not follow the supplied
     * types: dateTimeUseCase gets a TimeFormatter, getCurrencySymbolByCodeUseCase gets a
     * GetCurrencyNameUseCase, and shouldRestrictScreenCaptureUseCase gets a
     * FirebaseFeatureChecker.
     */
    override fun invoke(provider: j): Any = StatisticsViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        dateTimeUseCase = provider.c().d(d_2(r_2.d(StatisticsTimeFormatterTypeKey().a()), TimeFormatter::class.java), null),
        getStatisticsUseCase = provider.c().d(d_2(r_2.d(StatisticsUseCaseTypeKey().a()), GetStatisticsUseCase::class.java), null),
        getCurrencySymbolByCodeUseCase = provider.c().d(d_2(r_2.d(StatisticsCurrencyNameTypeKey().a()), GetCurrencyNameUseCase::class.java), null),
        evrivelAnalyticsSection = provider.c().d(d_2(r_2.d(StatisticsTrackingServiceTypeKey().a()), TrackingService::class.java), null),
        getUsabillaCustomProperties = provider.c().d(d_2(r_2.d(StatisticsUsabillaPropertiesTypeKey().a()), GetUsabillaCustomProperties::class.java), null),
        shouldRestrictScreenCaptureUseCase = provider.c().d(d_2(r_2.d(StatisticsFeatureCheckerTypeKey().a()), FirebaseFeatureChecker::class.java), null),
        isPrivateEntrepreneurUseCase = provider.c().d(d_2(r_2.d(StatisticsPrivateEntrepreneurTypeKey().a()), IsPrivateEntrepreneurUseCase::class.java), null),
    )
}
