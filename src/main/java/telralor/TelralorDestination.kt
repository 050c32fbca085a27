package telralor

/** The places of the telralor screen: loading, the plans' list, one plan's detail and the form (overview). */
sealed interface TelralorDestination

data object LoadingDestination : TelralorDestination

data object ListDestination : TelralorDestination

data class DetailDestination(val telralorId: Long) : TelralorDestination

data object OverviewDestination : TelralorDestination
