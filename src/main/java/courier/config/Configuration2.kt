package courier.config

typealias Configuration2 = CourierConfiguration
