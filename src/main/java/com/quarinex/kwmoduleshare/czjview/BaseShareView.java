/*
 * Abstract base for a product share card. A subclass supplies the layout id and aspect ratio, and
 * construction inflates that layout into this frame and looks up the shared child views by id.
 * bindData copies product values from a JSON object and a ShareGoods into public fields without
 * touching views, for subclasses to read when filling their views. applySkin recolors the
 * looked-up views from a skin bean, and loadQrCode renders a QR code off the main thread and posts
 * it to qrcodeView.
 */
package com.quarinex.kwmoduleshare.czjview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.CZJShareSkinBean;

import share.ShareGoods;

import image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;

import m6.b;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;
import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import org.json.JSONObject;

import util.DensityUtils;

public abstract class BaseShareView extends RatioFrameLayout {
    /**
     * Each view below is looked up by id in initViews and is null when the subclass layout lacks
     * that id. applySkin dereferences all of them except image, titleView, originalPriceView and
     * qrcodeView.
     */
    public View topView;
    public View bottomView;

    public ImageView styleBgView;
    public RatioImageView image;
    public TextView titleView;
    public TextView priceView;
    public TextView maxPriceView;
    public TextView originalPriceView;
    public ImageView qrcodeView;
    public ImageView longPressView;
    public View qrcodeLayout;
    public TextView killTitleView;
    public TextView groupTitleView;
    public TextView rmbView;
    public TextView hengView;
    public TextView maxRmbView;
    public Context context;

    /**
     * Filled only by bindData; until it runs, the strings are null and the numbers are zero or
     * false.
     */
    public String link;
    public String icon;
    public String title;
    public String price;
    public String originPrice;
    public String style;
    public String qrImgUrl;
    public String schoolCategory;
    public float schoolScore;
    public String ruleType;
    public int activityNum;
    public boolean school;
    public String promotion;
    public boolean scenic;

    public BaseShareView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * getAspectRatio and getLayoutId are called from this constructor path, before any subclass
     * field initializers run, so an override must not depend on the subclass's own instance
     * fields. The ratio is set before the layout is inflated.
     */
    private void initViews(Context context) {
        this.context = context;
        setAspectRatio(getAspectRatio());
        // With attachToRoot true the layout's views become children of this frame, which is why
        // findViewById on this view finds them below.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        topView = findViewById(R.id.topView);
        bottomView = findViewById(R.id.bottomView);

        styleBgView = findViewById(R.id.style_bg);
        image = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        maxPriceView = findViewById(R.id.max_price);
        originalPriceView = findViewById(R.id.original_price);
        qrcodeView = findViewById(R.id.qcode);
        longPressView = findViewById(R.id.long_press);
        qrcodeLayout = findViewById(R.id.qcode_layout);
        killTitleView = findViewById(R.id.kill_title);
        groupTitleView = findViewById(R.id.group_title);
        rmbView = findViewById(R.id.rmb);
        hengView = findViewById(R.id.heng);
        maxRmbView = findViewById(R.id.max_rmb);

    }

    public abstract int getLayoutId();

    public abstract float getAspectRatio();

