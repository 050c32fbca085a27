package app.search.ui2

import app.content.TextSettings

// Bundles the three combined values into a single Triple.
private suspend fun combineSearchInputs(
    searchTerm: String,
    textSettings: TextSettings,
    pair: Pair<*, *>,
): Triple<String, TextSettings, Pair<*, *>> = Triple(searchTerm, textSettings, pair)
