package com.quarinex.common.net.bean;

/**
 * Answer envelope {"errCode", "errMsg", "success", "data"} of the B-side services: the same
 * envelope as {@link AppBean4SSO}, under the name its callers use.
 */
public class AppBean4BApi<T> extends AppBean4SSO<T> {
}
