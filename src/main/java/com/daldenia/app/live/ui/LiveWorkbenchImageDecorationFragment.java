/*
 * Drives a screen for decorating a live room with three image slots: motif (slot 5), ambience
 * (slot 4) and sale (slot 3). The fragment arguments supply an activity id and a token, and the
 * token goes to the presenter's openLink. setLiveRoomGoodsNew fills the slots from saved goods,
 * and getGoods stamps the slot numbers back onto uploaded goods. Tapping a slot stores it in
 * selectedLayout, opens the album, then crops the picked photo, and the crop result is uploaded
 * into that stored slot. The theme button and the theme dialog fill all three slots at once, and
 * user actions send monitor events keyed by activityId and platform number.
 */
package com.daldenia.app.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.model.Photo;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.monitor.Monitor;
import com.daldenia.app.live.ui.dialog.LiveWorkbenchThemeDialog;
import com.daldenia.app.live.ui.module.LiveImageDecorationThemeCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.mvp.ILiveImageDecorationContract;
import com.daldenia.app.live.ui.mvp.LiveImageDecorationPresenter;
import com.daldenia.app.live.ui.view.LiveImageDecorationLayout;
import com.daldenia.component.live.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

class LiveWorkbenchImageDecorationFragment extends BSBaseFragment<ILiveImageDecorationContract.View,LiveImageDecorationPresenter> implements ILiveImageDecorationContract.View {
    public TitleBarLayout titleBar;
    /**
     * The slot a picked or cropped image belongs to, set by each slot's click listener before the
     * album opens. While it is null, album results are dropped in cropPickedPhoto and crop results
     * are not uploaded.
     */
    private LiveImageDecorationLayout selectedLayout ;
    /**
     * Passed to startAlbum and matched in onActivityResult to send album results to
     * cropPickedPhoto.
     */
    public int albumRequestCode = 0x01 ;
    public int pickRequestCode = 0x02 ;
    /**
     * Read from the "activity_id" argument. It begins every monitor parameter, and it stays null
     * if the fragment has no arguments.
     */
    public String activityId ;
    private LiveImageDecorationLayout motifLayout;
    private LiveImageDecorationLayout ambienceLayout;
    private LiveImageDecorationLayout saleLayout ;
    private LinearLayout chooseThemeLayout;
    private LinearLayout submitLayout;
    private LiveRoomGoodsNew roomGoods ;
    public String extraText;
    /**
     * Takes the photo chosen in the album and starts the crop screen for it from the host context,
     * which must be an Activity for the cast to succeed. It returns early if no slot is selected
     * or the result holds no photo.
     */
    private void cropPickedPhoto(int requestCode, int resultCode, Intent data) {
        if( selectedLayout==null) {
            return ;
        }
        Photo photo = AlbumManager.getPhotoResult(data);
        if(photo==null) {
            return ;
        }
        // JPEG is the default output format, and only PNG sources switch it.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG ;
        List<Uri> mediaUriList = new ArrayList<>() ;
        mediaUriList.add(photo.getMediaUriOfPath()) ;
        // keep PNG output for PNG sources so transparency survives the crop
        if(  photo.getMediaUriOfPath()!=null && ImageUtils.getImageType(photo.path)== ImageUtils.ImageType.TYPE_PNG ) {
            format = Bitmap.CompressFormat.PNG;
        }

        // The cast succeeds because the list was created as an ArrayList, and it holds exactly one
        // URI.
        CropImage.ActivityBuilder builder = CropImage.a((ArrayList<Uri>) mediaUriList);
        builder = configureCrop(builder, format);
        builder.S((Activity) context);
    }

