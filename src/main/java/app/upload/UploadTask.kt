/*
 * Declares an upload reporting integer progress and completion through callbacks, with start and
 * cancel.
 */
package app.upload

interface UploadTask {
    fun upload(
        filePath: String,
        onProgress: (progress: Int) -> Unit,
        onComplete: () -> Unit
    )

    fun cancel()
    fun start()
}
