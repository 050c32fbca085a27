/*
 * Builds service objects for a view-model scope from one AppModule. The constructor stores the
 * module and a saved-state registry, then creates 44 ServiceProvider objects. Each provider gets
 * the module, this factory and its own index from 0 to 43. createCoreServices and
 * createSyncServices build a new result object on every call. They pull shared pieces from the
 * module's providers through get() and create the remaining wrappers directly. Each provider is
 * built once here and lives as long as the factory.
 */
package app.di;

import androidx.lifecycle.v0_2;

import app.adhan.BookTranslationRepository;
import app.adhan.QuranRepository;
import app.data.dao.RenderDao;
import access.ComponentAccess;
import cache.CacheEvictionState;
import cache.CompressionState;
import components.ViewModelComponentBase;
import dates.ArabicDateProvider;
import ir.obronix.android.core.database.ObronixUserDatabase;
import network.HttpClientFactory;
import playback.AudioPlaybackController;
import providers.AppProviders;
import registry.Analytics;
import services.Builder;

public final class AppDependencyFactory
   implements ViewModelComponentBase, ComponentAccess
{
   /**
    * Source for every provider and for both factory methods. It is assigned before the providers
    * are created, so the this reference handed to them already has it set.
    */
   public final AppModule component;
   /**
    * Registry supplied by the caller, kept as given.
    */
   public final v0_2 savedStateRegistry;
   /**
    * The providers differ only in the index they receive, and each field's number equals that
    * index, so provider17 was built with 17.
    */
   public final ServiceProvider provider0;
   public final ServiceProvider provider1;
   public final ServiceProvider provider2;
   public final ServiceProvider provider3;
   public final ServiceProvider provider4;
   public final ServiceProvider provider5;
   public final ServiceProvider provider6;
   public final ServiceProvider provider7;
   public final ServiceProvider provider8;
   public final ServiceProvider provider9;
   public final ServiceProvider provider10;
   public final ServiceProvider provider11;
   public final ServiceProvider provider12;
   public final ServiceProvider provider13;
   public final ServiceProvider provider14;
   public final ServiceProvider provider15;
   public final ServiceProvider provider16;
   public final ServiceProvider provider17;
   public final ServiceProvider provider18;
   public final ServiceProvider provider19;
   public final ServiceProvider provider20;
   public final ServiceProvider provider21;
   public final ServiceProvider provider22;
   public final ServiceProvider provider23;
   public final ServiceProvider provider24;
   public final ServiceProvider provider25;
   public final ServiceProvider provider26;
   public final ServiceProvider provider27;
   public final ServiceProvider provider28;
   public final ServiceProvider provider29;
   public final ServiceProvider provider30;
   public final ServiceProvider provider31;
   public final ServiceProvider provider32;
   public final ServiceProvider provider33;
   public final ServiceProvider provider34;
   public final ServiceProvider provider35;
   public final ServiceProvider provider36;
   public final ServiceProvider provider37;
   public final ServiceProvider provider38;
   public final ServiceProvider provider39;
   public final ServiceProvider provider40;
   public final ServiceProvider provider41;
   public final ServiceProvider provider42;
   public final ServiceProvider provider43;

   /**
    * this is passed to each ServiceProvider before the constructor ends. When provider k is
    * created, fields provider(k+1) through provider43 are still null, so a ServiceProvider
    * constructor must not read later provider fields.
    */
   public AppDependencyFactory(AppModule appModule, ComponentModule componentModule, v0_2 savedStateRegistry) {
      this.component = appModule;
      this.savedStateRegistry = savedStateRegistry;
      // Keep each index equal to its field's number. Renumbering or reordering these lines changes
      // which index a field holds, and with it what that provider is built for.
      this.provider0 = new ServiceProvider(appModule, this, 0);
      this.provider1 = new ServiceProvider(appModule, this, 1);
      this.provider2 = new ServiceProvider(appModule, this, 2);
      this.provider3 = new ServiceProvider(appModule, this, 3);
      this.provider4 = new ServiceProvider(appModule, this, 4);
      this.provider5 = new ServiceProvider(appModule, this, 5);
      this.provider6 = new ServiceProvider(appModule, this, 6);
      this.provider7 = new ServiceProvider(appModule, this, 7);
      this.provider8 = new ServiceProvider(appModule, this, 8);
      this.provider9 = new ServiceProvider(appModule, this, 9);
      this.provider10 = new ServiceProvider(appModule, this, 10);
      this.provider11 = new ServiceProvider(appModule, this, 11);
      this.provider12 = new ServiceProvider(appModule, this, 12);
      this.provider13 = new ServiceProvider(appModule, this, 13);
      this.provider14 = new ServiceProvider(appModule, this, 14);
      this.provider15 = new ServiceProvider(appModule, this, 15);
      this.provider16 = new ServiceProvider(appModule, this, 16);
      this.provider17 = new ServiceProvider(appModule, this, 17);
      this.provider18 = new ServiceProvider(appModule, this, 18);
      this.provider19 = new ServiceProvider(appModule, this, 19);
      this.provider20 = new ServiceProvider(appModule, this, 20);
      this.provider21 = new ServiceProvider(appModule, this, 21);
      this.provider22 = new ServiceProvider(appModule, this, 22);
      this.provider23 = new ServiceProvider(appModule, this, 23);
      this.provider24 = new ServiceProvider(appModule, this, 24);
      this.provider25 = new ServiceProvider(appModule, this, 25);
      this.provider26 = new ServiceProvider(appModule, this, 26);
      this.provider27 = new ServiceProvider(appModule, this, 27);
      this.provider28 = new ServiceProvider(appModule, this, 28);
      this.provider29 = new ServiceProvider(appModule, this, 29);
      this.provider30 = new ServiceProvider(appModule, this, 30);
      this.provider31 = new ServiceProvider(appModule, this, 31);
      this.provider32 = new ServiceProvider(appModule, this, 32);
      this.provider33 = new ServiceProvider(appModule, this, 33);
      this.provider34 = new ServiceProvider(appModule, this, 34);
      this.provider35 = new ServiceProvider(appModule, this, 35);
      this.provider36 = new ServiceProvider(appModule, this, 36);
      this.provider37 = new ServiceProvider(appModule, this, 37);
      this.provider38 = new ServiceProvider(appModule, this, 38);
      this.provider39 = new ServiceProvider(appModule, this, 39);
      this.provider40 = new ServiceProvider(appModule, this, 40);
      this.provider41 = new ServiceProvider(appModule, this, 41);
      this.provider42 = new ServiceProvider(appModule, this, 42);
      this.provider43 = new ServiceProvider(appModule, this, 43);
   }

   /**
    * Returns a new Builder on each call. The two ArabicDateProvider objects are created fresh
    * here: one from the summaries DAO, the other from a mark DAO built from the user database. The
    * settings fetcher and storage pipeline come from module methods, and the two repositories come
    * from module providers.
    */
   public final Builder createCoreServices() {
      // Local alias for the module so each provider lookup below reads from the same object.
      AppModule appModule = this.component;
      // get() returns Object, so each cast throws ClassCastException if a provider yields another
      // type. Whether a repository or DAO is shared between calls depends on its provider, not on
      // this method.
      return new Builder(
         new ArabicDateProvider((RenderDao)appModule.summariesDao.get()),
         new ArabicDateProvider(16, AppProviders.provideMarkDao((ObronixUserDatabase)appModule.userDatabase.get())),
         appModule.provideSettingsFetcher(),
         appModule.createStoragePipeline(),
         (QuranRepository)appModule.timingsDataSource.get(),
         (BookTranslationRepository)appModule.audioFileManager.get()
      );
   }

   /**
    * Returns a new AudioPlaybackController on each call. It wraps a player built from an
    * ExoPlayer, which uses the application context and the module's default HTTP client. It also
    * receives the compression state, cache-eviction state and telemetry from the module's
    * providers.
    */
   public final AudioPlaybackController createSyncServices() {
      AppModule appModule = this.component;
      // The nested calls run createExoPlayer first and pass its result to buildPlayer. The four
      // casts throw ClassCastException if a provider returns another type.
      return new AudioPlaybackController(
         AppProviders.buildPlayer(AppProviders.createExoPlayer(appModule.appContext.context, (HttpClientFactory)appModule.defaultHttpClient.get())),
         (CompressionState)appModule.compressionState.get(),
         (CacheEvictionState)appModule.cacheEvictionState.get(),
         (Analytics)appModule.webServiceTelemetry.get()
      );
   }
}
