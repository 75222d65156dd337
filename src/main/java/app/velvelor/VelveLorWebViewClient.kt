/*
 * Supplies a WebViewClient that reports page loads, load failures and navigations to the extension
 * view. Every error callback sets g to true, and onPageFinished reports a load only at progress
 * 100 while g is false. Navigations to valid URLs are cancelled in the WebView, c is called and
 * the URL goes to onUrlUpdated.
 */
package app.velvelor

import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/**
 * Declared with a getter, so every read constructs a separate client instance.
 */
internal val ConversationExtensionView.velveLorWebViewClient: WebViewClient
    get() = object : WebViewClient() {
        override fun onPageFinished(
            webview: WebView?,
            url: String?
        ) {
            super.onPageFinished(webview, url)

            // check for webview load error
            if (webview != null && webview.progress == 100 &&
                !g
            ) {
                a.onPageLoaded()

                // Forwards the title only when it differs from the URL string.
                if (webview.title != webview.url) {
                    a.onWebSdkUpdateTitle(webview.title)
                }

            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError
        ) {
            // Only main-frame failures mark the load as failed; subresource errors fall through to
            // the default handling.
            if (request?.isForMainFrame == true) {
                a.onLoadingError()
                g = true
            } else {
                super.onReceivedError(view, request, error)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            if (request?.isForMainFrame == true) {
                a.onLoadingError()
                g = true
            }
            // Unlike onReceivedError, the default handler runs for every HTTP error, including
            // main-frame ones.
            super.onReceivedHttpError(view, request, errorResponse)
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // This legacy overload carries no frame information, so every error it reports is
            // treated as a load failure.
            a.onLoadingError()
            g = true
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && URLUtil.isValidUrl(url)) {
                c()
                url?.let {
                    a.onUrlUpdated(it)
                }
                // Returning true stops the WebView from loading the URL itself; null or invalid
                // URLs go to the default handling.
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val isRequestUrlValid =
                request != null && request.url != null && URLUtil.isValidUrl(request.url.toString())
            // Subframe navigations and invalid URLs are left to the WebView; only valid main-frame
            // requests are intercepted.
            return if (request != null && request.isForMainFrame && isRequestUrlValid) {
                c()

                val url = request.url
                if (url != null) {
                    a.onUrlUpdated(url.toString())
                }
                return true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
