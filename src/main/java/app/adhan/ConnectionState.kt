package app.adhan

/** Whether the device has a network, as the connectivity callback last saw it. */
enum class ConnectionState { Connected, NotConnected }
