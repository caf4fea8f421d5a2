package app.platform

/** A yes/no answer asked anew on each call, such as whether the network is up. */
interface BooleanSupplier {
    operator fun invoke(): Boolean
}

typealias NetworkAvailability = BooleanSupplier
