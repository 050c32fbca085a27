/*
 * Fixed list of three BookChapter entries, built once when the class loads and shared by every
 * reader of categories.
 */
package app.content;

import app.download.status.JsonUtils;

import java.util.List;

/**
 * Static list of book chapter categories.
 */
public abstract class NahjCategoryList {
    public static final List categories = JsonUtils.listOf(new BookChapter[]{new BookChapter(4, 1, "\u062e\u0637\u0628\u0647 \u0647\u0627", 1.0F, true, null, null), new BookChapter(5, 1, "\u0646\u0627\u0645\u0647 \u0647\u0627", 2.0F, false, null, null), new BookChapter(6, 3, "\u062d\u06a9\u0645\u062a \u0647\u0627", 3.0F, false, null, null)});
}
