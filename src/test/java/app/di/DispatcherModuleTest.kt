package app.di

import bh.c_2
import eh.n_2
import gh.d_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.direct

/** The container hands each coroutine dispatcher out under its tag, read back through the type tokens. */
class DispatcherModuleTest {
    private class DispatcherToken : o_2<CoroutineDispatcher>()

    private class DispatcherUser(val dispatcher: CoroutineDispatcher)

    private fun key() = d_2(r_2.d(DispatcherToken().a()), CoroutineDispatcher::class.java)

    private val di = c_2.d {
        b(c_2.h_2("coroutine-dispatchers") { DispatcherModule.registerDispatchers(this) })
        e(d_2(r_2.d(object : o_2<DispatcherUser>() {}.a()), DispatcherUser::class.java), null, null)
            .a(n_2(a(), d_2(r_2.d(object : o_2<DispatcherUser>() {}.a()), DispatcherUser::class.java)) {
                DispatcherUser(it.c().d(key(), "io"))
            })
    }

    @Test
    fun eachTagYieldsItsOwnSingleDispatcher() {
        val direct = di.direct
        assertSame(Dispatchers.IO, direct.Instance(key(), "io"))
        assertSame(Dispatchers.Main, direct.Instance(key(), "main"))
        assertSame(Dispatchers.Default, direct.Instance(key(), "default"))
        assertSame(direct.Instance(key(), "main"), direct.Instance(key(), "main"))
        assertSame(Dispatchers.IO, direct.Instance(d_2(r_2.d(object : o_2<DispatcherUser>() {}.a()), DispatcherUser::class.java), null).dispatcher)
    }

    @Test(expected = DI.NotFoundException::class)
    fun anUntaggedDispatcherIsNotBound() {
        di.direct.Instance(key(), null)
    }
}
