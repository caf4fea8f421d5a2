package ad

/** Function1; its users pair it with Lambda<Any>, so the result is taken as non-null. */
typealias l_2<P, R> = (P) -> R & Any
