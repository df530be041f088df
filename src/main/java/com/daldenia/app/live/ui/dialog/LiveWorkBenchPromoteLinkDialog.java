/*
 * Offers four promote-link kinds in a bottom sheet and reports the chosen kind, with any picked
 * link, to a PromoteLinkListener found from the fragment hierarchy. ACTIVITY and LIVE go through
 * LiveActivityApi with a route key and report the returned link. CUSTOM_LINK opens a child
 * LiveCustomLinkDialog, whose result arrives in onLinkConfirmed. PIC reports the kind alone. The
 * nested enum maps kinds to integer subtypes in both directions, and these are compared against
 * the current link's subType to decide whether old link data is reused.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import app.util3.LiveUtils;
import com.daldenia.component.live.R;

public class LiveWorkBenchPromoteLinkDialog extends BaseBottomSheetDialog implements LiveCustomLinkDialog.LinkConfirmListener {

    private View closeView;
    private Group activityGroup;
    private Group liveGroup;
    private Group customLinkGroup;
    private Group picGroup;

    /**
     * Both fields are set directly by newInstance, not through fragment arguments. promoteLink is
     * the link currently in use and may be null.
     */
    public PromoteLinkType linkType;
    public LivePromoteLink promoteLink;

    public static LiveWorkBenchPromoteLinkDialog newInstance(PromoteLinkType linkType,
                                                             LivePromoteLink promoteLink) {
        LiveWorkBenchPromoteLinkDialog instance = new LiveWorkBenchPromoteLinkDialog();
        instance.linkType = linkType;
        instance.promoteLink = promoteLink;
        return instance;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Marks the group for the initial link type as selected before any click handlers exist.
        updateGroupVisibility(linkType);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveWorkBenchPromoteLinkDialog.this.dismissAllowingStateLoss();
            }
        });

        LiveUtils.setClickListenerForGroup(activityGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLinkType(PromoteLinkType.ACTIVITY);
            }
        });

        LiveUtils.setClickListenerForGroup(liveGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLinkType(PromoteLinkType.LIVE);
            }
        });

        LiveUtils.setClickListenerForGroup(customLinkGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLinkType(PromoteLinkType.CUSTOM_LINK);
            }
        });

        LiveUtils.setClickListenerForGroup(picGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLinkType(PromoteLinkType.PIC);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void selectLinkType(PromoteLinkType type) {
        // Only ACTIVITY and LIVE get a route key. CUSTOM_LINK, PIC and DEFAULT take the branch
        // below where routeApi stays null.
        String routeApi = null;
        if (type == PromoteLinkType.ACTIVITY) {
            routeApi = "promoteLinkActivityList";
        }
        else if (type == PromoteLinkType.LIVE) {
            routeApi = "promoteLinkLiveList";
        }

        if (TextUtils.isEmpty(routeApi)) {
            updateGroupVisibility(type);
            if (type == PromoteLinkType.CUSTOM_LINK) {
                // The current link text is prefilled only when the existing link is itself a
                // custom link (subType 3). Otherwise the child dialog starts with an empty string.
                String existingLink = (promoteLink != null
                        && promoteLink.subType == PromoteLinkType.getType(PromoteLinkType.CUSTOM_LINK)) ? promoteLink
                        .link : "";
                new LiveCustomLinkDialog.Builder().withCustomLink(existingLink).build().show(getChildFragmentManager(),
                        null);
            }
            else {
                // The dialog is dismissed only when a listener exists, so without one the sheet
                // stays open with the new selection shown.
                if (getListener() != null) {
                    getListener().onPromoteLinkSelected(type, null);
                    dismissAllowingStateLoss();
                }
            }
        }
        else {
            // Selection is not updated here. The PromoteLinkCallback marks the group and notifies
            // the listener only when it returns non-null data, so a null result leaves the earlier
            // selection in place.
            LiveActivityApi.openPromoteLink(getContext(), promoteLink, routeApi,
                    new LiveActivityApi.PromoteLinkCallback() {
                        @Override
                        public void onResult(LivePromoteLink data) {
                            if (data != null) {
                                updateGroupVisibility(type);
                                if (getListener() != null) {
                                    // The returned desc is copied into title before the link is
                                    // handed on.
                                    data.title = data.desc;
                                    getListener().onPromoteLinkSelected(type, data);
                                    dismissAllowingStateLoss();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_work_bench_promote_choose_link;
    }

    @Override
    public void initView(View view) {
        closeView = view.findViewById(R.id.iv_close);
        activityGroup = view.findViewById(R.id.group_activity);
        liveGroup = view.findViewById(R.id.group_live);
        customLinkGroup = view.findViewById(R.id.group_custom_link);
        picGroup = view.findViewById(R.id.group_pic);
    }

    /**
     * Despite its name, this changes each group's selected state rather than its visibility. At
     * most one group is selected, and DEFAULT or null selects none.
     */
    private void updateGroupVisibility(PromoteLinkType selectLinkType) {
        LiveUtils.setSelectedForGroup(activityGroup, selectLinkType == PromoteLinkType.ACTIVITY);
        LiveUtils.setSelectedForGroup(liveGroup, selectLinkType == PromoteLinkType.LIVE);
        LiveUtils.setSelectedForGroup(customLinkGroup, selectLinkType == PromoteLinkType.CUSTOM_LINK);
        LiveUtils.setSelectedForGroup(picGroup, selectLinkType == PromoteLinkType.PIC);
    }

    /**
     * Callback for LiveCustomLinkDialog.LinkConfirmListener. It builds a fresh LivePromoteLink
     * whose link and desc are both the confirmed text.
     */
    @Override
    public void onLinkConfirmed(String customLink) {
        PromoteLinkType linkType = PromoteLinkType.CUSTOM_LINK;
        updateGroupVisibility(linkType);
        if (getListener() != null) {
            boolean useOldInfo = promoteLink != null
                    && promoteLink.subType == PromoteLinkType.getType(PromoteLinkType.CUSTOM_LINK);
            // This local shadows the field, so this.promoteLink below still refers to the previous
            // link. Example: an old link with subType 3, title "A" and image "x", confirmed with
            // "u", gives link "u", desc "u", title "A", image "x" and subType 3.
            LivePromoteLink promoteLink = new LivePromoteLink();
            promoteLink.link = customLink;
            promoteLink.desc = customLink;
            promoteLink.title = useOldInfo ? this.promoteLink.title : "";
            promoteLink.image = useOldInfo ? this.promoteLink.image : "";
            promoteLink.subType = PromoteLinkType.getType(linkType);
            getListener().onPromoteLinkSelected(linkType, promoteLink);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Looked up again on every call instead of cached.
     */
    private PromoteLinkListener getListener() {
        return KidDialogFragment.findListener(this, PromoteLinkListener.class);
    }

    public enum PromoteLinkType {
        ACTIVITY, LIVE, PIC, CUSTOM_LINK, DEFAULT;

        /**
         * Inverse of getType for 0 to 3: 0 is PIC, 1 LIVE, 2 ACTIVITY and 3 CUSTOM_LINK. Every
         * other value, including -1, gives DEFAULT.
         */
        public static PromoteLinkType getPromoteLinkType(int type) {
            if (type == 1) {
                return LIVE;
            }
            else if (type == 2) {
                return ACTIVITY;
            }
            else if (type == 3) {
                return CUSTOM_LINK;
            }
            else if (type == 0) {
                return PIC;
            }
            else {
                return DEFAULT;
            }
        }

        /**
         * DEFAULT maps to -1, so it never equals a real subType of 0 to 3.
         */
        public static int getType(PromoteLinkType linkType) {
            if (linkType == LIVE) {
                return 1;
            }
            else if (linkType == ACTIVITY) {
                return 2;
            }
            else if (linkType == CUSTOM_LINK) {
                return 3;
            }
            else if (linkType == PIC) {
                return 0;
            }
            else {
                return -1;
            }
        }
    }

    public interface PromoteLinkListener {
        void onPromoteLinkSelected(PromoteLinkType linkType, LivePromoteLink promoteLink);
    }

}
