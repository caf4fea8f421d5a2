package orders

typealias OfferOrder = app.courier.order3.CourierOrder
