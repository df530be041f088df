/*
 * Declares the MVP pair for editing an official-account profile: the presenter requests location,
 * loads skill tags and saves a PersonInfo, and the View shows tags, districts and errors and hears
 * of save success or tag failure.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountDistrict;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.TagInfo;
import com.daldenia.component.location.AppLocationManager;

import java.util.ArrayList;
import java.util.List;

public interface LKOfficialAccountPersonInfoContract {

    interface PersonInfoPresenterActions {
        void requestLocation(AppLocationManager locationManager);
        void getTagList();
        void savePerson(PersonInfo personInfo);
    }

    interface View extends BSBaseView {
        void showTags(ArrayList<TagInfo> tagInfos);
        /**
         * Districts arrive as three nested levels: a flat list, a list of lists and a list of
         * lists of lists.
         */
        void showDistricts(List<LKOfficialAccountDistrict> districts, List<List<LKOfficialAccountDistrict>> cities,
                           List<List<List<LKOfficialAccountDistrict>>> areas);
        void showErrorMessage(String msg);

        /** The profile was saved. */
        void onSavePersonSuccess();

        /** The skill tags could not be loaded; msg may be empty. */
        void onTagListFailed(String msg);
    }


}
