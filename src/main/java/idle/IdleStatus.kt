package idle

typealias IdleStatus = order.outcome.OrderCompletion
