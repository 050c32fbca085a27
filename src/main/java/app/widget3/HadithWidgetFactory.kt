/*
 * Supplies the single row of a home-screen hadith widget. Width and theme come from the launching
 * intent's extras at construction. onDataSetChanged runs a task while blocking its thread, and
 * getViewAt renders the hadith's text, translation and reference into bitmaps drawn in the theme's
 * color, each shown in its own image view. The hadith field must be set before getViewAt runs,
 * since it reads that field with no check.
 */
package app.widget3

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.content.Hadith
import o9.DataStoreHolder
import app.sync.TimeChangeMonitor
import app.task.FontLoader
import app.ui.components.ResumableTask
import kotlinx.coroutines.runBlocking
import ir.obronix.android.R
import app.task.TextBitmaps

@Suppress("KotlinConstantConditions")
class HadithWidgetFactory (
    intent: Intent,
    val context: Context,
    val hadithRepository: DataStoreHolder,
    val calendarDateProvider: TimeChangeMonitor,
) : RemoteViewsService.RemoteViewsFactory {
    private val isDarkTheme: Boolean
    /**
     * Reading this before it is assigned throws, so getViewAt depends on it being set first.
     */
    lateinit var hadith: Hadith
    private val displayMetrics: DisplayMetrics
    private val textSize: Float
    private val trans_size: Float

    private val ref_size: Float

    private val width: Int
    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        // runBlocking holds the calling thread until the task finishes, so work started here is
        // complete before the widget requests views.
        runBlocking(block = ResumableTask(27, this, null))
    }

    override fun onDestroy() {

    }

    /**
     * With one item, the only position passed to getViewAt and getItemId is 0.
     */
    override fun getCount(): Int = 1

    override fun getViewAt(i: Int): RemoteViews? {
        // White on a dark theme, black otherwise, used for all three text bitmaps.
        val color = if (isDarkTheme) Color.WHITE else Color.BLACK
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_item_hadith)
        val hadithText = hadith.text
        val typeface = FontLoader.getFont(context, R.font.uthman_taha)

        // The sp size is converted to pixels with the display metrics; for example, 24 sp at a
        // scale of 2.0 gives 48 px.
        val t = TextBitmaps.render(hadithText, typeface, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics), color, null, width, 0, 80)
        remoteViews.setImageViewBitmap(R.id.iv_text, t)


        val translate = TextBitmaps.render(hadith.translation,
            FontLoader.getFont(context, R.font.iran_yekan_regular),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, trans_size, displayMetrics), color,
            null, width, 0, 80)
        remoteViews.setImageViewBitmap(R.id.iv_translate, translate)



        val reference = hadith.reference
        val iv = TextBitmaps.render(reference,
            FontLoader.getFont(context, R.font.iran_yekan_light),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ref_size, displayMetrics), color,
            null, width, 0, 80)
        remoteViews.setImageViewBitmap(R.id.iv_reference, iv)


        // An empty fill-in intent adds no extras to clicks on the item's root view.
        val fillInIntent = Intent()

        remoteViews.setOnClickFillInIntent(R.id.root_widget_item_hadith, fillInIntent)

        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(i: Int): Long = i.toLong()

    override fun hasStableIds(): Boolean = true
    init {
        displayMetrics = context.resources.displayMetrics
        // Sizes in sp for the hadith text, translation and reference, converted to pixels in
        // getViewAt.
        this.textSize = 24.0f
        this.trans_size = 16.0f
        this.ref_size = 12.0f
        // extras!! throws if the intent carries no extras; a missing key reads as 0 or false.
        this.width = intent.extras!!.getInt("extraCalculatedWidth")
        this.isDarkTheme = intent.extras!!.getBoolean("isDarkTheme")
    }
}
