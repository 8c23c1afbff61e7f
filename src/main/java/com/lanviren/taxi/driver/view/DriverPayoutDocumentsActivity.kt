package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.presenter.DocumentsPresenter
import base.OpenedPage
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.R
import commands.CustomCommand
import commands.DocumentsCommand
import docmodel.DocumentItem
import events.DocumentsEvent
import events.DocumentsEventKind
import forms.DocumentsCommandKey
import forms.DocumentsFormCommand
import id.AnimatedImageView
import interactor.DocumentsInteractor
import items.ButtonItemBase
import items.TextItemBase
import payoutdocuments.PayoutDocumentsView
import providers.ViewProvider
import strings.Strings
import uievents.DocumentsScreenEvent
import uievents.DocumentsScreenEventKind

class DriverPayoutDocumentsActivity : DocumentsActivity(), PayoutDocumentsView {

    /**
     * Unsynchronized, so read it only from the main thread.
     */
    val documentsLazy = lazy(LazyThreadSafetyMode.NONE, ViewProvider(this, 4))

    /** The payout's documents that the payment screen opened the screen with. */
    lateinit var presenter: DocumentsPresenter

    /** The file picked (by the base's picker) goes to the payout's documents. */
    override fun filePicked(key: String, file: String) {
        send(DocumentsScreenEventKind.FILE_PICKED, DocumentsScreenEvent.FilePick(key, file))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val strings = Strings(resources)
        (titleLazy.value as TextItemBase).setText(strings.documentsTitle())
        (subtitleLazy.value as TextItemBase).setText(strings.documentsSubtitle())
    }

    /** The payout's documents that the payment screen opened the screen with, in place of the documents form. */
    override fun open() {
        presenter = OpenedPage.open(this) { show(it as DocumentsFormCommand) } as DocumentsPresenter
        // The form's view, whose items are checked once an upload ends (OneShotAction 29).
        presenter.view = AnimatedImageView(this, (presenter.interactor as DocumentsInteractor).items)
        (saveLazy.value as ButtonItemBase).setOnClick { send(DocumentsScreenEventKind.CUSTOM, DocumentsEvent(DocumentsEventKind.ACTION, null)) }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onBackPressed() {
        send(DocumentsScreenEventKind.BACK, null)
    }

    private fun send(kind: DocumentsScreenEventKind, payload: Any?) {
        presenter.onCommand(DocumentsScreenEvent(kind, payload))
    }

    /**
     * A command of the documents: the documents, a document to pick the file of, whether they are
     * being edited, and the screen's own (the action, the progress, the payout's review status).
     */
    fun show(command: DocumentsFormCommand) {
        val value = command.payload
        val status = statusLazy.value as TextItemBase
        when (command.type as DocumentsCommandKey) {
            // The documents, one row each, which opens the document to pick its file.
            DocumentsCommandKey.SHOW_DOCUMENTS -> {
                val list = documentsLazy.value as ViewGroup
                list.removeAllViews()
                for (document in value as Collection<*>) {
                    val item = document as DocumentItem
                    val row = TextView(this)
                    row.text = getString(R.string.payout_documents_row, item.key, item.pendingFile ?: item.file ?: "")
                    row.setOnClickListener { send(DocumentsScreenEventKind.OPEN_DOCUMENT, item.key) }
                    list.addView(row)
                }
            }
            DocumentsCommandKey.OPEN_DOCUMENT -> {
                picking = value as String
                pickFile.launch("*/*")
            }
            DocumentsCommandKey.SET_EDIT_MODE -> (saveLazy.value as ButtonItemBase).setText(getString(if (value as Boolean) R.string.documents_save else R.string.payout_documents_edit))
            DocumentsCommandKey.CUSTOM -> {
                val custom = value as CustomCommand
                when (custom.type as DocumentsCommand) {
                    DocumentsCommand.SHOW_USER_ACTION -> (saveLazy.value as ButtonItemBase).setVisible(custom.payload as Boolean)
                    DocumentsCommand.SHOW_PROGRESS -> status.setText(if (custom.payload as Boolean) getString(R.string.texts_sending) else null)
                    DocumentsCommand.NOTIFY_APPROVAL_REQUIRED -> status.setText(getString(R.string.payout_documents_approved))
                    DocumentsCommand.SET_PAYOUT_REVIEW_STATUS -> status.setText(custom.payload?.toString())
                    DocumentsCommand.SET_EDIT_MODE -> {}
                }
            }
            // The screen's back has no cross of its own.
            DocumentsCommandKey.SHOW_BACK_AS_CROSS -> {}
        }
    }
}
