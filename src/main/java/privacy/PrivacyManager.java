package privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.daldenia.app.R;
import com.quarinex.component.util.crosssp.CrossProcessPrefs;

/**
 * Keeps the user's consent to the service agreement and privacy policy. The consent is stored in
 * {@link CrossProcessPrefs} under {@link #KEY_AGREED}. While none is stored, {@link #isAgreed}
 * asks for it once with a dialog over the calling activity: agreeing stores it and recreates the
 * activity, so its onCreate runs again and goes on; disagreeing closes the activity.
 */
public final class PrivacyManager {

    public static final PrivacyManager INSTANCE = new PrivacyManager();

    /** stored consent: true once the user agreed */
    public static final String KEY_AGREED = "privacy_policy_agreed";

    private AlertDialog showing;

    private PrivacyManager() {
    }

    /**
     * Whether consent is stored. If not and the context is an activity, the consent dialog is
     * shown (once at a time).
     */
    public boolean isAgreed(Context context) {
        if (CrossProcessPrefs.getBoolean(context, KEY_AGREED, false)) {
            return true;
        }
        if (context instanceof Activity) {
            askConsent((Activity) context);
        }
        return false;
    }

    private void askConsent(final Activity activity) {
        if (activity.isFinishing() || (showing != null && showing.isShowing())) {
            return;
        }
        showing = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CrossProcessPrefs.putBoolean(activity, KEY_AGREED, true);
                        dialog.dismiss();
                        showing = null;
                        if (!activity.isFinishing()) {
                            activity.recreate();
                        }
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showing = null;
                        activity.finish();
                    }
                })
                .create();
        showing.show();
    }
}
