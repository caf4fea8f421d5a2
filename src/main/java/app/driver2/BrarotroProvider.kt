package app.driver2

/** The login screens name the loading view of the Brarotro user details so. */
typealias BrarotroProvider = ScreenView
