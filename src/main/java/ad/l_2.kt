package ad

typealias l_2<P, R> = (P) -> R
