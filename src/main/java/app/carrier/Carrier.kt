package app.carrier

import app.domain.WorkerRole

/** The signed-in worker as the TCP session names it: its id and whether it drives or couriers. */
data class Carrier(
    val id: String,
    val workerRole: WorkerRole,
)
