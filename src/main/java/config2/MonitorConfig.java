/*
 * Holds a built-in monitoring configuration as one JSON string constant, shaped like a service
 * response with siteId, pageId, a data payload, and code, message, start, expires and errmsg
 * fields.
 */
package config2;

public interface MonitorConfig {

    /**
     * Under data.monitor are string flags set to 1, a blackDomain list of hosts and host paths, a
     * reqDomain list of short names, and a grain object of string flags, one of them empty. A
     * domainConfig object maps each service name to a codekey field name and a codes list of
     * strings. The AB list and the risk object are empty. As an interface field, the string is
     * implicitly public, static and final, so it is a compile-time constant, and callers must
     * parse it themselves.
     */
    String monitorConfigJson = "{    \"siteId\": 998,    \"pageId\": 11605,    \"data\": {      \"monitor\": {        \"valid\": \"1\",        \"android_valid\": \"1\",        \"crash\": \"1\",        \"blackDomain\": [\"track.alpha.example\", \"track.beta.example\", \"cms.beta.example\", \"cms.alpha.example\", \"st.alpha.example\", \"st.beta.example\", \"item.alpha.example\", \"item.beta.example\", \"activity.beta.example\", \"activity.alpha.example\", \"prism.beta.example\", \"shop.gamma.example/track\",\"shop.gamma.example/cms\"],        \"reqDomain\": [\"bapi\", \"b\", \"ssogateway\", \"retailApp-web\", \"rec\", \"msg\"],        \"grain\": {          \"wholeLog\": \"0\",          \"scanPath\": \"0\",          \"requestLog\": \"\",          \"exceptionLog\": \"1\"        },        \"domainConfig\": {          \"appcloud\": {            \"codekey\": \"code\",            \"codes\": [\"0\", \"1008\"]          },          \"omscloud\": {            \"codekey\": \"errno\",            \"codes\": [\"0\", \"1008\"]          },          \"cartcloud\": {            \"codekey\": \"errno\",            \"codes\": [\"0\", \"1008\"]          },          \"user\": {            \"codekey\": \"errno\",            \"codes\": [\"0\", \"1008\"]          },          \"mart\": {            \"codekey\": \"return_code\",            \"codes\": [\"0\", \"1008\"]          },          \"vc\": {            \"codekey\": \"errno\",            \"codes\": [\"0\", \"1008\"]          },          \"verifycode\": {            \"codekey\": \"errorCode\",            \"codes\": [\"0\", \"1008\"]          },          \"payapipublic\": {            \"codekey\": \"return_code\",            \"codes\": [\"SUCCESS\"]          },          \"aftersales\": {            \"codekey\": \"errno\",            \"codes\": [\"0\", \"1008\"]          }        }      },      \"AB\": [],      \"risk\": {}    },    \"errmsg\": [],    \"start\": 0,    \"expires\": 2016928036000,    \"code\": 0,    \"message\": \"成功\"  }";

}
