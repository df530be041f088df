package callback;

import com.daldenia.app.live.ui.view.LiveDecorationGoodsView;

/**
 * Told about a goods slot view of the live decoration screen.
 */
public interface GoodsViewListener {

    void onGoodsView(LiveDecorationGoodsView view);
}
