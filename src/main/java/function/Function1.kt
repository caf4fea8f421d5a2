package function

typealias Function1<P, R> = (P) -> R
