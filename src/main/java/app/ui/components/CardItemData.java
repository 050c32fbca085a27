/*
 * An immutable value holding a b2.h0_2 background, int title, description and logo values, and a
 * BannerType, with equality, hashing and text form built from all five fields.
 */
package app.ui.components;

public final class CardItemData {
    public final b2.h0_2 background;
    public final int title;
    public final int description;
    public final int logo;
    public final BannerType bannerType;

    public CardItemData(b2.h0_2 background, int title, int description, int logo, BannerType bannerType) {
        this.background = background;
        this.title = title;
        this.description = description;
        this.logo = logo;
        this.bannerType = bannerType;
    }

    @Override
    public final boolean equals(Object obj) {
        // The background is compared with equals, and the rest with ==. For BannerType that means
        // reference identity, and a null background on this side throws NullPointerException.
        return this == obj || ((obj instanceof CardItemData) && this.background.equals(((CardItemData) obj).background) && this.title == ((CardItemData) obj).title && this.description == ((CardItemData) obj).description && this.logo == ((CardItemData) obj).logo && this.bannerType == ((CardItemData) obj).bannerType);
    }

    @Override
    public final int hashCode() {
        // Folds fields in with multiplier 31 and adds the banner hash last, unmultiplied. A
        // background hash of 1 with zero ints gives 31^4 = 923521 plus the banner hash.
        return this.bannerType.hashCode() + (((((((this.background.hashCode() * 31) + this.title) * 31) + this.description) * 31) + this.logo) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CardItemData(background=");
        builder.append(this.background);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        // The description and logo parts come from s2.u0_2.E, which gets both values, both labels
        // and the builder.
        s2.u0_2.E(this.description, this.logo, ", logo=", ", bannerType=", builder);
        builder.append((Object) this.bannerType);
        builder.append(")");
        return builder.toString();
    }
}
