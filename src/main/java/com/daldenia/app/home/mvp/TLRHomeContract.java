/*
 * Declares the view and presenter for the seller home screen. Presenter methods take query values
 * and answer through the matching view callbacks, passing null lists or error text when a load
 * fails.
 */
package com.daldenia.app.home.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.home.model.AreaInfo;
import com.daldenia.app.home.model.TLRSeller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface TLRHomeContract {

	public interface View extends BSBaseView {
		void showRecommendedSellers(List<TLRSeller> list);

		void showSellerList(List<TLRSeller> list);
		/**
		 * Receives each nearby-seller page from loadNearbySellers, or null on failure;
		 * showSellerList receives the loadSellerList result instead.
		 */
		void setSellerList(List<TLRSeller> sellerList);

		void showAddresses(ArrayList<AreaInfo> list);

		void showAddressError(String msg);

		void showCustomers(List<TLRSeller> dataList);

		void showSellersByArea(List<TLRSeller> list);

		void onCancelSuccess(TLRSeller item);

		void showError(String errMsg);
	}

	public interface Presenter extends BSBasePresenter<TLRHomeContract.View> {

		/**
		 * 加载商家列表
		 *
		 * @param param 查询参数
		 */
		void loadSellerList(Map<String, Object> param);

		/**
		 * 加载省市数据
		 */
		void loadAddresses(String province, String city);

		/**
		 * 加载附近商家
		 */
		void loadNearbySellers(String name, String lon, String lat, int page);

		void cancelOrder(TLRSeller item);

		void loadCustomers(String businessName, String position);
	}

}