    /**
     * Kept so that a second showThemeConfig call is ignored while the dialog is still added.
     */
    public LiveWorkbenchThemeDialog themeDialog;
    public LiveImageDecorationThemeCmsConfig.PicBean selectedPic ;
    @Override
    public void showThemeConfig(LiveImageDecorationThemeCmsConfig config) {
        if(themeDialog!=null&&themeDialog.isAdded()) {
            return ;
        }
        themeDialog = new LiveWorkbenchThemeDialog() ;
        themeDialog.setGoodsList(config.getPic());
        themeDialog.show(getChildFragmentManager(),null);
        themeDialog.setListener(new LiveWorkbenchThemeDialog.ThemeSelectListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onThemeSelected(LiveImageDecorationThemeCmsConfig.PicBean picBean) {
                // Stored even when null; in that case applyTheme does nothing and no monitor event
                // is sent.
                selectedPic = picBean ;
                applyTheme(picBean);
                if(picBean!=null) {
                    String platformNum = AppConfigManager.getInstance().getPlatformNum();

                    // For example, activityId "A1", platform number "P" and theme id 7 give the
                    // event parameter "A1::P::7".
                    useTheme( activityId + "::" + platformNum + "::"+ picBean.getThemeid() );
                }
            }
        });
    }

    /**
     * Fills every slot from a theme's three picture fields, or clears them all when the theme
     * carries the fixed "no theme" name.
     */
    private void applyTheme(LiveImageDecorationThemeCmsConfig.PicBean picBean) {
        if(picBean==null) {
            return ;
        }
        if(TextUtils.equals(picBean.getThemename(),"不使用主题")) {
            // Removal runs in the order sale, ambience, motif, and the early return skips the
            // picture fields of the sentinel theme.
            saleLayout.triggerRemove();
            ambienceLayout.triggerRemove();
            motifLayout.triggerRemove();
            return ;
        }
        String motifPic = picBean.getMotifPic() ;
        String salePic = picBean.getSalePic();
        String ambiencePic = picBean.getAmbiencePic();
        // Each slot gets the theme's picture through buildGoods with zero for both numeric
        // arguments.
        motifLayout.setOldData(motifLayout.buildGoods(motifPic,0,0));
        ambienceLayout.setOldData(ambienceLayout.buildGoods(ambiencePic,0,0));
        saleLayout.setOldData(saleLayout.buildGoods(salePic,0,0));
    }

    /**
     * Passes the selected slot's aspect X and Y, the chosen format and the value 100 to the
     * builder. It needs selectedLayout to be non-null, which cropPickedPhoto checks before calling
     * it.
     */
    public CropImage.ActivityBuilder configureCrop(CropImage.ActivityBuilder builder, Bitmap.CompressFormat format) {
        builder.h( selectedLayout.getAspectX() , selectedLayout.getAspectY() );
        builder.I(format);
        builder.J(100) ;
        return builder ;
    }
    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_imagedecoration_fragment;
    }

    /**
     * Binds the title bar, the three slots and the two action rows, then wires their clicks. The
     * resource ids map the motif layout to slot 5, the ambience layout to 4 and the sale layout to
     * 3, matching the numbers used in onActivityResult and getGoods.
     */
    public void initViews() {
        titleBar = (TitleBarLayout) findViewSafely(R.id.title_bar);
        motifLayout = (LiveImageDecorationLayout) findViewSafely(R.id.layout_img_slot_5);//主题装饰
        ambienceLayout = (LiveImageDecorationLayout) findViewSafely(R.id.layout_img_slot_4);//氛围装饰
        saleLayout = (LiveImageDecorationLayout) findViewSafely(R.id.layout_img_slot_3);//促销补贴装饰
        chooseThemeLayout = (LinearLayout) findViewSafely(R.id.ll_choose_theme);
        submitLayout = (LinearLayout) findViewSafely(R.id.ll_submit);
        chooseThemeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getTheme();
            }
        });
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit event is recorded before presenter.save runs, so it is sent whatever
                // the save outcome is.
                String platformNum = AppConfigManager.getInstance().getPlatformNum();
                submitDecoration(activityId +"::"+ platformNum);
                presenter.save();
            }
        });
        motifLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting selectedLayout before the album opens is what lets the later crop result
                // reach this slot.
                selectedLayout = motifLayout ;
               openAlbum( motifLayout );
            }
        });
        ambienceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLayout = ambienceLayout ;
                openAlbum( selectedLayout );
            }
        });
        saleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLayout = saleLayout ;
                openAlbum( selectedLayout );
            }
        });
    }

    /**
     * Opens the album for one image, with no camera entry, under albumRequestCode.
     */
    public void openAlbum(LiveImageDecorationLayout layout) {
        AlbumMediaOptions albumMediaOptions = new AlbumMediaOptions.Builder()
                .singleSelect().imageOnly()
                .setShowCamera(false)
                .build();
        AlbumManager.getInstance()
                .setOptions(albumMediaOptions).startAlbum(getActivity(), albumRequestCode);
    }

    @Override
    public LiveImageDecorationPresenter createPresenter() {
        return new LiveImageDecorationPresenter(getChannelCode());
    }

    /**
     * Public and non-final, so a subclass can change the channel code that createPresenter hands
     * to the presenter.
     */
    public String getChannelCode() {
        return "b2c" ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because the status bar and back-press setup both use titleBar.
        initViews();
        StatusBarHelper.setStatusBarBackground(getActivity(), titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, getActivity(), "图片装修" , null, true);
        Bundle bundle = getArguments();
        // Without arguments the fragment never calls openLink, so no saved decoration is loaded
        // and activityId stays null.
        if (bundle == null) {
            return;
        }
        activityId = bundle.getString("activity_id");
        String token =  bundle.getString("token") ;
        presenter.openLink(token);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203: result of the crop screen
        if(resultCode==Activity.RESULT_OK && requestCode==203) {
            ArrayList<Uri> uriArrayList = CropImage.c(data) ;
            if(uriArrayList ==null ) {
                return ;
            }

            // Each cropped URI is turned into a Photo by resolving it to a file path. blockingGet
            // returns at once here because fromIterable emits synchronously on the calling thread.
            List<Photo> photoList = Observable.fromIterable(uriArrayList).map(new Function<Uri, Photo>() {
                @Override
                public Photo apply(Uri uri) throws Exception {
                    String path = FileUtils.getPath(getActivity(), uri);
                    Photo photo = new Photo(null, path, 0);

                    return photo ;
                }
            }).toList().blockingGet();

            if(photoList==null|| photoList.isEmpty()) {
                return ;
            }

            // Only the first cropped image is used, even if the crop returned several.
            Photo photo = photoList.get(0) ;
            if(photo==null){
                return ;
            }
            if(selectedLayout!=null) {
                selectedLayout.uploadPhoto(photo);
                String platformNum = AppConfigManager.getInstance().getPlatformNum();

                // The selected layout is matched to its slot number by identity, and -1 means no
                // match, in which case no event is sent. For example, a motif upload with
                // activityId "A1" and platform "P" reports "A1::P::5".
                int slot = -1 ;
                if( selectedLayout == motifLayout) {
                    slot = 5 ;
                }
                if( selectedLayout == ambienceLayout) {
                    slot = 4 ;
                }
                if( selectedLayout == saleLayout) {
                    slot = 3 ;
                }
                if(slot!=-1) {
                    updatePic (activityId + "::" + platformNum + "::" + slot);
                }
            }

        }
        // This branch runs after the crop branch. For an album result it starts the crop, whose
        // own result arrives later through the crop branch.
        if(data!=null && requestCode == albumRequestCode ) {
            cropPickedPhoto(requestCode,resultCode,data) ;
        }
    }

    @Override
    public void onDestroy() {
        // Each slot is released only if initViews bound it, so destroying the fragment before its
        // views exist does not throw.
        super.onDestroy();
        if (motifLayout != null) {
            motifLayout.release() ;
        }
        if (ambienceLayout != null) {
            ambienceLayout.release() ;
        }
        if (saleLayout != null) {
            saleLayout.release() ;
        }
    }


    // reports the picture update to the monitor
    public void updatePic(String param) {
        /**
         * activityId + "::" + platformNum + "::" + obj_id;
         */
        String[] paramValues = {String.valueOf(param)};
        Monitor.onMonitorMethod(this, "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment",
                "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment", "updatePic", false,
                new Object[]{param}, new Class[]{String.class}, void.class, 0,
                "150253", "300491", "0", new String[]{"param"}, paramValues, new String[]{"$1"});
    }

    // reports the theme selection to the monitor
    public void useTheme(String param) {
        // Uses the same call shape as updatePic, with only the method name and event id changed.
        String[] paramValues = {String.valueOf(param)};
        Monitor.onMonitorMethod(this, "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment",
                "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment", "useTheme", false,
                new Object[]{param}, new Class[]{String.class}, void.class, 0,
                "150253", "300492", "0", new String[]{"param"}, paramValues, new String[]{"$1"});
    }

    // reports the submit action to the monitor
    public void submitDecoration(String param) {
        // Same pattern again, called from the submit click with "activityId::platformNum" and no
        // slot or theme part.
        String[] paramValues = {String.valueOf(param)};
        Monitor.onMonitorMethod(this, "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment",
                "com.daldenia.app.live.ui.LKLiveWorkbenchImageDecorationFragment", "submitDecoration", false,
                new Object[]{param}, new Class[]{String.class}, void.class, 0,
                "150253", "300493", "0", new String[]{"param"}, paramValues, new String[]{"$1"});
    }

    @Override
    public void showSuccess() {
        // Shows a fixed saved-successfully toast.
        showToast("保存成功~");
    }

    @Override
    public boolean isThemeEnabled() {
        // Returns true while any of the three slots is still uploading. The check runs in the
        // order sale, ambience, motif and stops at the first true.
        return saleLayout.isUploading()||ambienceLayout.isUploading()||motifLayout.isUploading() ;
    }

    @Override
    public void setLiveRoomGoodsNew(LiveRoomGoodsNew liveRoomGoodsNew) {
        // The list is scanned three times, once per slot, and the first entry with a matching slot
        // number fills that layout. Later duplicates are ignored. A slot with no entry only logs a
        // debug line and keeps its current content. The layouts must already be bound by
        // initViews.
        roomGoods = liveRoomGoodsNew ;
        Observable.fromIterable(roomGoods.getList()).filter(new Predicate<LiveRoomGoods>() {
            @Override
            public boolean test(LiveRoomGoods liveRoomGoods) throws Exception {
                return liveRoomGoods.getSlot() == 3 ;
            }
        }).firstOrError().subscribe(new Consumer<LiveRoomGoods>() {
            @Override
            public void accept(LiveRoomGoods liveRoomGoods) throws Exception {
                saleLayout.setOldData(liveRoomGoods);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.debug("当前未设置图片装修-左边");
            }
        });

        Observable.fromIterable(roomGoods.getList()).filter(new Predicate<LiveRoomGoods>() {
            @Override
            public boolean test(LiveRoomGoods liveRoomGoods) throws Exception {
                return liveRoomGoods.getSlot() == 4 ;
            }
        }).firstOrError().subscribe(new Consumer<LiveRoomGoods>() {
            @Override
            public void accept(LiveRoomGoods liveRoomGoods) throws Exception {
                ambienceLayout.setOldData(liveRoomGoods);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.debug("当前未设置图片装修-公告");
            }
        });

        Observable.fromIterable(roomGoods.getList()).filter(new Predicate<LiveRoomGoods>() {
            @Override
            public boolean test(LiveRoomGoods liveRoomGoods) throws Exception {
                return liveRoomGoods.getSlot() == 5 ;
            }
        }).firstOrError().subscribe(new Consumer<LiveRoomGoods>() {
            @Override
            public void accept(LiveRoomGoods liveRoomGoods) throws Exception {
                motifLayout.setOldData(liveRoomGoods);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.debug("当前未设置图片装修-顶部");
            }
        });
    }

    @Override
    public List<LiveRoomGoods> getGoods() {
        // Builds the list in slot order 5, 4, 3 and skips slots with nothing uploaded, so it can
        // be empty. Slot and obj_id are written onto the objects the layouts return, which keeps
        // each entry tied to its slot in the same numbering that setLiveRoomGoodsNew reads back.
        List<LiveRoomGoods> list = new ArrayList<>();
        if(motifLayout!=null) {
            LiveRoomGoods liveRoomGoods = motifLayout.getUploadedGoods();
            if(liveRoomGoods!=null) {
                liveRoomGoods.setSlot(5);
                liveRoomGoods.setObj_id("5");
                list.add(liveRoomGoods) ;
            }
        }
        if(ambienceLayout!=null) {
            LiveRoomGoods liveRoomGoods = ambienceLayout.getUploadedGoods();
            if(liveRoomGoods!=null) {
                liveRoomGoods.setSlot(4);
                liveRoomGoods.setObj_id("4");
                list.add(liveRoomGoods) ;
            }
        }
        if(saleLayout!=null) {
            LiveRoomGoods liveRoomGoods = saleLayout.getUploadedGoods();
            if(liveRoomGoods!=null) {
                liveRoomGoods.setSlot(3);
                liveRoomGoods.setObj_id("3");
                list.add(liveRoomGoods) ;
            }
        }
        return list ;
    }
}
