package app.adhan2;

import ir.obronix.android.R;

import java.util.List;

public abstract class DashboardConstants {

    /**
     * Seven day icons, each a day and a night drawable, listed Saturday first through Friday; code
     * that indexes this list by weekday must count from Saturday as zero.
     */
    public static final List mentionIcons = ck.e_2.D(new UiIcon[]{new UiIcon(R.drawable.ic_saturday_mention, R.drawable.ic_saturday_mention_night), new UiIcon(R.drawable.ic_sunday_mention, R.drawable.ic_sunday_mention_night), new UiIcon(R.drawable.ic_monday_mention, R.drawable.ic_monday_mention_night), new UiIcon(R.drawable.ic_tuesday_mention, R.drawable.ic_tuesday_mention_night), new UiIcon(R.drawable.ic_wednesday_mention, R.drawable.ic_wednesday_mention_night), new UiIcon(R.drawable.ic_thursday_mention, R.drawable.ic_thursday_mention_night), new UiIcon(R.drawable.ic_friday_mention, R.drawable.ic_friday_mention_night)});

    /**
     * Dashboard tiles in display order. Each holds a key, a Persian label, an in-app link and an
     * icon; the integer after the null is not in list order (mafatih 2 comes before sahife 4 and
     * after nahjolbalaqe 3), so don't rebuild it from position. Only the telralor entry sets a colour
     * string and uses 8 in place of 40.
     */
    public static final List dashboardItems = ck.e_2.D(new DashboardItem[]{new DashboardItem("quran", "\u0642\u0631\u0622\u0646 \u06a9\u0631\u06cc\u0645", "https://app.example/v/book/chapters/quran/surah", null, 1, null, Integer.valueOf(R.drawable.ic_qoran_dashboard_item)), new DashboardItem("nahjolbalaqe", "\u0646\u0647\u062c\u200c\u0627\u0644\u0628\u0644\u0627\u063a\u0647", "https://app.example/v/book/chapters?bookId=4", null, 3, null, Integer.valueOf(R.drawable.ic_nahjolbalaqe_dashboard_item)), new DashboardItem("mafatih", "\u06a9\u0644\u06cc\u0627\u062a \u0645\u0641\u0627\u062a\u06cc\u062d", "https://app.example/v/book/chapters?bookId=9", null, 2, null, Integer.valueOf(R.drawable.ic_mafatih_dashboard_item)), new DashboardItem("sahife_sajjadie", "\u0635\u062d\u06cc\u0641\u0647 \u0633\u062c\u0627\u062f\u06cc\u0647", "https://app.example/v/book/chapters?bookId=5", null, 4, null, Integer.valueOf(R.drawable.ic_sahife_dashboard_item)), new DashboardItem("azangoo", "\u0627\u0630\u0627\u0646\u200c\u06af\u0648", "https://app.example/v/wizard", null, 5, null, Integer.valueOf(R.drawable.ic_adhan_dashboard_item)), new DashboardItem("alerts", "\u0647\u0634\u062f\u0627\u0631\u0647\u0627", "https://app.example/v/setting/adhan-alarm-setting", null, 6, null, Integer.valueOf(R.drawable.ic_reminders_dashboard_item)), new DashboardItem("qibla_finder", "\u0642\u0628\u0644\u0647\u200c\u0646\u0645\u0627", "https://app.example/v/qibla", null, 7, null, Integer.valueOf(R.drawable.ic_gheble_dashboard_item)), new DashboardItem("telralor_quran", "\u062e\u062a\u0645 \u0642\u0631\u0622\u0646", "https://app.example/v/telralor/false", null, 8, "#FB8828", Integer.valueOf(R.drawable.ic_menu_item_telralor_ghoran))});

}
