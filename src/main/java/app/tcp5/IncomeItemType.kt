package app.tcp5

/** The text of one received packet, as the debug log keeps it. */
class IncomeItemType(val body: String)
