/*
 * Sealed Exception wrappers that keep the underlying throwable as their cause.
 */
package app.network.error

sealed class LoadFailure(cause: Throwable) : Exception(cause) {

    class VersionException(cause: Throwable, private val appVersion: Any) : LoadFailure(cause)

    class WrappedThrowable(t: Throwable) : LoadFailure(t)

    class WrappedCause(t: Throwable) : LoadFailure(t)
}
