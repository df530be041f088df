/*
 * Supplies the hooks MediaBaseFragment asks for: a presenter factory that returns null, a layout
 * id of 0, and a play action that does nothing.
 */
package com.daldenia.app.live.stream.media.tencent;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.daldenia.app.live.stream.media.MediaBaseFragment;

public class TencentMediaFragment extends MediaBaseFragment {
    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void play() {

    }
}
