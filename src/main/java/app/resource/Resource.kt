/*
 * Wraps a loading, successful or failed result for observers.
 */
package app.resource

sealed class Resource<out T> {

    class Loading<T>(private val data: T? = null) : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
    /**
     * Typed as Resource<Nothing>, so through the out variance one Error fits any Resource<T>.
     */
    class Error(val exception: Throwable) : Resource<Nothing>()

    /**
     * Loading prints without its data.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Resource.Success: $data"
            is Error -> "Resource.Error: $exception"
            is Loading -> "Resource.Loading"
        }
    }
}
