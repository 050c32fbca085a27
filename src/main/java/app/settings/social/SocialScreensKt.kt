/*
 * Builds the Compose screens that list the app's channels and support contacts, plus the row and
 * tile composables that draw each entry. Each screen comes in two overloads: one takes a
 * SettingsViewModel, collects its uiState and wraps the content in a Scaffold with a back arrow;
 * the other takes a plain SocialUiState and a link callback and draws the content.
 * SocialMedia.toSocialMediaItem turns a content record into the SelectedItem that ChannelItem and
 * SupportItem draw. On both screens, a tap on an entry passes that entry's url string to the link
 * callback.
 */
package app.settings.social

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.SocialMedia
import app.content.SocialMediaType
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

// Address shown left-to-right next to the "our address" label
private const val OUR_ADDRESS = "info@app.example"

/**
 * Screen entry point: the default viewModel comes from koinViewModel, and onBackClick is wired
 * only to the top bar's arrow.
 */
@Composable
fun ChannelsSocialScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // This holds the State object itself rather than reading it with by, so the whole State is
    // passed on to SocialScreenLambda below.
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = stringResource(R.string.label_title_channels)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        )
    }, backgroundColor = ObronixTheme.colors.background) {
        // A channel's link opens in the app that can view it (SocialLinkHandler).
        SocialScreenLambda(uiState, 0)(it)

    }

}


/**
 * Stateless overload: the whole body scrolls vertically, and the channels appear in the order of
 * uiState.channels.
 */
@Composable
fun ChannelsSocialScreen(
    uiState: SocialUiState,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.label_title_channels),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h3
        )
        Text(
            text = stringResource(R.string.channel_description_message),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                text = stringResource(R.string.label_our_address),
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // Context and clipboard are read here, during composition, because the click lambda
            // below runs outside composition, where composition locals cannot be read.
            val context = LocalContext.current
            val clipboardManager = LocalClipboardManager.current

            // Forces left-to-right layout so the address keeps its character order in a
            // right-to-left locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = OUR_ADDRESS,
                    modifier = Modifier.clickable {
                        // Copies the address to the clipboard first, then shows the same address
                        // in a short toast as feedback.
                        clipboardManager.setText(AnnotatedString(OUR_ADDRESS))
                        Toast.makeText(context, OUR_ADDRESS, Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.secondary,
            thickness = 0.7.dp
        )
        // Uses a plain loop rather than a lazy list because the Column already scrolls, so every
        // channel row is composed at once; an empty list leaves only the header, description,
        // address and divider.
        for (socialMedia in uiState.channels) {
            ChannelItem(socialMedia = socialMedia, onClick = onLinkClick)
        }
    }
}


/**
 * Support counterpart of the channels screen: the same Scaffold and back arrow, with a different
 * title and a different second argument to SocialScreenLambda.
 */
@Composable
fun SupportSocialScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.label_contact_support)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        )
    }, backgroundColor = ObronixTheme.colors.background) {
        // Passes the Scaffold's content padding, it, to the composable that SocialScreenLambda
        // returns.
        SocialScreenLambda(uiState, 1)(it)

    }
}

/**
 * Unlike the channels overload, the address here is plain text with no click or copy action, and
 * the entries are laid out in a grid.
 */
@Composable
fun SupportSocialScreen(uiState: SocialUiState , onLinkClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.label_contact_support),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h3
        )
        Text(
            text = stringResource(R.string.support_description),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                text = stringResource(R.string.label_our_address),
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(text = OUR_ADDRESS)
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.secondary,
            thickness = 0.7.dp
        )
        // A lazy grid inside a vertically scrolling Column must have a bounded height, so
        // aspectRatio(1.5f) fixes it from the width (a 360dp-wide grid gets 240dp), and scrolling
        // is turned off so only the outer Column scrolls.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            userScrollEnabled = false
        ) {
            // Each support entry fills one cell of the four fixed columns, so the fifth entry
            // starts a second row.
            items(uiState.supports) { social ->
                SupportItem(socialMedia = social, onClick = onLinkClick)
            }
        }
    }
}



/**
 * A tappable tile with a tinted icon above its label; the clip keeps the click ripple inside the
 * large rounded shape.
 */
@Composable
fun SupportItem(socialMedia: SelectedItem, onClick: (String) -> Unit) {

    Column(
        Modifier
            .wrapContentSize()
            .clip(MaterialTheme.shapes.large)
            .clickable { onClick(socialMedia.url) },
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        Image(
            painter = painterResource(socialMedia.icon),
            contentDescription = null,
            modifier = Modifier
                .background(socialMedia.color, MaterialTheme.shapes.large)
                .padding(14.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(socialMedia.label),
            modifier = Modifier.padding(top = 6.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}



/**
 * A full-width 52dp row; clip comes before background and clickable so both the tint and the
 * ripple follow the rounded shape.
 */
@Composable
fun ChannelItem(socialMedia: SelectedItem , onClick: (String) -> Unit){
    Row(
        Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(socialMedia.color, MaterialTheme.shapes.large)
            .height(52.dp)
            .clickable { onClick(socialMedia.url) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(socialMedia.icon),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .size(32.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the label all the width the icon leaves, so a long label stays inside
        // the row.
        Text(
            text = stringResource(socialMedia.label) ,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(2.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Each of the three when expressions maps the type to the label string, the icon drawable and the
 * tint, while url is copied unchanged, so INSTAGRAM gets label_instagram, ic_instagram and its own
 * color.
 */
fun SocialMedia.toSocialMediaItem():SelectedItem{
    return SelectedItem(
        label = when (type) {
            SocialMediaType.ITHA -> R.string.label_itha
            SocialMediaType.INSTAGRAM -> R.string.label_instagram
            SocialMediaType.APPOGRAM -> R.string.label_appogram
        },
        icon = when (type) {
            SocialMediaType.ITHA -> R.drawable.ic_itha
            SocialMediaType.INSTAGRAM -> R.drawable.ic_instagram
            SocialMediaType.APPOGRAM -> R.drawable.ic_appogram
        }
        ,
        color = when (type) {
            SocialMediaType.ITHA -> Color(0x1AF15A24)
            SocialMediaType.INSTAGRAM -> Color(0x1ABC01AB)
            SocialMediaType.APPOGRAM-> Color(0x1AB185FF)
        },
        url = url)
}
