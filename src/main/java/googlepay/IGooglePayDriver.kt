package googlepay

/** The Google Pay driver that the refill screens ask for, under the name they use. */
typealias IGooglePayDriver = PaymentProcessor
