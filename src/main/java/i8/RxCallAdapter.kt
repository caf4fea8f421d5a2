package i8

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

// RxJava2CallAdapterFactory is final; this bindable type hands each call to it.
class a_2 private constructor(private val factory: CallAdapter.Factory) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
        factory.get(returnType, annotations, retrofit)

    companion object {
        fun a() = a_2(RxJava2CallAdapterFactory.create())
    }
}
