package app.session

/** The session connection as the TCP connection manager sees it (see ConnectionManagerInterfaceProvider). */
typealias SessionStore = ua.com.evrivel.uklondriver.base.data.remote.tcp.core.IConnectionManagerProvider
