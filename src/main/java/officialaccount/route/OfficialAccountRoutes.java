package officialaccount.route;

/**
 * 公众号模块
 */
public interface OfficialAccountRoutes {

    /**
     * 公众号首页
     */
    String MAIN_PAGE_CODE = "officialaccountmain";

    /**
     * 个人服务号
     */
    String PERSON_PAGE_CODE = "officialaccountperon";
}
