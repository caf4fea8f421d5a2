/*
 * Resolves case status strings without regard to case, with UNDEFINED for null or unknown input.
 */
package app.domain

/**
 *  Стутас обращения
 */
enum class CaseStatus(val value: String) {
    OPEN("Open"),
    IN_PROGRESS("InProgress"),
    WAITING_FOR_FINAL_APPROVE("WaitingForFinalApprove"),
    CLOSED_APPROVED("ClosedApproved"),
    CLOSED_REJECTED("ClosedRejected"),
    /**
     * The code is "ClosedCanceled" with one l, so "closedcanceled" resolves here but
     * "ClosedCancelled" gives UNDEFINED.
     */
    CLOSED_CANCELLED("ClosedCanceled"),
    UNDEFINED("Undefined"),
    ;

    companion object Resolver {
        fun fromValue(name: String?): CaseStatus = CaseStatus.values().firstOrNull { it.value.equals(name, ignoreCase = true) } ?: UNDEFINED
    }
}
