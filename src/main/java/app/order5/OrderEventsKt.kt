/*
 * Extension helpers that check change-source lists for given sources and find a change's return
 * route point.
 */
package app.order5

import app.domain.ChangeSource

fun List<ChangeSource>.containsRecipient() =
  contains(ChangeSource.RECIPIENT)

fun List<ChangeSource>.containsReturnRequested() =
  contains(ChangeSource.RETURN_REQUESTED)

/**
 * A null list gives false instead of failing.
 */
fun List<ChangeSource>?.containsRouteOrReturnRequested() =
  this?.any { it == ChangeSource.ROUTE || it == ChangeSource.RETURN_REQUESTED } ?: false

fun DeliveryOrderChanged.returnStop(): DeliveryRoute.RoutePoint? =
  route?.routePoints?.find { it.type == RoutePointType.RETURN }
