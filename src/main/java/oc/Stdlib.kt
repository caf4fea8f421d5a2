package oc

typealias p_2<A, B> = Pair<A, B>
typealias o_2 = NotImplementedError
// Retrofit's await() throws this for a null body.
typealias f_2 = KotlinNullPointerException
