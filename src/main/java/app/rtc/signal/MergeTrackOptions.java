/*
 * Lays out tracks on a merged output canvas and gathers their merge options into one list. Local
 * items get newly computed rectangles inside a given region: the whole region in single-person
 * mode, or up to two half-height tiles side by side in multi-person mode. Each included local item
 * is updated to hold its new option. Remote items are not repositioned, and their stored options
 * are added as they are. Only items whose include flag is set reach the result, with local ones
 * first.
 */
package app.rtc.signal;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.List;

import app.rtc.MergeTrackItem;

/**
 * 合流配置公共类
 */

public class MergeTrackOptions {
    public static final int SPLIT_COUNT = 2;


    /**
     * Uses the whole output as the region, anchored at the origin.
     */
    public static List<QNMergeTrackOption> buildMergeOptions(boolean isMultiPerson, List<MergeTrackItem> local,
                                                             List<MergeTrackItem> remote, int outputWidth, int outputHeight) {

        return buildMergeOptionsInRegion(isMultiPerson, local, remote, 0, 0, outputWidth, outputHeight);
    }


    /**
     * @param isMultiPerson 是否多人
     * @param local        本地合流配置
     * @param remote       远端合流配置
     * @param regionLeft   画布区域 x 坐标
     * @param regionTop    画布区域 y 坐标
     * @param regionWidth  画布区域宽度
     * @param regionHeight 画布区域高度
     * @return 合流配置列表
     */
    public static List<QNMergeTrackOption> buildMergeOptionsInRegion(boolean isMultiPerson, List<MergeTrackItem> local,
                                                                     List<MergeTrackItem> remote, int regionLeft, int regionTop,
                                                                     int regionWidth, int regionHeight) {
        List<QNMergeTrackOption> result = new ArrayList<>();
        if (local != null && !local.isEmpty()) {
            // Caps the local items that get a layout: two in multi-person mode and one otherwise,
            // so a third local item in multi-person mode is ignored.
            int count = Math.min(local.size(), isMultiPerson ? 2 : 1);

            List<QNMergeTrackOption> localMergeOptions = new ArrayList<>(count);
            if (!isMultiPerson) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setX(regionLeft);
                option.setY(regionTop);
                option.setWidth(regionWidth);
                option.setHeight(regionHeight);

                localMergeOptions.add(option);
            } else {
                // Splits the region into two side-by-side tiles at half height, centred
                // vertically. For example, a 1280x720 region at (0, 0) gives two 640x360 tiles at
                // y 180, with x 0 and 640.
                int width = regionWidth / 2;
                int height = regionHeight / 2; // 垂直居中对齐
                for (int index = 0; index < count; index++) {
                    QNMergeTrackOption option = new QNMergeTrackOption();
                    option.setX(regionLeft + width * index);
                    // Integer division shifts odd sizes slightly upward: a height of 721 gives
                    // tiles 360 high at offset 180, leaving 181 rows below.
                    option.setY(regionTop + (regionHeight - height) / 2);
                    option.setWidth(width);
                    option.setHeight(height);

                    localMergeOptions.add(option);
                }
            }

            // This list holds count entries and count is at most local.size(), so local.get stays
            // in range. Excluded items keep whatever option they held before.
            for (int index = 0; index < localMergeOptions.size(); index++) {
                MergeTrackItem item = local.get(index);
                if (item.isTrackInclude()) { // 追加到合流配置列表中
                    item.setQNMergeTrackOption(localMergeOptions.get(index));
                    result.add(item.getQNMergeTrackOption());
                }
            }
        }

        if (remote != null && !remote.isEmpty()) {
            int count = Math.min(remote.size(), isMultiPerson ? 2 : 1);
            // Remote items use the same cap as local ones, but their geometry is taken from the
            // option already stored on each item.
            for (int index = 0; index < count; index++) {
                MergeTrackItem item = remote.get(index);
                if (item.isTrackInclude()) { // 追加到合流配置列表中
                    result.add(item.getQNMergeTrackOption());
                }
            }
        }

        // The list is empty when both inputs are null or empty, or when no item is included.
        return result;
    }

}
