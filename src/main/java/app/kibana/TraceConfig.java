/*
 * Holds fixed reporting settings. These are the collector host and domain names, URL templates for
 * trace and metric uploads, a default monitor config written as a JSON string, and lists of
 * response field names and code values.
 */
package app.kibana;

public interface TraceConfig {



    /**
     * Test-environment collector host; the same host also appears in the blackDomain list of the
     * default config below.
     */
    String PRISM_HOST = "prism.shop-test.example";
    /**
     * Short name matching the first label of PRISM_HOST.
     */
    String PRISM_NAME = "prism";
    /**
     * Appended to track to form one of the blacklisted domains in the default config.
     */
    String DOMAIN_SUFFIX = ".shop-test.example";
    /**
     * Plain domain that carries no test suffix, unlike DOMAIN_SUFFIX.
     */
    String STORE_DOMAIN = "store.example";

    String TRACE_URL_FORMAT = "http://%s/trace/apptrace/collect?source=app";
    String METRIC_URL_FORMAT = "http://%s/trace/appmetric/collect?source=app";

    /**
     * Built by string concatenation, so every escaped quote, comma and brace must stay balanced or
     * the whole document fails to parse. data.monitor holds android_valid, a blackDomain array of
     * hosts, and domainConfig, an object keyed by service name. Each entry gives codekey, a field
     * name such as errno, code, errcode or errorCode, and codes, a list of quoted string values
     * rather than numbers. Because one track host is built from DOMAIN_SUFFIX, changing that
     * constant also changes the blacklist.
     */
    String DOMAIN_CONFIG_JSON = "" +
            "{" +
            "\"data\" : {" +
            "\"monitor\" : {" +
            "\"android_valid\":\"1\"," +
            "\"blackDomain\":[\"track.shop.example\"," +
            "\"track" + DOMAIN_SUFFIX + "\"," +
            "\"cms.shop.example\"," + "\"cms.shop-test.example\",\"prism.shop-test.example\"," +
            "\"verifycode.shop.example\"]," +
            " \"domainConfig\":{" +
            "\"user\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\", \"1024\", \"1028\", \"3520\",\"3358\",\"3501\",\"3339\",\"3345\",\"3541\",\"3341\"]" +
            "}," +
            "\"vc\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"102\",\"3337\",\"3349\",\"3358\",\"3520\"]" +
            "}," +
            "\"order\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"265\",\"273\",\"8193\"]" +
            "}," +
            "\"buy\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"1024\",\"273\",\"21517\",\"21518\",\"8193\"]" +
            "}," +
            "\"recvaddr\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"1024\",\"3490\",\"3488\"]" +
            "}," +
            "\"einvoice\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"orderprocess\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"265\",\"273\"]" +
            "}," +
            "\"cart\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"1024\"]" +
            "}," +
            "\"storeapp\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"1\",\"2\",\"1024\"]" +
            "}," +
            "\"pay\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\",\"1\",\"1024\"]" +
            "}," +
            "\"activity\":{" +
            "\"codekey\":\"code\", " +
            "\"codes\":[\"1001\",\"0\"]" +
            "}," +
            "\"address\":{" +
            "\"codekey\":\"errno\", " +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"item\": {\"codekey\": \"errcode\",\"codes\": [\"0\", \"3\",\"1345\"]}," +
            "\"attention\": {\"codekey\": \"errno\",\"codes\": [\"0\",\"1024\"]}," +
            "\"popmanage\": {\"codekey\": \"code\",\"codes\": [\"1001\"]}," +
            "\"coc\": {\"codekey\": \"code\",\"codes\": [\"1001\"]}," +
            "\"crm\": {\"codekey\": \"errno\",\"codes\": [\"0\"]}," +
            "\"coupon\": {\"codekey\": \"errno\",\"codes\": [\"0\",\"1024\",\"30741\",\"30736\"]}," +
            "\"kapi\": {\"codekey\": \"errno\",\"codes\": [\"0\",\"3\",\"6\",\"8\",\"9\"]}," +
            "\"recommend\":{" +
            "\"codekey\":\"errno\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"category2\":{" +
            "\"codekey\":\"errcode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"ase\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"promotion\":{" +
            "\"codekey\":\"errno\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"msg\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"priceapi\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"userinfo\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"tfcontent\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"ses\":{" +
            "\"codekey\":\"errorCode\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"appart\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\"]" +
            "}," +
            "\"api.appc\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\"]" +
            "}," +
            "\"appdyn\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\",\"200402\"]" +
            "}," +
            "\"ask\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\"]" +
            "}," +
            "\"subscriber\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\",\"1\"]" +
            "}," +
            "\"appdata\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"cmt\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\"]" +
            "}," +
            "\"yuyue\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1\",\"40004\",\"40001\",\"30024\",\"30009\",\"30002\",\"100001\"]" +
            "}," +
            "\"album\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1001\",\"1024\"]" +
            "}," +
            "\"gravity\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"1\",\"1024\"]" +
            "}," +
            "\"kcsp\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"ktalk\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"msgbox\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\",\"100001\",\"3000501\",\"3000503\"]" +
            "}," +
            "\"rkhy\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"10000\",\"1024\"]" +
            "}," +
            "\"links\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"meeting\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}," +
            "\"ims\":{" +
            "\"codekey\":\"code\"," +
            "\"codes\":[\"0\"]" +
            "}" +
            "}" +
            "}" +
            "}" +
            "}";

    /**
     * Candidate field names, covering spellings used in domainConfig such as errno and errorCode,
     * plus others such as err_code and return_code that no entry there uses.
     */
    String[] ERROR_CODE_KEYS = new String[]{"code", "errorCode", "errCode", "errcode", "err_code", "errno", "result_code", "return_code"};

    /**
     * Compared as strings. The values 0 and 1001 also appear in the codes lists of many services
     * in the JSON above.
     */
    String[] SUCCESS_CODES = new String[]{"0", "1001", "SUCCESS"};
}
