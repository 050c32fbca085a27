package sytaro

import app.content.District

/** What the qibla finder shows beside the compass: the chosen place, null until it is read. */
data class SytaRoUiState(val location: District? = null)
