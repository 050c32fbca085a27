/*
 * Static configuration: a base address whose https scheme is replaced, case-sensitively, with the
 * app scheme, and a fixed list of six integer pairs.
 */
package app.result;

import app.download.status.JsonUtils;

import kotlin.text.StringsKt;

import base.CopyEvent;

import java.util.List;

public abstract class AppConfig {

    public static final String baseUrl = StringsKt.replace("https://myapp.example", "https://", "app://", false);

    public static final List ratioPairs = JsonUtils.listOf(new CopyEvent[]{new CopyEvent(1, 1), new CopyEvent(2, 2), new CopyEvent(4, 3), new CopyEvent(5, 4), new CopyEvent(7, 5), new CopyEvent(8, 9)});
}
