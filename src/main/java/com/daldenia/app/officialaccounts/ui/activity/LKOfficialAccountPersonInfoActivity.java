/*
 * Drives a screen for editing an official-account profile: avatar, nickname, signature, up to
 * three tags, a province/city/district location and one cover image. initData reads the intent
 * extras, initView wires the views and pickers, and bindData fills the form, asks the presenter
 * for tags and creates the upload hub that both image uploads report to. The presenter answers
 * through showTags, showDistricts and onSavePersonSuccess. save() checks the form and builds a
 * fresh PersonInfo from the fields, the chosen district and the cover task's URL before handing it
 * to the presenter.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.model.Photo;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountDistrict;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountImage;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountPersonInfoDistrict;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.TagInfo;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPersonInfoContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPersonInfoPresenter;
import com.daldenia.component.location.AppLocationManager;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.util.image.ImageLoader2;
import com.theartofdev.edmodo.cropper.CropImage;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import router.Route;

import event.DelayEvent;

import app.upload.PhotoUploadTask;

import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;

import uploadtask.UploadTaskInfo;

/**
 * description: 公众号个人信息
 */
@Route(path = "officialaccountperon")
public class LKOfficialAccountPersonInfoActivity extends BSBaseActivity<LKOfficialAccountPersonInfoContract.View, LKOfficialAccountPersonInfoPresenter> implements LKOfficialAccountPersonInfoContract.View {


    private TitleBarLayout titleBar;
    private ImageView avatarView;
    private EditText nicknameEdit;
    private EditText signatureEdit;
    private RecyclerView tagRecycler;
    private FlexboxLayoutManager flexLayoutManager;
    private TagAdapter tagAdapter;
    /**
     * Shared with TagAdapter, which renders this list and toggles each entry's select flag in
     * place, so save() and isTagLimitReached() read the user's choices straight from here.
     */
    private ArrayList<TagInfo> tags = new ArrayList<>();
    private AlbumMediaOptions mediaOptions;
    private UploadHubImpl uploadHub;
    private UploadListener uploadListener;
    private TextView saveView;
    /**
     * Never null after initData, which puts in an empty PersonInfo when no "info" extra is passed;
     * its avatar is replaced in place when an avatar upload reaches status 3.
     */
    private PersonInfo person;
    /**
     * Read from the "creat" extra; it switches the save button text, pre-fills avatar and name
     * from the login info, and makes onBackPressed post a DelayEvent.
     */
    private boolean isCreate;
    private View locationView;
    private TextView locationText;
    /**
     * The chosen location; null when no person was passed and nothing has been picked yet, in
     * which case save() sends no location fields.
     */
    private LKOfficialAccountPersonInfoDistrict district;
    private AppLocationManager locationManager;
    /**
     * Parallel nested lists: cities.get(p) holds the cities of provinces.get(p), and
     * districts.get(p).get(c) holds the districts of that city, matching the three picker wheel
     * indexes.
     */
    private List<LKOfficialAccountDistrict> provinces;
    private List<List<LKOfficialAccountDistrict>> cities;
    private List<List<List<LKOfficialAccountDistrict>>> districts;
    /**
     * Built lazily on the first showLocationPicker call with complete data, then reused for every
     * later tap.
     */
    private OptionsPickerView<LKOfficialAccountDistrict> pickerView;
    private View deleteView, addPicView, uploadStatusLayout, uploadStatusText, uploadStatusIcon;
    private ImageView picImage;
    /**
     * The single cover-image task, or null when no cover is shown; save() takes the cover URL from
     * it and blocks while it is at status 2.
     */
    private PhotoUploadTask uploadTask;

    /**
     * Request codes for the album: the avatar flow (PICK) uploads the chosen file directly, while
     * the cover flow (CROP) routes it through the crop activity first.
     */
    public static final int REQUEST_PICK_PHOTO = 0x02;
    public static final int REQUEST_CROP_PHOTO = 0x03;

    private void onNavClick(View view) {
        this.onBackPressed();
    }

    private void save() {
        // Checks run in a fixed order: nickname, at least one tag, then no cover upload in
        // progress; the first failure shows a toast and nothing is sent.
        if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
            showToast("请填写昵称");
            return;
        }

        boolean isSelect = false;
        for (TagInfo tagInfo : this.tags) {
            if (tagInfo.isSelect()) {
                isSelect = true;
            }
        }

