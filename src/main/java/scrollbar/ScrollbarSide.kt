package scrollbar

/** The edge of the list the scrollbar sits on. */
enum class ScrollbarSide { Start, End }

/**
 * What a press on the track does (SwipeSuspendLambda reads the ordinal): Full grabs the thumb or
 * jumps it to the press, Thumb grabs only on the thumb, Disabled ignores presses.
 */
enum class SelectionMode { Full, Thumb, Disabled }

/** When the thumb can be selected. */
enum class HideMode { Always }
