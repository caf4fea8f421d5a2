package confirmcode

/** The presenter's name for the screen's navigation. */
typealias ConfirmCodeRouter = ConfirmCodeScreen