    /**
     * The bitmap is built on a new thread and applied on the main thread. When content is null or
     * empty, or encoding fails, nothing is emitted and qrcodeView keeps its current image.
     */
    public void loadQrCode(final String content) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = createQrBitmap(content);
                if (bitmap != null && !bitmap.isRecycled())
                    e.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null && !bitmap.isRecycled())
                    qrcodeView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 清除多余的空白
     */
    public static b trimMatrix(b matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        // Cells are copied starting at offset (rec[0], rec[1]) into a grid of rec[2] by
        // rec[3]. For rec = {4, 4, 48, 48}, this reads from (4,4) into a 48 by 48 grid.
        int resHeight = rec[3];

        b resMatrix = new b(resWidth, resHeight);
        resMatrix.b();
        // Visits every cell of the new grid, tests the source at the shifted position with e, and
        // calls j on the new grid only where that returns true. The new grid is sized to the
        // rectangle, so the result is never larger than the input.
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.e(i + rec[0], j + rec[1]))
                    resMatrix.j(i, j);
            }
        }

        return resMatrix;
    }

    public Bitmap createQrBitmap(String url) {

        // The requested size is 57dp square, converted to pixels. Because the matrix is trimmed
        // afterwards, the bitmap's final size is the trimmed grid's size, not this value.
        int QR_WIDTH = DensityUtils.dip2px(context, 57.0F);
        int QR_HEIGHT = DensityUtils.dip2px(context, 57.0F);
        // 生成二维矩阵,编码时指定大小
        if (url == null || "".equals(url) || url.length() < 1)
            return null;
        // Any Throwable from encoding or bitmap creation is printed and turned into null, which
        // loadQrCode treats as nothing to show.
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 asks the encoder for no quiet zone, and trimMatrix then cuts any
            // remaining border, so the bitmap starts at the code's first cell.
            hints.put(EncodeHintType.MARGIN, 0);

            b matrix = new h7.b().a(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            matrix = trimMatrix(matrix);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: cell (x, y) lands at index y * width + x, so in a 48-wide
                    // grid cell (3, 2) is pixels[99]. Set cells become opaque black and all others
                    // opaque white.
                    if (matrix.e(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both arguments must be non-null. optString with a default of "" makes a missing key an empty
     * string, while the fields copied from m keep whatever its getters return, including null. No
     * view is updated here.
     */
    public void bindData(JSONObject data, ShareGoods m) {
        title = data.optString("title", "");
        promotion = data.optString("promotion", "");
        link = data.optString("link", "");
        icon = data.optString("icon", "");
        price = m.getPrice();
        originPrice = m.getOriginPrice();

        style = m.getStyle();
        qrImgUrl = m.getQrImgUrl();
        schoolCategory = m.getSchoolCategory();
        schoolScore = m.getSchoolScore();
        ruleType = m.getRuleType();
        activityNum = m.getActivityNum();
        school = m.isSchool();
        scenic = m.isScenic();
    }

    /**
     * A null skin leaves every view as the layout defined it.
     */
    public void applySkin(CZJShareSkinBean skinBean) {
        if (skinBean == null) {
            return;
        }
        // An empty image URL falls back to the skin's local resource id; otherwise the URL is
        // loaded through ImageLoader with share_nomal_bg as its drawable argument.
        if (TextUtils.isEmpty(skinBean.getImg())) {
            styleBgView.setImageResource(skinBean.getLocalImg());
        } else {
            ImageLoader.display(context, skinBean.getImg(), styleBgView, R.drawable.share_nomal_bg);
        }

        // Writing "2".equals keeps a null colors_type out of this branch and sends it, like any
        // unknown value, to the last branch. Branch "2" uses the blue drawables and share_czj_blue
        // for all six text views.
        if ("2".equals(skinBean.getColors_type())) {
            topView.setBackgroundResource(R.drawable.share_bg_top1);
            bottomView.setBackgroundResource(R.drawable.share_bg_bottom1);
            qrcodeLayout.setBackgroundResource(R.drawable.share_icon_qcode_blue);
            longPressView.setImageResource(R.drawable.share_icon_long_press_blue);
            killTitleView.setBackgroundResource(R.drawable.share_purchase_bg1);
            groupTitleView.setBackgroundResource(R.drawable.share_group_bg1);

            groupTitleView.setTextColor(getResources().getColor(R.color.share_czj_blue));
            rmbView.setTextColor(getResources().getColor(R.color.share_czj_blue));
            maxRmbView.setTextColor(getResources().getColor(R.color.share_czj_blue));
            hengView.setTextColor(getResources().getColor(R.color.share_czj_blue));
            priceView.setTextColor(getResources().getColor(R.color.share_czj_blue));
            maxPriceView.setTextColor(getResources().getColor(R.color.share_czj_blue));
        } else if ("3".equals(skinBean.getColors_type())) {
            topView.setBackgroundResource(R.drawable.share_bg_top2);
            bottomView.setBackgroundResource(R.drawable.share_bg_bottom2);
            qrcodeLayout.setBackgroundResource(R.drawable.share_icon_qcode_red);
            longPressView.setImageResource(R.drawable.share_icon_long_presss_red);
            killTitleView.setBackgroundResource(R.drawable.share_purchase_bg);
            groupTitleView.setBackgroundResource(R.drawable.share_group_bg);

            groupTitleView.setTextColor(getResources().getColor(R.color.share_czj_start));
            rmbView.setTextColor(getResources().getColor(R.color.share_czj_red));
            maxRmbView.setTextColor(getResources().getColor(R.color.share_czj_red));
            hengView.setTextColor(getResources().getColor(R.color.share_czj_red));
            priceView.setTextColor(getResources().getColor(R.color.share_czj_red));
            maxPriceView.setTextColor(getResources().getColor(R.color.share_czj_red));
        } else {
            topView.setBackgroundResource(R.drawable.share_bg_top);
            bottomView.setBackgroundResource(R.drawable.share_bg_bottom);
            qrcodeLayout.setBackgroundResource(R.drawable.share_icon_qcode_red);
            longPressView.setImageResource(R.drawable.share_icon_long_presss_red);
            killTitleView.setBackgroundResource(R.drawable.share_purchase_bg);
            groupTitleView.setBackgroundResource(R.drawable.share_group_bg);

            groupTitleView.setTextColor(getResources().getColor(R.color.share_czj_start));
            rmbView.setTextColor(getResources().getColor(R.color.share_czj_red));
            maxRmbView.setTextColor(getResources().getColor(R.color.share_czj_red));
            hengView.setTextColor(getResources().getColor(R.color.share_czj_red));
            priceView.setTextColor(getResources().getColor(R.color.share_czj_red));
            maxPriceView.setTextColor(getResources().getColor(R.color.share_czj_red));

        }
    }

}
