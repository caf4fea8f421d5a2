package xf

typealias t_2<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
