/*
 * Serves as the activity-level entry point for view models: it holds the application graph
 * (AppModule) and a ComponentModule, exposes a fixed set of view-model class names as a
 * Class-keyed map, and hands out view-model component builders. The key map and the builder are
 * independent of each other, and each call to either one creates new objects. Every builder draws
 * on the two modules passed to the constructor. One AppModule instance is stored under two field
 * names, component and appModule, so code reading either field sees the same graph.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import component.GeneratedMarker;

import entrypoint.ScreenEntryPoint;

import viewmodel.TaggedMarker;
import viewmodel.ViewModelEntryPoint;

public final class ActivityComponent implements ViewModelEntryPoint, TaggedMarker, GeneratedMarker, ComponentHolder, ScreenEntryPoint {

    /**
     * Passed, together with registry, to every view-model component builder; it is the same object
     * as appModule.
     */
    public final AppModule component;
    /**
     * The ComponentModule given at construction; it goes into every builder alongside component.
     */
    public final ComponentModule registry;
    /** The same graph, under the name MainActivityCallback reads it by. */
    public final AppModule appModule;

    public ActivityComponent(AppModule appModule, ComponentModule componentModule) {
        this.component = appModule;
        this.registry = componentModule;
        this.appModule = appModule;
    }

    /** The view models that Hilt's factory creates through {@link #getViewModelComponentBuilder}. */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Presized for 75 entries, which is exactly the number of put calls below; the figure only
        // sizes the builder, so adding an entry without updating it still works.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(75);
        // Every key shares this one TRUE value, so entries differ only by name; each key is a
        // class name with its package.
        Boolean bool = Boolean.TRUE;
        // Keys must stay distinct: Guava's ImmutableMap.Builder.build throws
        // IllegalArgumentException on a duplicate key, so one repeated name would make every call
        // to this method fail.
        builder.put("ti.o", bool);
        builder.put("mh.i", bool);
        builder.put("ui.f", bool);
        builder.put("vi.h", bool);
        builder.put("si.q", bool);
        builder.put("oh.k", bool);
        builder.put("vh.t2", bool);
        builder.put("xh.b0", bool);
        builder.put("th.i", bool);
        builder.put("zh.i", bool);
        builder.put("mj.a", bool);
        builder.put("zi.i", bool);
        builder.put("dj.g", bool);
        builder.put("ej.u", bool);
        builder.put("kj.j", bool);
        builder.put("wi.h", bool);
        builder.put("di.q", bool);
        builder.put("di.t", bool);
        builder.put("ji.n", bool);
        builder.put("mi.h", bool);
        builder.put("di.b0", bool);
        builder.put("app.adhan2.HomeViewModel", bool);
        builder.put("fi.c1", bool);
        builder.put("gi.f", bool);
        builder.put("yi.c", bool);
        builder.put("xi.n", bool);
        builder.put("wf.k0", bool);
        builder.put("oi.j", bool);
        builder.put("ki.c", bool);
        builder.put("ii.f", bool);
        builder.put("th.t", bool);
        builder.put("wj.e", bool);
        builder.put("qh.b0", bool);
        builder.put("sh.n", bool);
        builder.put("cj.f", bool);
        builder.put("xi.r", bool);
        builder.put("qi.l", bool);
        builder.put("uh.o", bool);
        builder.put("fj.j", bool);
        builder.put("bj.t", bool);
        builder.put("gj.v", bool);
        builder.put("ij.d", bool);
        builder.put("jj.i", bool);
        builder.put("lj.q0", bool);
        builder.put("adhan.settings.AdhanRootSettingViewModel", bool);
        builder.put("app.mediacontrol.MediaSessionViewModel", bool);
        builder.put("app.screens.BookChaptersViewModel", bool);
        builder.put("app.flow.AudioSpeedViewModel", bool);
        builder.put("app.location.LocationSettingViewModel", bool);
        builder.put("app.location.SelectLocationViewModel", bool);
        builder.put("locationsearch.LocationSearchViewModel", bool);
        builder.put("app.settings.text.TextSettingViewModel", bool);
        builder.put("app.adhan4.LocationSettingsViewModel", bool);
        builder.put("app.settings.social.SettingsViewModel", bool);
        builder.put("settings.SettingViewModel", bool);
        builder.put("app.calendar.ui.CalendarViewModel", bool);
        builder.put("theme.ThemeStoreViewModel", bool);
        builder.put("app.ui.themedetail.ThemeDetailViewModel", bool);
        builder.put("app.book2.BookReaderViewModel", bool);
        builder.put("app.books.FavoriteViewModel", bool);
        builder.put("composable.lambdas.MostUsedListViewModel", bool);
        builder.put("app.reader.ChapterViewModel", bool);
        builder.put("app.ui.screen.FavoriteChaptersViewModel", bool);
        builder.put("app.search.ui.FavoriteSearchViewModel", bool);
        builder.put("adhan.AlarmViewModel", bool);
        builder.put("app.settings.translators.TranslatorsViewModel", bool);
        builder.put("app.search.ui2.BookSearchViewModel2", bool);
        builder.put("downloadmanager.DownloadManagerViewModel", bool);
        builder.put("feature.update.ChangelogViewModel", bool);
        builder.put("app.data.lists.ChooseReciterViewModel", bool);
        builder.put("app.compose.ChapterViewModel", bool);
        builder.put("app.book.audio.QuranChapterViewModel", bool);
        builder.put("app.audio.RemoteConfigViewModel", bool);
        builder.put("app.audio.SettingsViewModel", bool);
        builder.put("app.di.AppViewModel", bool);
        // The map is built on each call, and each call returns a new class-keyed map around it.
        ImmutableMap<String, Boolean> flags = builder.build();
        // LazyClassKeyMap.of presents the name-keyed map as one keyed by Class, matching a
        // requested class against these names.
        return LazyClassKeyMap.of(flags);
    }

    @Override
    public final o9.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Creates a new builder on each call and hands it this component's graph and
        // ComponentModule; no builder is cached here.
        return new o9.ViewModelComponentBuilder(component, registry);
    }
}
