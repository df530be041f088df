/*
 * Searches inventory goods and returns the matches to the view. searchGoods fills a request with
 * its arguments plus a fixed bill type, category type and index range. It posts the request to the
 * goods info endpoint and maps the reply to a plain list. A missing reply, content or result, or
 * an empty list, becomes an exception. Every outcome therefore ends in showGoodsList: either the
 * matches with a null message, or an empty list with the error text.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.component.function.net.KidException;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;

import network.ServiceFactory;
import app.inventory.api.InventoryApiHost;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pandian.PandianApi;

public class PosSelectGoodsPresenter extends BSBasePresenterImpl<PosSelectGoodsContract.View> implements PosSelectGoodsContract.Presenter {

    private PandianApi apiService;

    public PosSelectGoodsPresenter() {
        apiService = ServiceFactory.create(PandianApi.class);

    }

    @Override
    public void searchGoods(String searchWord, String start, String countType, String planBillNum, String dataFlag) {
        // Arguments go into the request by position: the first to the platform number, the second
        // to the department code, the third to the count type, the fourth to the plan bill number
        // and the fifth to the search word.
        PosInventoryGoodInfoRequest request = new PosInventoryGoodInfoRequest();
        request.set_platform_num(searchWord);
        request.setBillType("10");
        request.setDeptCode(start);
        request.setCategoryType("1");
        request.setPlanBillNum(planBillNum);
        request.setCountType(countType);
        request.setSearchWord(dataFlag);
        // Only the index range 0 to 20 is requested, and this method fetches no further ranges.
        request.setStartIndex(0);
        request.setEndIndex(20);

        apiService.queryInventoryGoods(InventoryApiHost.GOOD_INFO_URL, request)
                .compose(loadingTransformer("搜索中"))
                .map(new Function<BaseDataEntity4<PosInventoryGoodsInfoResponse>, List<PosInventoryGoodsInfoResponse.ResultBean>>() {
                    @Override
                    public List<PosInventoryGoodsInfoResponse.ResultBean> apply(@NonNull BaseDataEntity4<PosInventoryGoodsInfoResponse> entity) throws Exception {
                        // Throwing inside map skips the success consumer. RxJava routes the
                        // exception to the error consumer below, where its message becomes the
                        // view's msg argument.
                        if (entity == null) {
                            throw new KidException("出参数为空");
                        }
                        PosInventoryGoodsInfoResponse content = entity.getContent();
                        if (content == null) {
                            throw new KidException("出参Content为空");
                        }
                        List<PosInventoryGoodsInfoResponse.ResultBean> result = content.getResult();
                        if (result == null) {
                            throw new KidException("未查询到商品");
                        }
                        // An empty list is treated like a missing one, so the view gets the same
                        // "no goods found" text (未查询到商品) in both cases.
                        if (result.isEmpty()) {
                            throw new KidException("未查询到商品");
                        }
                        return result;
                    }
                }).subscribe(new Consumer<List<PosInventoryGoodsInfoResponse.ResultBean>>() {
            @Override
            public void accept(List<PosInventoryGoodsInfoResponse.ResultBean> result) throws Exception {
                if (isViewAttached()) {
                    getView().showGoodsList(result, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    // The empty list clears earlier matches, and the exception text is passed as
                    // msg. For example, an empty result arrives here as 未查询到商品.
                    getView().showGoodsList(new ArrayList<PosInventoryGoodsInfoResponse.ResultBean>(), throwable.getMessage());
                }
            }
        });

    }
}
