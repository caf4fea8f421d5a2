package ua.com.evrivel.uklondriver.base.data.remote.tcp.core

import app.session.BaseSessionConnection

/** The session connection, as the container binds it under the session store's key. */
typealias IConnectionManagerProvider = BaseSessionConnection
