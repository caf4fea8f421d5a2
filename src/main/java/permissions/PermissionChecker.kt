package permissions

/** Whether the user lets the app post notifications; the login screens ask it before going on. */
interface PermissionChecker {
    fun isNotificationsEnabled(): Boolean

    operator fun invoke() = isNotificationsEnabled()
}
