package app.data.lists

/** The reciter picker's state: the chosen reciter's id (null while none is chosen) and the reciters to pick from. */
data class ChooseReciterUiState(val selectedReciterId: Int?, val reciters: List<Any?>)
