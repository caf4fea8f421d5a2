package app.errors

import java.io.IOException
import kotlinx.coroutines.CancellationException

/** Cancellations and the mapped network and server errors are expected; anything else is a fault. */
fun Throwable.isExpectedError(): Boolean =
    this is CancellationException || this is SubCodeException || this is IOException
