/*
 * Holds preset video settings as four resolutions, frame rates and bitrates, each in ascending
 * order, plus the name of the admin role.
 */
package app.rtc.signal;

public class RtcConstants {
    //video size
    public final static int[][] RESOLUTIONS = {
            {352, 288},
            {640, 480},
            {960, 544},
            {1280, 720}};
    //video frame rate
    public static int[] FRAME_RATES = {
            15,
            20,
            25,
            30};
    //video bit rate
    public static int[] BITRATES = {
            400 * 1000,
            800 * 1000,
            1200 * 1000,
            2000 * 1000};

    public static final String ADMIN_ROLE = "admin";

}
