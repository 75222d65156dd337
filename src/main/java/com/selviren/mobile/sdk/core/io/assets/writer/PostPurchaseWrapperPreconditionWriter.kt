package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.preconditions.PostPurchaseWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser

/**
 * class in charge of updating the current [Precondition]s of the post purchase web asset
 */
internal class PostPurchaseWrapperPreconditionWriter(
    manager: PostPurchaseWrapperPreconditionsManager,
    parser: PreconditionParser,
    assetName: KlarnaAssetName.PostPurchaseWrapperPreconditions
) : AssetWriter<Precondition>(
    manager,
    parser,
    assetName
) {

    /**
     * error message to return in case of a failure during updating
     */
    override val errorMessage = "failedToUpdatePostPurchaseWrapperPreconditions"
}
