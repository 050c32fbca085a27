/*
 * Shows a bottom sheet that lists every BookType as a selectable speed row and highlights the one
 * passed in as currentSpeed. Tapping a row asks AudioSpeedViewModel to store that speed. Once
 * storing finishes, the view model emits on speedUpdated and the sheet calls onUpdateSpeed, so the
 * caller hears of the change only after it is saved. The highlight comes from the currentSpeed
 * parameter, not from the view model.
 */
package app.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.designsystem.component.AppDivider
import app.content.BookType
import app.content.toFontScale
import app.fonts.bodyLarge
import app.fonts.bodyMedium
import app.fonts.titleSmall
import app.theme.appColors
import app.theme.appTypography
import ir.obronix.android.R

@Composable
fun SpeedBottomSheetContent(
    currentSpeed:BookType,
    onUpdateSpeed:()->Unit,
    onCloseIconClick: () -> Unit,
    viewModel: AudioSpeedViewModel = hiltViewModel(),

) {
    // Keyed on Unit, so the collector starts once when the sheet enters composition and keeps
    // running across recompositions. speedUpdated has no replay, so an emission sent before
    // collection begins is not seen.
    LaunchedEffect(Unit) {
        viewModel.speedUpdated.collect { onUpdateSpeed() }
    }
    Column(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.label_play_speed),
                modifier = Modifier.align(Alignment.Center),
                color = appColors().textPrimary,
                fontWeight = FontWeight.Bold,
                style = appTypography().titleSmall
            )
            IconButton(
                onClick = onCloseIconClick,
            ) {

            }
        }
        AppDivider(
            modifier=Modifier.padding(top=8.dp, bottom= 16.dp),
            color=appColors().onPrimaryContainer
        )
        // Rows follow the declaration order of the BookType entries.
        BookType.entries.forEach {
            // Only the row equal to currentSpeed gets the primary background and bold text; the
            // other rows stay transparent.
            val speedColor=if (it==currentSpeed)appColors().primary else Color.Transparent
            Row(
                modifier=Modifier.fillMaxWidth().clickable {
                    viewModel.updateSpeed(it)
                }.background(speedColor).padding(horizontal=16.dp,vertical=16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = if(it==BookType.Normal)stringResource(R.string.label_normal) else "${it.toFontScale()}x",
                    color = appColors().textSecondary,
                    style = if (it == currentSpeed) appTypography().bodyLarge.copy(fontWeight = FontWeight.Bold) else appTypography().bodyMedium
                )

            }

        }

    }
}
