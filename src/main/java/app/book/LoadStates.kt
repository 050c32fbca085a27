package app.book

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState) {
   companion object {
      @JvmField
      val EMPTY = LoadStates(NotLoading.INCOMPLETE, NotLoading.INCOMPLETE, NotLoading.INCOMPLETE)

      // Each set bit of i keeps the matching state of the given instance; a cleared bit falls back to the default state.
      @JvmStatic
      fun copyOrDefault(states: LoadStates, i: Int): LoadStates {
         val fallback: LoadState = NotLoading.INCOMPLETE
         // Bit 1 keeps refresh, bit 2 prepend, bit 4 append; for example i = 5 keeps refresh and
         // append and resets prepend to NotLoading.INCOMPLETE.
         val refresh: LoadState = if (i and 1 != 0) states.refresh else fallback
         val prepend: LoadState = if (i and 2 != 0) states.prepend else fallback
         val append: LoadState = if (i and 4 != 0) states.append else fallback
         return LoadStates(refresh, prepend, append)
      }
   }
}
