package billing

import android.content.Context

/**
 * Stand-in for the app store's billing client, which can't be had here (billing is not rebuilt):
 * the Hilt module builds one from the context and [BillingConfig]; purchases go through
 * [StoreBilling], which answers unpaid.
 */
class BillingManager(val context: Context, val config: BillingConfig)
