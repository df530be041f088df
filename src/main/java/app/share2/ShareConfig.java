/*
 * Holds the settings for one share operation as mutable fields with plain accessors and no
 * validation. These settings are the channels to offer, callbacks and a data source typed from
 * ShareBuilder, the ShareEntity content, five optional fragment slots, an app code and extra
 * string parameters. Setters store the given references directly, so lists, maps and fragments are
 * shared with whoever set them. Every field stays null until its setter is called.
 */
package app.share2;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;

import app.sharechannel.ShareChannel;

import com.quarinex.kwmoduleshare.model.ShareEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;

public class ShareConfig {

    private List<ShareChannel> channels;
    /**
     * A PublishSubject only delivers values emitted after a subscriber joins, so consumers must
     * subscribe before results are pushed or they will miss them.
     */
    private PublishSubject<Integer> resultSubject;
    /**
     * Public and without a getter, so readers must use the field itself; setTrackEvent is its only
     * setter.
     */
    public ShareBuilder.ShareResultListener trackEvent;
    private ShareBuilder.ShareCallback clickListener;
    private ShareBuilder.ShareDataSource keyProvider;
    private ShareEntity shareEntity;
    /**
     * Any of these fragment slots may be left null; nothing here checks which ones are set.
     */
    private Fragment fragmentSelf;
    private Fragment fragmentPoster;
    private Fragment fragmentHeader;
    private Fragment fragmentFooter;
    private Fragment fragmentExtra;
    private String appCode;
    /**
     * Stored as given, so later changes to the caller's map show through getExternalParams.
     */
    private Map<String, String> externalParams;

    public String getAppCode() {
        return appCode;
    }

    public List<ShareChannel> getChannels() {
        return channels;
    }

    public ShareBuilder.ShareCallback getClickListener() {
        return clickListener;
    }

    public Map<String, String> getExternalParams() {
        return externalParams;
    }

    public Fragment getFragmentExtra() {
        return fragmentExtra;
    }

    public Fragment getFragmentFooter() {
        return fragmentFooter;
    }

    public Fragment getFragmentHeader() {
        return fragmentHeader;
    }

    public Fragment getFragmentPoster() {
        return fragmentPoster;
    }

    public Fragment getFragmentSelf() {
        return fragmentSelf;
    }

    public ShareBuilder.ShareDataSource getKeyProvider() {
        return keyProvider;
    }

    public PublishSubject<Integer> getResultSubject() {
        return resultSubject;
    }

    public ShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setChannels(List<ShareChannel> channels) {
        this.channels = channels;
    }

    public void setClickListener(ShareBuilder.ShareCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setExternalParams(Map<String, String> externalParams) {
        this.externalParams = externalParams;
    }

    public void setFragmentExtra(Fragment fragmentExtra) {
        this.fragmentExtra = fragmentExtra;
    }

    public void setFragmentFooter(Fragment fragmentFooter) {
        this.fragmentFooter = fragmentFooter;
    }

    public void setFragmentHeader(Fragment fragmentHeader) {
        this.fragmentHeader = fragmentHeader;
    }

    public void setFragmentPoster(Fragment fragmentPoster) {
        this.fragmentPoster = fragmentPoster;
    }

    public void setFragmentSelf(Fragment fragmentSelf) {
        this.fragmentSelf = fragmentSelf;
    }

    public void setKeyProvider(ShareBuilder.ShareDataSource keyProvider) {
        this.keyProvider = keyProvider;
    }

    public void setResultSubject(PublishSubject<Integer> resultSubject) {
        this.resultSubject = resultSubject;
    }

    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    public void setTrackEvent(ShareBuilder.ShareResultListener trackEvent) {
        this.trackEvent = trackEvent;
    }
}
