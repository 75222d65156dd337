package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser

/**
 * class in charge of updating the current content of the post purchase web asset
 */
internal class PostPurchaseWrapperWriter(
    manager: PostPurchaseWrapperManager,
    parser: StringParser,
    assetName: KlarnaAssetName.PostPurchaseWrapper
) : AssetWriter<String>(
    manager,
    parser,
    assetName
) {

    /**
     * error message to return in case of a failure during updating
     */
    override val errorMessage = "failedToUpdatePostPurchaseWrapper"
}
