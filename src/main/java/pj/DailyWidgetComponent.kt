package pj

/** The daily widget's injector: it injects no members, the provider only resolves it. */
interface DailyWidgetComponent

/** The daily widget service's component, which hands it the application graph (AppServiceComponent). */
interface DailyWidgetComponentOwner
