/*
 * Why a session ended, as reported by a connection's disconnect-reason flow.
 */
package app.session

enum class SessionTerminationReason {
    USER_BLOCKED,
    SESSION_WAS_TERMINATED
}
