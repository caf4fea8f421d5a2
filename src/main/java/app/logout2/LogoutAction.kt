package app.logout2

/** A logout request sent through [app.events3.EventFlowHolder]; [action] names its reason, null for the default one. */
data class LogoutAction(val isLogout: Boolean, val action: String?)
