package service

import app.sku.model.SKUOperation
import app.tryon.api.TryOnApi
import app.tryon.operation.FetchSkuOperationAction

/** Reads a try-on operation from the server. */
class OperationService(private val api: TryOnApi) {
    suspend fun getOperation(operationId: String): SKUOperation = FetchSkuOperationAction(api, operationId)()
}
