package telralor

/** The places of the telralor screen: loading, the plans' list, one plan's detail and the form (overview). */
sealed interface TelralorDestination

data object LoadingDestination : TelralorDestination

data object ListDestination : TelralorDestination

data class DetailDestination(val telralorId: Long) : TelralorDestination

data object OverviewDestination : TelralorDestination

/** The detail destination under the name the first commit's state setters (app.sheet.SheetStateCallback kind 4) give it. */
typealias DetailScreen = DetailDestination

/** The list destination under the name the first commit's state setters (app.sheet.SheetStateCallback kinds 5 and 6) give it. */
typealias HistoryScreen = ListDestination

/** The loading destination under the name the first commit's screen transition (app.data.query.QueryRunner kind 10) gives it. */
typealias LoadingScreen = LoadingDestination

/** The form (overview) under the name the first commit's transition and its list's create button (ToggleStateAction kind 0) give it. */
typealias LoadingState = OverviewDestination
