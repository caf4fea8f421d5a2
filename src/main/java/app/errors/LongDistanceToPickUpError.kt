package app.errors

typealias LongDistanceToPickUpError = LongDistanceToPickupError
