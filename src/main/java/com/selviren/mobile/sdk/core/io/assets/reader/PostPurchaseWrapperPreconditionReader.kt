package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.preconditions.PostPurchaseWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser

/**
 * class in charge of reading the [Precondition]s of the post purchase web asset
 */
internal class PostPurchaseWrapperPreconditionReader(
    manager: PostPurchaseWrapperPreconditionsManager,
    parser: PreconditionParser,
    assetName: KlarnaAssetName.PostPurchaseWrapperPreconditions
) : AssetReader<Precondition>(
    manager,
    parser,
    assetName
) {

    /**
     * error message in case of a failure during reading from file
     */
    override val fileErrorMessage = "failedToReadPostPurchaseWrapperPreconditionsFile"

    /**
     * error message in case of a failure during reading from the asset string resource
     */
    override val assetErrorMessage: String = "failedToReadPostPurchaseWrapperPreconditionsAsset"
}
