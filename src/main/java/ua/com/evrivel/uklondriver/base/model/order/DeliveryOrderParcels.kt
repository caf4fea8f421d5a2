package ua.com.evrivel.uklondriver.base.model.order

import app.order5.DeliveryOrder
import app.order5.RoutePointType

/** The route point where the given parcel is picked up or dropped off, by parcel id and point type. */
fun DeliveryOrder.findParcel(parcelId: String?, routePointType: RoutePointType?): DeliveryOrder.Route.RoutePoint? =
    route.routePoints.firstOrNull { it.parcelId == parcelId && it.type == routePointType }
