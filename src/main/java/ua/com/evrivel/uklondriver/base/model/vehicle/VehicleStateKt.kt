/*
 * A vehicle counts as blacklisted only when it is present, BLOCKED, and has a critical reason.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.domain.AccountStatus
import app.domain.isCritical

fun VehicleState?.isInBlackList(): Boolean =
    this != null && value == AccountStatus.BLOCKED && blockingReasons.any { it.isCritical }
