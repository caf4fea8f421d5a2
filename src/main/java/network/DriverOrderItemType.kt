package network

typealias DriverOrderItemType = model.DriverOrderItemType
