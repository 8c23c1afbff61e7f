/*
 * Handles WebView navigation and page events for two screens, chosen by kind. Kind 0 serves the
 * 3-D Secure card screen: it shows progress while a page loads and lets the screen's urlHandler
 * decide on navigation. Other kinds serve a custom integration screen that takes over every
 * navigation, dialing tel: links and passing other URLs to its listener. The request-based
 * override treats every kind except 0 as integration, while the string-based override does so only
 * for kind 1 and otherwise defers to WebViewClient.
 */
package app.ui.actions

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import base.ActivityContext
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import intents.IntentHelper

class ActionWebViewClient: WebViewClient {
    @JvmField
    val activity: ActivityContext
    @JvmField
    val kind: Int

    constructor(activityContextImpl: ActivityContext, kind: Int): super() {
        this.activity = activityContextImpl
        this.kind = kind

    }


    override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
        val activityContext = activity
        val kind = kind
        var url = webResourceRequest.url.toString()
        when (kind) {
            0 -> {
                val urlHandler = (activityContext as Card3DSecureActivity).urlHandler
                // With no urlHandler, or one that returns null, false is returned and the WebView
                // loads the URL itself.
                val handled: Boolean? = if (urlHandler != null) {
                    urlHandler.apply(url) as Boolean?
                } else null
                return handled ?: false
            }
            else ->{
                val integrationActivity = activityContext as CustomIntegrationActivity
                // For example, tel:+123 dials +123. Returning true keeps the WebView from loading
                // any URL here, even when urlListener is null.
                if (url.startsWith("tel:")) {
                    IntentHelper.dial(integrationActivity, url.substringAfter("tel:"))
                } else {
                    integrationActivity.urlListener?.accept(url)
                }
                return true
            }
        }

    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        when (this.kind) {
            1 -> {
                val integrationActivity = this.activity as CustomIntegrationActivity
                if (url.startsWith("tel:")) {
                    IntentHelper.dial(integrationActivity, url.substringAfter("tel:"))
                } else {
                    integrationActivity.urlListener?.accept(url)
                }
                return true
            }
            else ->{
                // Every kind other than 1, including 0, gets the superclass's default handling.
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }


    override fun onPageFinished(webView: WebView, url: String) {
        when (this.kind) {
            0 -> {
                // For kind 0, progress is hidden here after the superclass hook runs, and shown
                // again in onPageStarted, so the two form a pair for each page load.
                super.onPageFinished(webView, url)
                (this.activity as Card3DSecureActivity).showProgress(false)
            }
            else ->{
                super.onPageFinished(webView, url)
            }
        }

    }

    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        when (this.kind) {
            0 -> {
                super.onPageStarted(webView, url, bitmap)
                (this.activity as Card3DSecureActivity).showProgress(true)
            }
            else ->{
                super.onPageStarted(webView, url, bitmap)
            }
        }
    }
}
