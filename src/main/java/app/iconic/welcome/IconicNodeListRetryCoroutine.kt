package app.iconic.welcome

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun iconicNodeListRetry(
    model: IconicNodeModel,
    onSuccess: Action,
    onResult: (Any?) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    // Failures from getStore or buildResponse, and a reply code other than 200, reach onFailure; exceptions escaping the fetch
    // are caught inside and only logged.
    try {
        val store = model.getStore()
        val nodeListResponse = store.buildResponse("turnBack", "exegesis", "data")
        try {
            withContext(Dispatchers.IO) {
                iconicNodeListFetch(
                    keys = nodeListResponse,
                    api = store,
                    onFailure = onFailure,
                    onSuccess = onSuccess
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        onFailure(e)
    }
}
