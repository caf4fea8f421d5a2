/*
 * Lists the permission kinds as plain enum constants, including a NONE value.
 */
package app.permission2

enum class PermissionType {
    NONE, LOCATION, NOTIFICATION
}
