package session

/** The courier start-up's name of the holder of the active session connection. */
typealias ConnectionManagerProvider = app.session.SessionManagerProvider
