/*
 * Creates a fresh OrderAcceptedSuccessfullyUseCase on each invocation, resolving its constructor
 * arguments one after another through the given j. Six keys come from OrderAccepted-prefixed
 * tokens; the filter-state getter is keyed by ServiceTypeToken53, and the updater by
 * BindingToken38, whose type argument is that same updater type.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import app.sound.LoopingSoundPlayer
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.MockGeoReporter
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds OrderAcceptedSuccessfullyUseCase from eight lookups covering sound, notifications, the
 * analytics listener, manual geo and chain-of-orders filter state.
 */
public class QuadServiceFactory : Function1<j, Any?> {
  /**
   * Holds no state, so one instance serves every call.
   */
  override fun invoke(providerScope: j): Any? {
    // Argument order must follow the constructor: player, notifications view, DriverEventListener,
    // geo deactivator, mock geo reporter, geo-active check, filter getter, filter updater.
    return OrderAcceptedSuccessfullyUseCase(providerScope.c().d(d_2(r_2.d(OrderAcceptedSoundPlayerToken().a()),
        LoopingSoundPlayer::class.java), null), providerScope.c().d(d_2(r_2.d(OrderAcceptedNotificationsViewToken().a()),
        NotificationsView::class.java), null), providerScope.c().d(d_2(r_2.d(OrderAcceptedApiToken().a()),
        DriverApi.DriverEventListener::class.java), null), providerScope.c().d(d_2(r_2.d(OrderAcceptedDeactivateGeoToken().a()),
        DeactivateManualGeoUseCase::class.java), null), providerScope.c().d(d_2(r_2.d(OrderAcceptedMockGeoToken().a()),
        MockGeoReporter::class.java), null), providerScope.c().d(d_2(r_2.d(OrderAcceptedManualGeoActiveToken().a()),
        IsManualGeoActiveUseCase::class.java), null),
        providerScope.c().d(d_2(r_2.d(ServiceTypeToken53().a()),
        GetChainOfOrdersFilterStateUseCase::class.java), null),
        providerScope.c().d(d_2(r_2.d(BindingToken38().a()),
        UpdateChainOfOrdersFilterStateUseCase::class.java), null))
  }
}
