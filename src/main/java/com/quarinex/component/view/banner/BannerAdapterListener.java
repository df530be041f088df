package com.quarinex.component.view.banner;

/**
 * Told when a banner page is tapped.
 */
public interface BannerAdapterListener<T> {

    void onBannerClick(int position, T data);
}
