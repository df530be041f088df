/*
 * Registers the inherited promote link screen under the S2b2c link decoration route.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_linkdecoration")
public class LKLive_B2b2C_Promote_Link_Activity extends LKLiveWorkBenchPromoteLinkActivity{


}
