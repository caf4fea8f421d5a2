package ua.com.evrivel.uklondriver.base.data.remote.tcp.core

/** The holder of the session connection, as the container binds it under the session store's key. */
typealias IConnectionManagerProvider = app.session.SessionManagerProvider
