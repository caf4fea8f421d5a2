package app.tcp.core

/** The DI name of the holder of the active session connection. */
typealias ConnectionManagerProvider = app.session.SessionManagerProvider
