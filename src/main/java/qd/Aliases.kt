package qd

import org.kodein.type.JVMTypeToken

typealias o_2<T> = gh.o_2<T>

typealias r_2 = gh.r_2

fun <T : Any> d_2(typeToken: JVMTypeToken<T>, qualifier: Class<T>) = gh.d_2(typeToken, qualifier)
