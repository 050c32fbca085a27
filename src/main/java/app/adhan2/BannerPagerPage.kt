package app.adhan2

import app.banner.OtherBanner
import app.designsystem.component.composeIn
import f1.*

/**
 * Pager page content: o1 is the page index and o2 the composer.
 */
class BannerPagerPage(
    @JvmField val banners: List<OtherBanner>,
    @JvmField val onBannerClick: Function1<Any?, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any? {
        val index = o1 as Int
        val composer = o2 as f1.r_2
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.home.BannersComponent.<anonymous>.<anonymous> (HomeScreen.kt:828)")
        }
        // An index past the end of banners throws IndexOutOfBoundsException.
        val banner: OtherBanner? = banners[index]
        if (banner !is OtherBanner) {
            composer.X(2095448010)
            // The group is closed before throwing, so the composer stays balanced.
            composer.p(false)
            throw NoWhenBranchMatchedException()
        }
        composer.X(2095454684)
        val onClick = onBannerClick
        val changed = composer.f(onClick) or composer.f(banner)
        var callback = composer.L()
        // The callback is rebuilt only when onClick or banner changed or the stored value equals
        // f1.m_2.a; otherwise the remembered instance is reused.
        if (changed || callback == f1.m_2.a) {
            callback = { onClick(banner) }
            composer.i0(callback)
        }
        @Suppress("UNCHECKED_CAST")
        composeIn(composer) { BannerComponent(banner, callback as () -> Unit) }
        composer.p(false)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        return Unit
    }
}
