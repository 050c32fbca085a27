package app.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import f1.a1_2
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.web.AccompanistWebViewClient as b_2
import y0.c3_2

class AppUrlOverrideClient(
    private val onHomeClick: () -> Unit,
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val scope: CoroutineScope,
    private val titleState: a1_2<String>,
    private val campaignIdState: a1_2<String>,
    private val campaignUrlState: a1_2<String>,
    private val defaultTimeState: a1_2<String>,
    private val attendeesCountState: a1_2<String>,
    private val sheetController: c3_2
) : b_2() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url =
            request.url.toString()
        // The home and share prefixes also match the catch-all prefix below, so they must be
        // tested first or those links would open the sheet.
        if (url.startsWith("app://app.example/home")) {
            onHomeClick(); return true
        }

        if (url.startsWith("app://app.example/share")) {
            val text = Uri.parse(url).getQueryParameter("text")
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }

            context.startActivity(
                Intent.createChooser(intent,context.getString(R.string.message_which_application))
            )
            return true
        }

        if (url.startsWith("app://app.example/")) {
            Uri.parse(url).apply {
                // A missing parameter becomes an empty string, so a value left from an earlier
                // link is cleared rather than kept.
                titleState.value = getQueryParameter("title") ?: ""

                campaignIdState.value = getQueryParameter("campaign_id") ?: ""

                campaignUrlState.value = getQueryParameter("campaign_url") ?: ""
                if (campaignUrlState.value.isNotEmpty()) {
                    // campaignIdState is set just above, so this request pairs the URL with the id
                    // from the same link.
                    viewModel.getCampaignRegistrationUrl(url = campaignUrlState.value, campaignId = campaignIdState.value)
                }
                defaultTimeState.value = getQueryParameter("default_time") ?: ""
                attendeesCountState.value = getQueryParameter("attendees_count") ?: ""
            }
            scope.launch {
                // With the value 2, sheetStateCoroutine calls show(). It suspends, so it is
                // launched on scope rather than called from this callback.
                sheetController.sheetStateCoroutine(2)
            }
            return true
        }

        return false
    }

}
