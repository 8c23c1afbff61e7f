package com.lanviren.taxi.driver.view

import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import payoutdocuments.PayoutDocumentsView
import providers.ViewProvider

class DriverPayoutDocumentsActivity : DocumentsActivity(), PayoutDocumentsView {

    /**
     * Unsynchronized, so read it only from the main thread.
     */
    val documentsLazy = lazy(LazyThreadSafetyMode.NONE, ViewProvider(this, 4))
}
