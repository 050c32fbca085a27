/*
 * A no-argument function whose result depends on variant. Variants 0 and 1 each build a
 * CoroutineCaller from a MonthUpdateCoroutine, a second suspend task and a NavSurveyMapper, using
 * target, argument and position as the widget object, a string and a widget id. Any other variant
 * passes a list item's bannerType to a callback and returns Unit.
 */
package app.adhan;

import app.coroutine.CoroutineCaller;
import app.navigation.NavSurveyMapper;
import app.paging.SuspendTask;
import app.ui.components.CardItemData;
import app.widget.Codec;
import app.widget.PlaybackRepository;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetProviderTask
implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;
    public final int position;

    /**
     * target and argument are Object, so their real types depend on variant; pairing a variant
     * with other types makes invoke throw ClassCastException.
     */
    public WidgetProviderTask(Object target, Object argument, int position, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Codec this_showDailyWidget = (Codec)this.target;
                String extra = (String)this.argument;
                int appWidgetId = this.position;
                return new CoroutineCaller(new MonthUpdateCoroutine(this_showDailyWidget, extra, appWidgetId, null, 0), new BatchMapperSuspend(appWidgetId, this_showDailyWidget, null), new NavSurveyMapper(19));
            }
            case 1: {
                PlaybackRepository this_showHourlyWidget = (PlaybackRepository)this.target;
                String conditionCode = (String)this.argument;
                int appWidgetId = this.position;
                return new CoroutineCaller(new MonthUpdateCoroutine(this_showHourlyWidget, conditionCode, appWidgetId, null, 1), new SuspendTask(10, this_showHourlyWidget, null), new NavSurveyMapper(20));
            }
            default: {
                ((Function1)this.target).invoke(((CardItemData)((List)this.argument).get(this.position)).bannerType);
                return Unit.INSTANCE;
            }
        }
    }
}