        if (!isSelect) {
            showToast("至少选择一个标签");
            return;
        }
        if (this.uploadTask != null && this.uploadTask.getUploadStatus() == 2) {
            showToast("图片上传中，请您耐心等待");
            return;
        }
        // A new object is built instead of sending this.person, so only the fields set below reach
        // the presenter; the avatar comes from person, which the upload listener updates after a
        // successful avatar upload.
        PersonInfo info = new PersonInfo();
        info.setId(this.person.getId());
        info.setAvatar(this.person.getAvatar());
        info.setName(nicknameEdit.getText().toString());
        info.setDesc(signatureEdit.getText().toString());
        ArrayList<String> list = new ArrayList<>();
        for (TagInfo tagInfo : this.tags) {
            if (tagInfo.isSelect()) {
                list.add(tagInfo.getTag_name());
            }
        }
        info.setTag_list(list);
        // Location fields are copied only when a province name exists, so a district built in
        // initData from a person with no province adds no location to the request.
        if (this.district != null && !TextUtils.isEmpty(this.district.getProvince())) {
            info.setProvince(this.district.getProvince());
            info.setCity(this.district.getCity());
            info.setDistrict(this.district.getDistrict());
            info.setProvince_code(this.district.getProvince_code());
            info.setCity_code(this.district.getCity_code());
            info.setDistrict_code(this.district.getDistrict_code());
            info.setLatitude(this.district.getLatitude());
            info.setLongitude(this.district.getLongitude());
        }
        // A cover whose upload has not yet produced a URL is left out, so a failed cover upload
        // saves without cover_img rather than blocking the save.
        if (this.uploadTask != null && !TextUtils.isEmpty(this.uploadTask.getUrl())) {
            List<LKOfficialAccountImage> coverImage = new ArrayList<>();
            LKOfficialAccountImage image = new LKOfficialAccountImage(this.uploadTask.getUrl());
            coverImage.add(image);
            info.setCover_img(coverImage);
        }

