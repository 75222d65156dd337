package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser

/**
 * class in charge of reading the content of the post purchase web asset
 */
internal class PostPurchaseWrapperReader(
    manager: PostPurchaseWrapperManager,
    parser: StringParser,
    assetName: KlarnaAssetName.PostPurchaseWrapper
) : AssetReader<String>(
    manager,
    parser,
    assetName
) {

    /**
     * error message in case of a failure during reading from file
     */
    override val fileErrorMessage = "failedToReadPostPurchaseWrapperFile"

    /**
     * error message in case of a failure during reading from the asset string resource
     */
    override val assetErrorMessage: String = "failedToReadPostPurchaseWrapperAsset"
}
