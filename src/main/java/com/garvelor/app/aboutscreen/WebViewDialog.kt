/*
 * Shows a titled dialog whose WebView loads the address passed under ARG_KEY_FILE, with the title
 * taken from ARG_TITLE. onCreateDialog builds the view, wires the WebView's chrome and page
 * clients, and attaches listeners to two buttons. onStart then puts an open-in-new icon on the
 * positive button, whose label is only a space. The fragment must carry arguments and be attached
 * to an activity before the dialog is created.
 */
package com.garvelor.app.aboutscreen

import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import about.preferences.ExternalLinkWebViewClient
import about.preferences.OpenUrlListener
import about.preferences.ProgressWebChromeClient
import about.preferences.WebDismissListener
import com.garvelor.app.photosurprise.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class WebViewDialog : DialogFragment() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun onStart() {
    super.onStart()
    // The cast holds because onCreateDialog returns an AlertDialog. The buttons exist only after
    // super.onStart has shown the dialog, so this lookup must come after that call.
    val dismissDialog = dialog as AlertDialog
    val message = dismissDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    val iconOpenInNew = ContextCompat.getDrawable(requireContext(), R.drawable.ic_open_in_new_24)
    message.setCompoundDrawablesWithIntrinsicBounds(iconOpenInNew, null, null, null)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    if (activity == null) throw IllegalStateException("Activity cannot be null")
    val arguments: Bundle = requireArguments()
    val titleChart = arguments.getString("ARG_TITLE")
    // A missing key yields an empty string, which is still parsed and loaded.
    val uriString = arguments.getString("ARG_KEY_FILE", "")
    val inflater = LayoutInflater.from(activity)
    @SuppressLint("InflateParams")
    val view = inflater.inflate(R.layout.dialog_licenses, null)
    val progressBar = view.findViewById<ProgressBar>(R.id.progress)
    val webView = view.findViewById<WebView>(R.id.web_view)!!
    val webSettings: WebSettings = webView.getSettings()
    webSettings.setSupportMultipleWindows(true)
    webView.webChromeClient = ProgressWebChromeClient(webView, progressBar, this)
    webView.loadUrl(Uri.parse(uriString).toString())
    webView.webViewClient = ExternalLinkWebViewClient()
    val dialog = MaterialAlertDialogBuilder(requireActivity())
    dialog.setTitle(titleChart)
    dialog.setView(view)
    dialog.setPositiveButton(" ", OpenUrlListener(this, uriString))
    dialog.setNegativeButton(android.R.string.ok, WebDismissListener())
    return dialog.create()
  }
}