        getPresenter().savePerson(info);
    }

    /**
     * Applied by cropSelected to the crop builder right before the crop activity starts.
     */
    public CropImage.ActivityBuilder configureCrop(CropImage.ActivityBuilder cropActivityBuilder) {
        cropActivityBuilder.h(662, 220);
        return cropActivityBuilder;
    }

    @Override
    public void showTags(ArrayList<TagInfo> tags) {
        // The incoming list replaces the old one wholesale, so any earlier selections are lost and
        // rebuilt from person's saved tag names.
        this.tags.clear();
        this.tags.addAll(tags);
        if (this.person != null && this.person.getTags() != null && this.tags != null) {
            // Each saved name marks every server tag with the same name; a name not in the server
            // list is appended as a selected tag. Example: server tags [A, B] and saved tags [B,
            // C] give [A, B selected, C selected].
            for (int n = 0; n < this.person.getTags().size(); n++) {
                String selectTagName = this.person.getTags().get(n);
                boolean exit = false;
                for (int x = 0; x < this.tags.size(); x++) {
                    if (TextUtils.equals(selectTagName, this.tags.get(x).getTag_name())) {
                        this.tags.get(x).setSelect(true);
                        exit = true;
                    }
                }
                if (!exit) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.setTag_name(selectTagName);
                    tagInfo.setSelect(true);
                    this.tags.add(tagInfo);
                }
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDistricts(List<LKOfficialAccountDistrict> provinces, List<List<LKOfficialAccountDistrict>> cities, List<List<List<LKOfficialAccountDistrict>>> districts) {
        // After storing the lists this re-enters showLocationPicker, which now has data and opens
        // the picker instead of requesting it again.
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
        showLocationPicker();
    }

    private void showLocationPicker() {
        // Missing data sends the request to the presenter; the picker opens only once
        // showDistricts supplies non-empty provinces and cities and a non-null districts list.
        if (this.provinces == null || this.provinces.isEmpty() || (this.cities == null || this.cities.isEmpty()) || this.districts == null) {
            getPresenter().requestLocation(this.locationManager);
        } else {
            if (pickerView == null) {

                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // A new district object is made on each confirm, so a partial pick never
                        // keeps codes from an earlier choice.
                        district = new LKOfficialAccountPersonInfoDistrict();
                        // Each level is filled in its own try block, so a missing nested district
                        // or location object leaves only that level's fields unset and the later
                        // levels are still tried.
                        try {
                            LKOfficialAccountDistrict province = provinces.get(options1);
                            district.setProvince_code(province.getDistrict().getId());
                            district.setProvince(province.getPickerViewText());
                        } catch (NullPointerException npe) {
                        }

                        try {
                            LKOfficialAccountDistrict city = cities.get(options1).get(options2);

                            district.setCity(city.getPickerViewText());
                            district.setCity_code(city.getDistrict().getId());
                            // Coordinates are first taken from the city and overwritten below by
                            // the district's when a third-level entry exists, so the most specific
                            // level wins.
                            district.setLatitude(city.getDistrict().getLocation().getLat());
                            district.setLongitude(city.getDistrict().getLocation().getLng());
                        } catch (NullPointerException npe) {
                        }

                        // Guards the third wheel: when a city has no districts the list is empty,
                        // the district name and code stay null, and the city's coordinates remain.
                        if (districts.get(options1).get(options2).size() > options3) {
                            try {
                                LKOfficialAccountDistrict d = districts.get(options1).get(options2).get(options3);
                                district.setDistrict(d.getPickerViewText());
                                district.setDistrict_code(d.getDistrict().getId());
                                district.setLatitude(d.getDistrict().getLocation().getLat());
                                district.setLongitude(d.getDistrict().getLocation().getLng());
                            } catch (NullPointerException npe) {
                            }

                        }

                        updateLocationText();
                    }
                })
                        .setLayoutRes(R.layout.lk_offical_account_pickerview_custom, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                // The custom layout supplies its own finish and cancel buttons;
                                // finish calls returnData, which fires onOptionsSelect above,
                                // before dismissing.
                                TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                                finish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })

                        .setLineSpacingMultiplier(2.4f)
                        .setDialog(true)
                        .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content))

                        .build();

                // The lists are bound once, when the picker is first built.
                pickerView.setPicker(this.provinces, this.cities, this.districts);
            }
            pickerView.show();
        }
    }

    private void updateLocationText() {
        // Names are joined with no separator; for example province "P", city "C" and an empty
        // district give "PC". With no province the placeholder "请选择" is shown in grey instead.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.district != null && !TextUtils.isEmpty(this.district.getProvince())) {
            stringBuilder.append(this.district.getProvince());
            stringBuilder.append(this.district.getCity());
            if (!TextUtils.isEmpty(this.district.getDistrict())) {
                stringBuilder.append(this.district.getDistrict());
            }
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            locationText.setText(stringBuilder.toString());
            locationText.setTextColor(Color.parseColor("#FF121212"));
        } else {
            locationText.setText("请选择");
            locationText.setTextColor(Color.parseColor("#FF999999"));
        }
    }

    /**
     * Counts currently selected tags; at three it shows a toast and returns true, so the adapter
     * refuses a fourth selection while deselecting stays allowed.
     */
    private boolean isTagLimitReached() {
        int count = 0;
        for (TagInfo tagInfo : this.tags) {
            if (tagInfo.isSelect()) {
                count++;
            }
        }
        if (count >= 3) {
            showToast("最多选择3个标签");
            return true;
        }
        return false;
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void onSavePersonSuccess() {
        showToast("保存成功");
        // RESULT_OK lets the calling screen know the profile was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTagListFailed(String msg) {
        showErrorMessage(msg);
    }


    @Override
    public LKOfficialAccountPersonInfoPresenter createPresenter() {
        return new LKOfficialAccountPersonInfoPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.officialaccount_person_info_layout;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        Intent intent = getIntent();
        // The district snapshot is taken before the null check below, so it exists only when a
        // person was actually passed in.
        this.person = (PersonInfo) intent.getSerializableExtra("info");
        this.isCreate = intent.getBooleanExtra("creat", false);
        this.locationManager = new AppLocationManager();
        getLifecycle().addObserver(this.locationManager);
        if (this.person != null)
            this.district = new LKOfficialAccountPersonInfoDistrict(this.person.getLatitude(), this.person.getLongitude(), this.person.getProvince(), this.person.getCity(), this.person.getDistrict()
                    , this.person.getProvince_code(), this.person.getCity_code(), this.person.getDistrict_code());

        if (this.person == null) {
            this.person = new PersonInfo();
        }
        // In create mode the login account's picture and name replace whatever the passed person
        // held, and bindData then shows them.
        if (isCreate) {
            this.person.setAvatar(AppConfigManager.getInstance().getLsLoginInfoModel().getPicUrl());
            this.person.setName(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        }

    }


    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        StatusBarHelper.applyStatusBar(this, titleBar, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);

        TitleBarUtils.setupTitleBar(titleBar, this, "乐园-星光号信息", null, true);

        titleBar.setNavigationOnClickListener(v -> onNavClick(v));

        avatarView = findViewById(R.id.pic);

        // throttleFirst keeps only the first tap in each one-second window, so a double tap does
        // not open the album twice; the same guard is used on the save and location buttons.
        RxView.clicks(avatarView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Single-image album pick with avatar cropping; its result comes back under
                // REQUEST_PICK_PHOTO and is uploaded by uploadPhoto.
                if (mediaOptions != null)
                    AlbumManager.getInstance().setOptions(mediaOptions).startForResult(LKOfficialAccountPersonInfoActivity.this, REQUEST_PICK_PHOTO);
            }
        });

        nicknameEdit = findViewById(R.id.ed_nicheng);
        signatureEdit = findViewById(R.id.ed_qianming);
        tagRecycler = findViewById(R.id.recycler_view);

        // A wrapping row flexbox lets tag chips of varying width flow onto new lines.
        flexLayoutManager = new FlexboxLayoutManager(activity);
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager.setAlignItems(AlignItems.STRETCH);
        tagRecycler.setLayoutManager(flexLayoutManager);

        tagAdapter = new TagAdapter(activity);
        tagRecycler.setAdapter(tagAdapter);

        AlbumMediaOptions.Builder mediaOptionsBuilder = new AlbumMediaOptions.Builder();
        mediaOptionsBuilder.setVideoEnabled(false).setGifEnabled(false)
                .cropAvatar()
                .imageOnly()

                .setMaxCount(1)
                .showCamera();
        mediaOptions = mediaOptionsBuilder.build();
        saveView = findViewById(R.id.tv_save);
        if (isCreate) {
            saveView.setText("创建");
        }
        RxView.clicks(saveView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                save();
            }
        });

        locationView = findViewById(R.id.ll_choose_location);
        locationText = findViewById(R.id.tv_location);
        RxView.clicks(locationView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLocationPicker();
            }
        });

        deleteView = findViewById(R.id.iv_delete);
        addPicView = findViewById(R.id.ll_add_pic);
        uploadStatusLayout = findViewById(R.id.fl_upload_status);
        uploadStatusText = findViewById(R.id.tv_upload_status);
        uploadStatusIcon = findViewById(R.id.iv_upload_status);
        picImage = findViewById(R.id.iv_image);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPhoto();
            }
        });
        // The retry icon is shown only when the cover task has failed (see showUploadStatus);
        // after retry it swaps back to the progress text.
        uploadStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadTask != null) {
                    uploadTask.retry();
                    uploadStatusIcon.setVisibility(View.GONE);
                    uploadStatusText.setVisibility(View.VISIBLE);
                }
            }
        });

        addPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover picker uses plain image-only options with no avatar crop, because the
                // crop step is done afterwards by cropSelected.
                AlbumMediaOptions options = new AlbumMediaOptions.Builder().imageOnly().showCamera().setVideoEnabled(false).build();
                AlbumManager.getInstance().setOptions(options).startForResult(LKOfficialAccountPersonInfoActivity.this, REQUEST_CROP_PHOTO);
            }
        });
    }

    /**
     * Removing the task from the hub stops its updates from reaching the listener; with uploadTask
     * null, save() sends no cover.
     */
    private void clearPhoto() {
        if (uploadTask != null) {
            uploadHub.remove(uploadTask);
        }
        uploadTask = null;
        addPicView.setVisibility(View.VISIBLE);
        uploadStatusLayout.setVisibility(View.GONE);
        picImage.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
    }


    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        // Falls back to the login account's picture when the profile has no avatar; CircleCrop
        // draws it round.
        String avatarUrl = person != null && !TextUtils.isEmpty(person.getAvatar()) ? person.getAvatar() : AppConfigManager.getInstance().getLsLoginInfoModel().getPicUrl();
        Glide.with(activity).load(avatarUrl).placeholder(R.drawable.officialaccount_icon_user_avatar).transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(avatarView);
        if (!TextUtils.isEmpty(person.getName())) {
            nicknameEdit.setText(person.getName());
            nicknameEdit.setSelection(nicknameEdit.getText().length());
        }
        if (!TextUtils.isEmpty(person.getDesc())) {
            signatureEdit.setText(person.getDesc());
        }
        // The tag list comes back asynchronously through showTags or onTagListFailed.
        getPresenter().getTagList();

        // Created here, so the upload-related methods (clearPhoto, retry, uploadPhoto,
        // showUploadStatus) depend on bindData having run first.
        uploadHub = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());

        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub uploadHub, UploadTask uploadFile) {

                // cover photo tasks only refresh the cover area; other uploads update the avatar
                if (uploadFile.getUploadStatus() != 2 && uploadFile instanceof PhotoUploadTask) {
                    showUploadStatus((PhotoUploadTask) uploadFile);
                    return;
                }
                // Status 3 shows the uploaded URL as the avatar and stores it on person for
                // save(); status 4 only shows a failure toast, keeping the previous avatar.
                if (uploadFile.getUploadStatus() == 3) {
                    Glide.with(activity).load(uploadFile.getUrl()).error(R.drawable.officialaccount_icon_user_avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView);
                    person.setAvatar(uploadFile.getUrl());
                } else if (uploadFile.getUploadStatus() == 4) {
                    showToast("头像上传失败");
                }

                // The loading progress shown by uploadPhoto is dismissed only once the hub has no
                // active uploads left.
                if (!uploadHub.hasActiveUploads()) {
                    hideLoadingProgress();
                }
            }

        };
        uploadHub.addListener(uploadListener);

        // An existing cover is shown through a task built from its saved URL and not started,
        // unlike uploadPhotos, which passes false and starts the task.
        if (this.person.getCover_img() != null && !this.person.getCover_img().isEmpty()) {
            LKOfficialAccountImage image = this.person.getCover_img().get(0);
            PhotoUploadTask photoUploadTask = new PhotoUploadTask(uploadHub, image.getUrl(), true);
            showUploadStatus(photoUploadTask);
        }
        updateLocationText();
    }

    /**
     * Only one cover task is held. A different task that was stored is removed from the hub before
     * the new one takes its place.
     */
    private void showUploadStatus(PhotoUploadTask photoUploadTask) {
        // The identity check keeps repeated updates from the same task from removing it from the
        // hub.
        if (uploadTask != null && uploadTask != photoUploadTask)
            uploadHub.remove(uploadTask);
        uploadTask = photoUploadTask;

        deleteView.setVisibility(View.VISIBLE);
        picImage.setVisibility(View.VISIBLE);
        addPicView.setVisibility(View.GONE);

        // The status area has three states: hidden on success, a retry icon on failure, and
        // progress text otherwise.
        if (photoUploadTask.isSuccess()) {
            uploadStatusLayout.setVisibility(View.GONE);
        } else if (photoUploadTask.isFail()) {
            uploadStatusLayout.setVisibility(View.VISIBLE);
            uploadStatusText.setVisibility(View.GONE);
            uploadStatusIcon.setVisibility(View.VISIBLE);
        } else {
            uploadStatusLayout.setVisibility(View.VISIBLE);
            uploadStatusText.setVisibility(View.VISIBLE);
            uploadStatusIcon.setVisibility(View.GONE);
        }
        ImageLoader2.loadImage(activity, photoUploadTask.getFilePath(), picImage, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK; cancelled picks and empty results are ignored.
        if (resultCode == -1 && data != null) {
            if (requestCode == REQUEST_PICK_PHOTO) {

                List<Photo> photoList = AlbumManager.getResultPhotos(data);

                if (photoList != null && !photoList.isEmpty()) {
                    Photo photo = photoList.get(0);
                    uploadPhoto(photo.getMediaUriOfPath().getPath());
                }

            } else if (requestCode == REQUEST_CROP_PHOTO) {
                cropSelected(data);
            } else if (resultCode == RESULT_OK && requestCode == 203) { //裁剪图片
                // The cropped URIs are turned into file paths synchronously with blockingGet on
                // the calling thread, then each is uploaded as a cover task.
                ArrayList<Uri> select = com.theartofdev.edmodo.cropper.CropImage.c(data);
                if (select == null) {
                    return;
                }
                List<Photo> photoList = Observable.fromIterable(select)
                        .map(new Function<Uri, Photo>() {
                            @Override
                            public Photo apply(Uri uri) throws Exception {
                                String filePath = FileUtils.getPathFromUri(LKOfficialAccountPersonInfoActivity.this, uri);
                                return new Photo(null, filePath, 0);
                            }
                        })
                        .toList().blockingGet();
                uploadPhotos(photoList);
            }
        }
    }

    private void cropSelected(Intent data) {
        // Each picked photo's URI is collected and handed to the crop activity, whose result
        // arrives later in onActivityResult under request code 203.
        List<Photo> mSelects = AlbumManager.getResultPhotos(data);
        ArrayList<Uri> origin = new ArrayList<>();
        if (mSelects == null) {
            return;
        }
        origin.addAll(Observable.fromIterable(mSelects).map(new Function<Photo, Uri>() {

            @Override
            public Uri apply(Photo photo) throws Exception {
                Uri uri = photo.getMediaUriOfPath();
                return uri;
            }
        }).toList().blockingGet());
        CropImage.ActivityBuilder activityBuilder = com.theartofdev.edmodo.cropper.CropImage.a(origin);
        configureCrop(activityBuilder)
                .start(activity);
    }

    private void uploadPhotos(List<Photo> photoList) {
        // Each photo replaces the previous cover task through showUploadStatus, so with several
        // photos only the last stays held and shown.
        for (Photo photo : photoList) {
            PhotoUploadTask photoUploadTask = new PhotoUploadTask(uploadHub, photo.getMediaUriOfPath().getPath(), false);
            photoUploadTask.start();
            showUploadStatus(photoUploadTask);
        }
    }

    @Override
    public void onBackPressed() {
        // In create mode leaving the screen posts a DelayEvent with the creat flag set before the
        // page closes.
        if (this.isCreate) {
            DelayEvent delayEvent = new DelayEvent();
            delayEvent.setCreat(true);
            EventBusHelper.post(delayEvent);
        }
        finishPage();
    }

    public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public TagAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            if (tags == null) {
                return 0;
            }
            return tags.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TagViewHolder viewHolder = (TagViewHolder) holder;
            TagInfo tag = tags.get(position);
            // Selected tags use a red background with white text, others a grey background with
            // darker text.
            if (tags.get(position).isSelect()) {
                viewHolder.nameView.setBackgroundResource(R.drawable.officialaccount_tag_red_bg);
                viewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.nameView.setBackgroundResource(R.drawable.officialaccount_tag_grey_bg);
                viewHolder.nameView.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.nameView.setText(tag.getTag_name());
            // The click handler captures this position's tag object, toggles its flag and redraws
            // the whole list; selecting is refused once three are already chosen.
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag.isSelect()) {
                        tag.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        if (isTagLimitReached()) {
                            return;
                        }
                        tag.setSelect(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TagViewHolder(inflater.inflate(R.layout.officialaccount_tag_item, null));
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the listener stops upload callbacks from touching this activity's views after
        // destroy, and queued uploads are cancelled.
        super.onDestroy();
        if (uploadHub != null) {
            if (uploadListener != null) {
                uploadHub.removeListener(uploadListener);
            }
            uploadHub.cancelQueuedUploads();
        }
    }

    private void uploadPhoto(String filePath) {
        // The progress shown here is hidden by the upload listener once the hub has no active
        // uploads.
        showLoadingProgress();
        new PicUploadObject(uploadHub, filePath).start();
    }

    /**
     * Uploads a local file as a photo through the given hub; results reach the activity only
     * through the hub's listener set in bindData, since the overridden callbacks here add no
     * handling of their own.
     */
    public class PicUploadObject extends UploadFile implements BaseModel {

        private String path;

        public PicUploadObject(UploadHubImpl uploadHub, String filePath) {
            super(uploadHub);
            this.path = filePath;
        }

        @Override
        public String getFilePath() {
            return path;
        }

        @Override
        public KWFileType getFileType() {
            return KWFileType.PHOTO;
        }

        @Override
        public void onUploadSucceed(UploadTaskInfo task) {
            super.onUploadSucceed(task);
        }

        @Override
        public void onUploadCanceled(UploadTaskInfo task) {

        }
    }
}
