package app.callbacks

/**
 * Callback reporting success or failure of an operation.
 */
interface AsyncCallback {
  /**
   * Called when the operation has completed successfully.
   */
  fun onSuccess()

  /**
   * Called when the operation has completed unsuccessfully.
   */
  fun onFailure()
}
