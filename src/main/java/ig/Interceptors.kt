package ig

typealias a_2 = okhttp3.brotli.BrotliInterceptor
