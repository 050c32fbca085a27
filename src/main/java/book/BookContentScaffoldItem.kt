package book

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * One snackbar of the adhan settings' snackbar host (AdhanScreenContent's kinds 2 and 3): its
 * message, and its action, when it has one, hands the snackbar on to [onRequestPermission].
 */
@Composable
fun BookContentScaffoldItem(data: SnackbarData, onRequestPermission: (Any?) -> Unit) {
    Snackbar(action = data.actionLabel?.let { label -> { TextButton({ onRequestPermission(data) }) { Text(label) } } }) {
        Text(data.message)
    }
}
