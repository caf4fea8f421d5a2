/*
 * Pairs a vehicle's account status with its blocking reasons.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.domain.AccountStatus
import app.domain.BlockReason

data class VehicleState(val value: AccountStatus, val blockingReasons: List<BlockReason>)
