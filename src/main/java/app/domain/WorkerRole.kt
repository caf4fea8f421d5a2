/*
 * Maps role strings to WorkerRole without regard to case; anything unrecognised becomes DRIVER,
 * and the parameter does not accept null.
 */
package app.domain

enum class WorkerRole(
    val value: String,
) {
    DRIVER("driver"),
    COURIER("courier"),
    ;

    companion object Resolver {
        fun fromValue(value: String): WorkerRole = WorkerRole.values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DRIVER
    }
}
