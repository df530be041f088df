/*
 * Shows cover images in one of five fixed layouts inflated from a single XML layout: a video card,
 * or a one-, two-, four- or nine-cell image card. initView looks up each card, each image and the
 * overlay view paired with it, and gathers the nine-cell ones into index-aligned lists. setData
 * pulls URLs out of the CoverImgBean items, shows only the card that fits the count and passes the
 * URLs to that card's set method. Each image's overlay is visible only when the disableCover flag
 * is true.
 */
package com.daldenia.app.officialaccounts.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.productpool.model.CoverImgBean;
import com.daldenia.component.util.image.ImageLoader2;

import java.util.ArrayList;

public class SBView extends RelativeLayout {

    private Context context;
    private CardView videoCard;
    private ImageView videoImage;
    private View videoMask;

    private CardView oneImageCard;
    private ImageView oneImage;
    private View oneMask;

    private CardView twoImageCard;
    private ImageView twoOneImage;
    private View twoOneMask;
    private ImageView twoTwoImage;
    private View twoTwoMask;

    private CardView fourImageCard;
    private ImageView fourOneImage;
    private View fourOneMask;
    private ImageView fourTwoImage;
    private View fourTwoMask;
    private ImageView fourThreeImage;
    private View fourThreeMask;
    private ImageView fourFourImage;
    private View fourFourMask;

    private CardView nineImageCard;
    private ImageView nineOneImage;
    private View nineOneMask;
    private ImageView nineTwoImage;
    private View nineTwoMask;
    private ImageView nineThreeImage;
    private View nineThreeMask;
    private ImageView nineFourImage;
    private View nineFourMask;
    private ImageView nineFiveImage;
    private View nineFiveMask;
    private ImageView nineSixImage;
    private View nineSixMask;
    private ImageView nineSevenImage;
    private View nineSevenMask;
    private ImageView nineEightImage;
    private View nineEightMask;
    private ImageView nineNineImage;
    private View nineNineMask;

    /**
     * Cap on cells in the nine-cell grid. setNineImages relies on nineImages and nineMasks each
     * holding this many entries, which initView adds.
     */
    public final int maxImageCount = 9;

    /**
     * Images and overlays of the nine-cell grid in grid order. Index i in one list pairs with
     * index i in the other.
     */
    private ArrayList<ImageView> nineImages = new ArrayList<>();
    private ArrayList<View> nineMasks = new ArrayList<>();

    public SBView(Context context) {
        this(context, null);
    }

