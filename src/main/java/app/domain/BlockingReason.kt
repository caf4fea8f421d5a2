package app.domain

/** A driver's blocking reason; RestrictionMapper builds these as BlockReason2. */
typealias BlockingReason = BlockReason2
