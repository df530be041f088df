/*
 * Registers the inherited boost list details screen under the S2b2c invite detail route.
 */
package com.daldenia.app.live.ui;

import router.Route;

@Route(path = "live_S2b2c_S_invitedetail")
public class LKLive_B2B2C_BoostListDetails_Activity extends LKLiveBoostListDetailsActivity {

}
