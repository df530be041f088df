/*
 * Callback contract for selecting or sharing a market selection and binding a goods view.
 */
package app.goods;

import com.quarinex.decoration.live.view.GoodsView;

import market.MarketSelection;

public interface GoodsActionListener {

    void onGoodsSelect(MarketSelection model);

    void onGoodsShare(MarketSelection model, String spm);

    void bindGoods(GoodsView goods);

}
