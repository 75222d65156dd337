package com.selviren.mobile.sdk.core.natives.browser

import android.content.Context
import android.print.PrintManager
import android.webkit.WebView

/**
 * The internal browser's print bridge: the page that [webView] shows is handed to the system's
 * print service.
 */
class InternalBrowserPrintInterface(private val webView: WebView) {

    companion object {
        /** Starts a print job of the page, named after its title. */
        @JvmStatic
        fun a(printInterface: InternalBrowserPrintInterface) {
            val webView = printInterface.webView
            val printManager = webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = webView.title ?: "Document"
            printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), null)
        }
    }
}
