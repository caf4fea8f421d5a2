package app.orders.finished

/** The finished screen takes any of its view models, such as the demo one. */
typealias OrderFinishedViewModel = BaseFinishedViewModel
