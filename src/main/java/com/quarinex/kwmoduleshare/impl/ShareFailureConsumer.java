/*
 * Error handler of the poster pipeline. Any failure drops the poster and shares the entity as a
 * plain webpage with its icon instead.
 */
package com.quarinex.kwmoduleshare.impl;

import io.reactivex.functions.Consumer;

class ShareFailureConsumer implements Consumer<Throwable> {

    private final PosterLoadTarget target;

    public ShareFailureConsumer(PosterLoadTarget target) {
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        WechatShareChannel.loadIconAndShareStatic(target.channel, false, target.api, target.fragment, target.entity);
    }
}
