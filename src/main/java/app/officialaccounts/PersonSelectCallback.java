/*
 * Callbacks for a person picker: one selection, the loaded list, and a received token.
 */
package app.officialaccounts;

import com.daldenia.app.officialaccounts.model.PersonInfo;

import java.util.List;

/**
 * 人员选择回调函数
 */
public interface PersonSelectCallback {
    void onPersonSelected(PersonInfo personInfo);

    /**
     * 人员数据加载完成后的回调
     *
     * @param list 人员列表
     */
    void onPersonsLoaded(List<PersonInfo> list);

    void onTokenReceived(String token);
}