    public SBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and view lookup happen here, so the fields are set before any set method is
        // called.
        initView(context);
    }

    /**
     * Hands url and imageView to ImageLoader2.display. The overlay is shown when disableCover is
     * true and set to GONE otherwise, so it takes no layout space.
     */
    private void loadImage(String url, ImageView imageView, Boolean disableCover, View mengceng) {
        ImageLoader2.display(url, imageView);
        if (disableCover) {
            mengceng.setVisibility(VISIBLE);
        } else {
            mengceng.setVisibility(GONE);
        }

    }

    /**
     * Only the first URL is used and the rest are ignored. An empty list throws
     * IndexOutOfBoundsException from get(0).
     */
    public void setOneImage(ArrayList<String> imageUrls, boolean disableCover) {
        loadImage(imageUrls.get(0), oneImage, disableCover, oneMask);
    }

    public void setTwoImages(ArrayList<String> imageUrls, boolean disableCover) {

        // Both cells and their overlays become squares half of (screen width minus 47 dp). For
        // example, a 1080 px width with 47 dp converting to 141 px gives (1080 - 141) / 2 = 469 px
        // each. The sizes are written into the views' existing layout params objects.
        RelativeLayout.LayoutParams paramsOne = (LayoutParams) twoOneImage.getLayoutParams();
        paramsOne.height = paramsOne.width = (KeyboardUtils2.getScreenWidth() - ScreenUtils.dpToPx(context, 47.0F)) / 2;
        RelativeLayout.LayoutParams paramsTwo = (LayoutParams) twoTwoImage.getLayoutParams();
        paramsTwo.width = paramsOne.width;
        paramsTwo.height = paramsOne.width;
        RelativeLayout.LayoutParams paramsOneCover = (LayoutParams) twoOneMask.getLayoutParams();
        paramsOneCover.width = paramsOne.width;
        paramsOneCover.height = paramsOne.width;
        RelativeLayout.LayoutParams paramsTwoCover = (LayoutParams) twoTwoMask.getLayoutParams();
        paramsTwoCover.width = paramsOne.width;
        paramsTwoCover.height = paramsOne.width;

        // Needs at least two URLs; a third or later URL is ignored.
        loadImage(imageUrls.get(0), twoOneImage, disableCover, twoOneMask);
        loadImage(imageUrls.get(1), twoTwoImage, disableCover, twoTwoMask);
    }

    /**
     * No resizing here, so the four cells keep their sizes from the layout. Needs at least four
     * URLs.
     */
    public void setFourImages(ArrayList<String> imageUrls, boolean disableCover) {
        loadImage(imageUrls.get(0), fourOneImage, disableCover, fourOneMask);
        loadImage(imageUrls.get(1), fourTwoImage, disableCover, fourTwoMask);
        loadImage(imageUrls.get(2), fourThreeImage, disableCover, fourThreeMask);
        loadImage(imageUrls.get(3), fourFourImage, disableCover, fourFourMask);
    }

    public void setNineImages(ArrayList<String> imageUrls, boolean disableCover) {
        // All nine cells and overlays become squares a third of (screen width minus 48 dp),
        // including cells hidden further down. For example, 1080 px with 48 dp as 144 px gives
        // (1080 - 144) / 3 = 312 px.
        for (ImageView image : nineImages) {
            RelativeLayout.LayoutParams params = (LayoutParams) image.getLayoutParams();
            params.height = params.width = (KeyboardUtils2.getScreenWidth() - ScreenUtils.dpToPx(context, 48.0F)) / 3;
        }
        for (View coverImg : nineMasks) {
            RelativeLayout.LayoutParams params = (LayoutParams) coverImg.getLayoutParams();
            params.height = params.width = (KeyboardUtils2.getScreenWidth() - ScreenUtils.dpToPx(context, 48.0F)) / 3;
        }

        // More than nine URLs are cut to nine. With three URLs, cells 0-2 are filled and shown,
        // and cells 3-8 go through the second loop.
        int imgCount = Math.min(imageUrls.size(), maxImageCount);
        int i = 0;
        // i is declared outside the loop so the next loop carries on from the first unused cell.
        for (; i < imgCount; i++) {
            loadImage(imageUrls.get(i), nineImages.get(i), disableCover,   nineMasks.get(i));
            nineImages.get(i).setVisibility(VISIBLE);
            nineMasks.get(i).setVisibility(disableCover ? VISIBLE : GONE);
        }
        // Hides the leftover cells and their overlays, so images from an earlier call do not stay
        // on screen when this call has fewer URLs.
        for (; i < maxImageCount; i++) {
            nineImages.get(i).setVisibility(GONE);
            nineMasks.get(i).setVisibility(GONE);
        }
    }

    public void initView(Context context) {
        // Passing this as the root attaches the inflated children to this RelativeLayout, so
        // rootView is this view and the lookups below search its subtree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.officialaccount_sb_view, this);
        // Kept for the dp-to-pixel conversions in setTwoImages and setNineImages.
        this.context = context;
        videoCard = rootView.findViewById(R.id.card0);
        videoImage = rootView.findViewById(R.id.video);
        videoMask = rootView.findViewById(R.id.video_mengceng);

        oneImageCard = rootView.findViewById(R.id.card1);
        oneImage = rootView.findViewById(R.id.one_one);
        oneMask = rootView.findViewById(R.id.one_one_mengceng);

        twoImageCard = rootView.findViewById(R.id.card2);
        twoOneImage = rootView.findViewById(R.id.two_one);
        twoOneMask = rootView.findViewById(R.id.two_one_mengceng);
        twoTwoImage = rootView.findViewById(R.id.two_two);
        twoTwoMask = rootView.findViewById(R.id.two_two_mengceng);

        fourImageCard = rootView.findViewById(R.id.card4);
        fourOneImage = rootView.findViewById(R.id.four_one);
        fourOneMask = rootView.findViewById(R.id.four_one_mengceng);
        fourTwoImage = rootView.findViewById(R.id.four_two);
        fourTwoMask = rootView.findViewById(R.id.four_two_mengceng);
        fourThreeImage = rootView.findViewById(R.id.four_three);
        fourThreeMask = rootView.findViewById(R.id.four_three_mengceng);
        fourFourImage = rootView.findViewById(R.id.four_four);
        fourFourMask = rootView.findViewById(R.id.four_four_mengceng);

        nineImageCard = rootView.findViewById(R.id.card9);
        nineOneImage = rootView.findViewById(R.id.nine_one);
        nineOneMask = rootView.findViewById(R.id.nine_one_mengcen);
        nineTwoImage = rootView.findViewById(R.id.nine_two);
        nineTwoMask = rootView.findViewById(R.id.nine_two_mengceng);
        nineThreeImage = rootView.findViewById(R.id.nine_three);
        nineThreeMask = rootView.findViewById(R.id.nine_three_mengceng);
        nineFourImage = rootView.findViewById(R.id.nine_four);
        nineFourMask = rootView.findViewById(R.id.nine_four_mengceng);
        nineFiveImage = rootView.findViewById(R.id.nine_five);
        nineFiveMask = rootView.findViewById(R.id.nine_five_mengceng);
        nineSixImage = rootView.findViewById(R.id.nine_six);
        nineSixMask = rootView.findViewById(R.id.nine_six_mengceng);
        nineSevenImage = rootView.findViewById(R.id.nine_seven);
        nineSevenMask = rootView.findViewById(R.id.nine_seven_mengceng);
        nineEightImage = rootView.findViewById(R.id.nine_eight);
        nineEightMask = rootView.findViewById(R.id.nine_eight_mengceng);
        nineNineImage = rootView.findViewById(R.id.nine_nine);
        nineNineMask = rootView.findViewById(R.id.nine_nine_mengceng);


        // The order of the adds sets the grid order: index 0 is nine_one through index 8
        // nine_nine. setNineImages matches this order to URL indexes.
        nineImages.add(nineOneImage);
        nineImages.add(nineTwoImage);
        nineImages.add(nineThreeImage);
        nineImages.add(nineFourImage);
        nineImages.add(nineFiveImage);
        nineImages.add(nineSixImage);
        nineImages.add(nineSevenImage);
        nineImages.add(nineEightImage);
        nineImages.add(nineNineImage);

        nineMasks.add(nineOneMask);
        nineMasks.add(nineTwoMask);
        nineMasks.add(nineThreeMask);
        nineMasks.add(nineFourMask);
        nineMasks.add(nineFiveMask);
        nineMasks.add(nineSixMask);
        nineMasks.add(nineSevenMask);
        nineMasks.add(nineEightMask);
        nineMasks.add(nineNineMask);
    }

    public void setData(ArrayList<CoverImgBean> imgBeans, boolean isVideo, boolean disableCover) {
        // Null or empty input returns early and leaves whatever card and images were shown before.
        if (imgBeans == null || imgBeans.isEmpty()) {
            return;
        }
        // URLs keep bean order, so the first bean supplies the video image, the single image or
        // the first grid cell.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (CoverImgBean bean : imgBeans) {
            imgUrls.add(bean.getUrl());
        }
        // Video mode shows only the first URL, in the video card, however many beans there are.
        // Every other card is hidden.
        if (isVideo) {
            videoCard.setVisibility(VISIBLE);
            oneImageCard.setVisibility(GONE);
            twoImageCard.setVisibility(GONE);
            fourImageCard.setVisibility(GONE);
            nineImageCard.setVisibility(GONE);

            loadImage(imgUrls.get(0), videoImage, disableCover, videoMask);
        } else {
            videoCard.setVisibility(GONE);

            // Counts 1, 2 and 4 have their own cards. Any other count (3, or 5 and above) falls
            // through to the nine-cell grid; for example, 5 URLs fill cells 0-4 and hide 5-8. Each
            // branch hides the other cards, so only one card is visible.
            if (imgUrls.size() ==1) {
                oneImageCard.setVisibility(VISIBLE);
                twoImageCard.setVisibility(GONE);
                fourImageCard.setVisibility(GONE);
                nineImageCard.setVisibility(GONE);

                setOneImage(imgUrls, disableCover);
            } else if (imgUrls.size() == 2) {
                oneImageCard.setVisibility(GONE);
                twoImageCard.setVisibility(VISIBLE);
                fourImageCard.setVisibility(GONE);
                nineImageCard.setVisibility(GONE);

                setTwoImages(imgUrls, disableCover);
            } else if (imgUrls.size() == 4) {
                oneImageCard.setVisibility(GONE);
                twoImageCard.setVisibility(GONE);
                fourImageCard.setVisibility(VISIBLE);
                nineImageCard.setVisibility(GONE);

                setFourImages(imgUrls, disableCover);
            } else {
                oneImageCard.setVisibility(GONE);
                twoImageCard.setVisibility(GONE);
                fourImageCard.setVisibility(GONE);
                nineImageCard.setVisibility(VISIBLE);

                setNineImages(imgUrls, disableCover);
            }
        }
    }
}
