/*
 * Share dialog variant that adds optional header and footer child fragments around the channel
 * slots and can hold a tapped share until one of them approves it. On a tap, if either child
 * implements ShareBuilder.ShareToggleListener, a fresh PublishSubject is created and subscribed,
 * then handed to each such child; a true value on it runs the base share, and false is ignored.
 * Without a toggle child the share starts at once. Which cancel control stays visible depends on
 * whether a footer is present.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.share2.ShareConfig;
import app.share3.ShareBuilder;

import app.sharechannel.ShareChannel;

import com.quarinex.kwmoduleshare.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class KwShareOpenFragment extends KwShareFragment {

    private Fragment headerFragment;
    private Fragment footerFragment;

    private static final String headerTag = "tag_fragment_share_header";
    private static final String footerTag = "tag_fragment_share_footer";


    /**
     * Header and footer are set before the config is applied; setShareParamBox does not touch
     * them.
     */
    public static KwShareOpenFragment createOpen(ShareConfig builder) {
        KwShareOpenFragment fragment = new KwShareOpenFragment();

        fragment.setFragmentHeader(builder.getFragmentHeader());
        fragment.setFragmentFooter(builder.getFragmentFooter());

        fragment.setShareParamBox(builder);
        return fragment;
    }


    /**
     * Skips a null fragment or a tag already present in the child manager, so rebinding does not
     * add a second copy.
     */
    private void addChildFragment(Fragment fragment, int id, String tag) {
        if (fragment == null) {
            return;
        }

        Fragment oFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (oFragment != null) {
            return;
        }

        getChildFragmentManager().beginTransaction().
                add(id, fragment, tag).
                commitAllowingStateLoss();
    }

    //注意RXjava调度方式
    @SuppressLint("CheckResult")
    @Override
    public void performShare(final ShareChannel channel) {
        // A new subject is made per tap; each true value emitted on it starts one share, so
        // repeated true values give repeated shares.
        final PublishSubject<Boolean> subject = PublishSubject.create();
        if (headerFragment instanceof ShareBuilder.ShareToggleListener ||
                footerFragment instanceof ShareBuilder.ShareToggleListener) {
            // The subscription is made before the subject reaches the children, because a
            // PublishSubject does not replay and a value emitted during subscribeToggle would
            // otherwise be lost. It ends at DESTROY, and errors are ignored.
            subject.
                    compose(KwShareOpenFragment.this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY)).
                    subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) throws Exception {
                            if (b) {
                                //处理内容
                                KwShareOpenFragment.super.performShare(channel);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        } else {
            super.performShare(channel);
        }


        // Only a child that is a toggle listener receives the subject; if just one qualifies, only
        // that one can approve the share.
        if (headerFragment instanceof ShareBuilder.ShareToggleListener) {
            ((ShareBuilder.ShareToggleListener) headerFragment).subscribeToggle(subject);
        }

        if (footerFragment instanceof ShareBuilder.ShareToggleListener) {
            ((ShareBuilder.ShareToggleListener) footerFragment).subscribeToggle(subject);
        }


    }

    @Override
    public void bindChannels(View parent, List<ShareChannel> channels, int w) {
        // Slot icons use share_40dp whatever w is.
        super.bindChannels(parent, channels, getResources().getDimensionPixelSize(R.dimen.share_40dp));

        addChildFragment(headerFragment, R.id.share_fl_header, headerTag);
        addChildFragment(footerFragment, R.id.share_fl_footer, footerTag);


        if (headerFragment != null) {
            // With a header present, the share_tv_share_to label is hidden.
            parent.findViewById(R.id.share_tv_share_to).setVisibility(View.GONE);
        }

        // With a footer, the base cancel view is hidden and tv_share_open_cancel stays; without
        // one, the reverse holds. These lookups have no null check, so the layout must contain all
        // of these ids.
        if (footerFragment != null) {
            parent.findViewById(R.id.share_tv_share_cancel).setVisibility(View.GONE);
        } else {
            parent.findViewById(R.id.tv_share_open_cancel).setVisibility(View.GONE);
        }

        parent.findViewById(R.id.tv_share_open_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();

            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates share_fragment_open, in which bindChannels then looks up the header and footer
        // containers.
        final View rootView = inflater.inflate(R.layout.share_fragment_open, container, true);

        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        return rootView;
    }

    public void setFragmentFooter(Fragment fragmentFooter) {
        this.footerFragment = fragmentFooter;
    }

    public void setFragmentHeader(Fragment fragmentHeader) {
        this.headerFragment = fragmentHeader;
    }
}
