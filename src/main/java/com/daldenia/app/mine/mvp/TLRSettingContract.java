/*
 * Another empty view and presenter pair, with no members beyond the base contracts.
 */
package com.daldenia.app.mine.mvp;

import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;

public interface TLRSettingContract {

	interface View extends BSBaseView {


	}

	interface Presenter extends BSBasePresenter<View> {


	}

}
