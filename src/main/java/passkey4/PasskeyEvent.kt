package passkey4

/** The passkey screen's events, the same values the courier main screen listens for. */
typealias PasskeyEvent = courier2.PasskeyEvent
