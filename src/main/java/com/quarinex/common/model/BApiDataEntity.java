package com.quarinex.common.model;

/**
 * Answer envelope {"errno", "errmsg", "data"} of the bapi host. errno "0" is success, "1024" an expired login.
 * The same envelope as {@link BApiDataEntity4}, under the name its callers use.
 */
public class BApiDataEntity<T> extends BApiDataEntity4<T> {
}
