/*
 * Builds the bottom-sheet contents for the changelog and update prompts. The first
 * ChangelogBottomSheet overload reads the view model's changelog flow and passes the current list
 * to the list-based overload. That overload shows a title, a divider, one VersionChangelog per
 * version and an OK button that calls onDismiss. UpdateBottomSheet's back handling and second
 * button depend on isForceUpdate: a forced update finishes the activity, and otherwise the
 * caller's onIgnoreUpdateClick runs. Colours and text styles all come from ColorSchemeLocal and
 * AppFonts.fontConfig composition locals.
 */
package feature.update

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.Version
import app.fonts.AppFonts
import app.fonts.ColorSchemeLocal
import app.store.LocalAppStore
import app.designsystem.component.AppButton
import app.designsystem.component.AppLazyColumn
import app.designsystem.component.AppDivider
import ir.obronix.android.R
import app.fonts.bodySmall
import app.fonts.displayMedium
import app.fonts.titleSmall

@Composable
public fun ChangelogBottomSheet(viewModel: ChangelogViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    // collectAsState subscribes to the changelog flow and recomposes on each emission, so the list
    // overload always gets the latest list.
    ChangelogBottomSheet(viewModel.changelog.collectAsState().value, onDismiss)
}

@Composable
public fun ChangelogBottomSheet(list: List<Version>, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

            Text(
                text = stringResource(R.string.label_new_changes),
                color = ColorSchemeLocal.current.textPrimary,
                fontWeight = FontWeight.Bold,
                style = AppFonts.fontConfig.current.displayMedium,
            )

            AppDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = ColorSchemeLocal.current.divider,
            )

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                AppLazyColumn {
                    // Each Version becomes one VersionChangelog row. An empty list leaves only the
                    // title, divider and OK button.
                    items(list) { version ->
                        VersionChangelog(version)
                    }
                }
                AppButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.action_ok))
                }
            }

    }

}

@Composable
public fun UpdateBottomSheet(isForceUpdate: Boolean, onIgnoreUpdateClick: () -> Unit) {
    // The safe cast gives null when the composition context is not an Activity. In that case both
    // activity?.finish() calls below do nothing.
    val activity = LocalContext.current as? Activity

    // The BackHandler is registered only for forced updates, so back finishes the activity instead
    // of closing the sheet. When the update is not forced, back presses go to whatever handler
    // encloses this sheet.
    if (isForceUpdate) {
        BackHandler(
            onBack = { activity?.finish() }
        )
    }

    val context = LocalContext.current
    val appStore = LocalAppStore.current

    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_update_obronix),
            color = ColorSchemeLocal.current.textPrimary,
            fontWeight = FontWeight.Bold,
            style = AppFonts.fontConfig.current.displayMedium,
        )
        AppDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = ColorSchemeLocal.current.divider,
        )
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.message_update_obronix),
                color = ColorSchemeLocal.current.textPrimary,
                fontWeight = FontWeight.Medium,
                style = AppFonts.fontConfig.current.titleSmall,
            )
            // Opens the update page through the app store from LocalAppStore, using the current
            // context.
            AppButton(
                onClick = { appStore.openUpdatePage(context) },
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.action_update))
            }
            // The same button plays two roles. For a forced update it is labelled exit and
            // finishes the activity. Otherwise it is labelled later and hands control to
            // onIgnoreUpdateClick.
            AppButton(
                onClick = { if (isForceUpdate) activity?.finish() else onIgnoreUpdateClick() },
                modifier = Modifier.fillMaxWidth(),
                containerColor = ColorSchemeLocal.current.secondaryContainer,
            ) {
                Text(text = stringResource(if (isForceUpdate) R.string.action_exit else R.string.action_later))
            }
        }
    }
}

@Composable
public fun VersionChangelog(version: Version) {
    val colorScheme = ColorSchemeLocal.current
    val typography = AppFonts.fontConfig.current


    // The version's name fills the format argument of label_version_name.
    Text(
        text = stringResource(R.string.label_version_name, version.name),
        modifier = Modifier.padding(bottom = 14.dp),
        color = colorScheme.textPrimary,
        fontWeight = FontWeight.Bold,
        style = typography.titleSmall,
    )



    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each change gets its own Text. spacedBy puts 16dp between consecutive entries.
        for (item in version.changes) {
            Text(
                text = buildAnnotatedString {
                    // The bullet is drawn at 20sp, so it stands out from the bodySmall text that
                    // follows it in the same string.
                    withStyle(
                        style = SpanStyle(fontSize = 20.sp)
                    ) { append("\u2022 ") }
                    // Every element of version.changes must be a String. Any other element makes
                    // this cast throw ClassCastException.
                    append(item as String)
                },
                color = ColorSchemeLocal.current.textPrimary,
                style = AppFonts.fontConfig.current.bodySmall,
            )
        }
    }
}
