package vf

typealias j0_2 = kotlinx.coroutines.CoroutineDispatcher
typealias n0_2 = kotlinx.coroutines.CoroutineScope
typealias a2_2 = kotlinx.coroutines.Job
typealias m2_2 = kotlinx.coroutines.MainCoroutineDispatcher
