package billing

/**
 * Stand-in for the app store's billing settings, which can't be had here (billing is not rebuilt):
 * the Hilt module builds one for [BillingManager]; nothing reads it.
 */
class BillingConfig
