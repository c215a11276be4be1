package rentaro

/**
 * The result of a backend step such as a token request: exactly one of the two is called.
 */
interface LoadCallback {
    fun onSuccess()

    fun onError(e: Throwable)
}
