/*
 * Mutable holder that carries a market-item choice event and a page item model as one value. Each
 * getter returns what its setter last stored, or null before any set, and nothing checks that the
 * two belong together.
 */
package market;

import com.quarinex.common.event.LSChooseMarketItemEvent;
import com.quarinex.decoration.live.model.PageItemModel;

public class MarketSelection {
    private LSChooseMarketItemEvent chooseMarketItemEvent;
    private PageItemModel pageItemModel;

    public LSChooseMarketItemEvent getChooseMarketItemEvent() {
        return chooseMarketItemEvent;
    }

    public PageItemModel getPageItemModel() {
        return pageItemModel;
    }

    public void setChooseMarketItemEvent(LSChooseMarketItemEvent chooseMarketItemEvent) {
        this.chooseMarketItemEvent = chooseMarketItemEvent;
    }

    public void setPageItemModel(PageItemModel pageItemModel) {
        this.pageItemModel = pageItemModel;
    }
}
