/*
 * Registers the inherited notice sending screen under the S2b2c send notice route.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_send_notice")
public class LKLive_B2b2C_Notice_Activity extends LKLiveWorkBenchNoticeActivity {


}
