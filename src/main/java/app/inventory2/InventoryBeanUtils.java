/*
 * Builds and compares inventory entries held as PosProductDetailBean. Both conversion paths, from
 * an existing bean or from a goods-info response, create a new bean and set its amount to "0".
 * groupByUniqueKey gathers entries into PosBaseInventoryBeans groups: batch-managed entries
 * collect in a list, and the rest fill a single slot. The comparison helpers decide whether two
 * records share a batch or refer to the same goods, optionally including location or shelf.
 */
package app.inventory2;

import android.text.TextUtils;

import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryBeanUtils {

    /**
     * 归一化数字
     *
     * @param num 数字
     * @return 合法的数字
     */
    public static String normalizeNumber(String num) {
        if (!TextUtils.isEmpty(num)) {
            // Strips only the zeros at the very start: "007" becomes "7", "0.5" becomes ".5" and
            // "000" becomes an empty string, while "-05" is left as it is.
            num = num.replaceFirst("^0*", "");
        }

        // An empty result or a lone sign, even with surrounding spaces, counts as zero; any other
        // text is returned untouched, without checking that it is numeric.
        if (TextUtils.isEmpty(num) || TextUtils.equals(num.trim(), "-") || TextUtils.equals(num.trim(), "+")) {
            return "0";
        }
        return num;
    }

    /**
     * 拷贝商品信息，用于录入的商品信息
     *
     * @param bean 商品信息
     * @return 录入的商品信息
     */
    public static PosProductDetailBean copyProductDetail(PosProductDetailBean bean) {
        // Builds a new bean instead of changing the source. The batch number and the product and
        // expiry dates are not copied, only their BatchNumIs, ProductDateIs and ExpireDateIs
        // values.
        PosProductDetailBean inventoryProductDetail = new PosProductDetailBean();
        inventoryProductDetail.setBarCode(bean.getBarCode());
        inventoryProductDetail.setGoodsCode(bean.getGoodsCode());
        inventoryProductDetail.setGoodsName(bean.getGoodsName());
        inventoryProductDetail.setSkuId(bean.getSkuId());
        inventoryProductDetail.setGoodsSpec(bean.getGoodsSpec());
        inventoryProductDetail.setBasicUnit(bean.getBasicUnit());
        inventoryProductDetail.setSaleMod(bean.getSaleMod());
        inventoryProductDetail.setUnitRate(bean.getUnitRate());
        inventoryProductDetail.setTaxRate(bean.getTaxRate());
        inventoryProductDetail.setPurchPrice(bean.getPurchPrice());
        inventoryProductDetail.setIsDecimalControl(bean.getIsDecimalControl());

        inventoryProductDetail.setPgoodsCode(bean.getPgoodsCode());
        inventoryProductDetail.setGoodsNo(bean.getGoodsNo());
        inventoryProductDetail.setSpuFlag(bean.getSpuFlag());
        inventoryProductDetail.setBatchGoodsIs(bean.getBatchGoodsIs());
        inventoryProductDetail.setSubGroupName1(bean.getSubGroupName1());
        inventoryProductDetail.setSubGroupName2(bean.getSubGroupName2());
        inventoryProductDetail.setAttrName1(bean.getAttrName1());
        inventoryProductDetail.setAttrName2(bean.getAttrName2());

        inventoryProductDetail.setBatchNumIs(bean.getBatchNumIs());
        inventoryProductDetail.setProductDateIs(bean.getProductDateIs());
        inventoryProductDetail.setExpireDateIs(bean.getExpireDateIs());

        // Starts both counts at "0", so the copy carries none of the source's quantities.
        inventoryProductDetail.setStockAmount("0");
        inventoryProductDetail.setAmount("0");

        inventoryProductDetail.setGoodsShelf(bean.getGoodsShelf());
        inventoryProductDetail.setLocationCode(bean.getLocationCode());
        inventoryProductDetail.setLocationName(bean.getLocationName());
        return inventoryProductDetail;
    }

    /**
     * 分组商品，用于录入的商品信息
     *
     * @param beans 商品信息列表
     * @return 分组后的商品信息列表
     */
    public static List<PosBaseInventoryBeans> groupByUniqueKey(List<PosProductDetailBean> beans) {
        List<PosBaseInventoryBeans> result = new ArrayList<>();
        // Null or empty input yields an empty mutable list, never null.
        if (beans == null || beans.isEmpty()) {
            return result;
        }

        Map<String, PosBaseInventoryBeans> map = new HashMap<>();
        // Groups keep the order in which each key first appears, because a group is added to
        // result when the map first sees its key; keys A, B, A give two groups, A then B.
        for (PosProductDetailBean productDetail : beans) {
            // 按唯一键分组
            String key = productDetail.buildUniqueKey();
            // Entries whose key is empty are left out of every group.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            PosBaseInventoryBeans baseInventoryBeans;
            if (map.containsKey(key)) {
                // 已有的商品组
                baseInventoryBeans = map.get(key);
            } else {
                // 创建一个商品组
                baseInventoryBeans = new PosBaseInventoryBeans();
                result.add(baseInventoryBeans);
                map.put(key, baseInventoryBeans);
            }

            // Only entries whose BatchGoodsIs is "1" go into the group's list. Any other value,
            // null included, overwrites the single slot, so with two such entries for one key the
            // later one wins.
            if (TextUtils.equals("1", productDetail.getBatchGoodsIs())) {
                List<PosProductDetailBean> posProductDetailBeans = baseInventoryBeans.getPosProductDetailBeans();
                if (posProductDetailBeans == null) {
                    posProductDetailBeans = new ArrayList<>();
                    baseInventoryBeans.setPosProductDetailBeans(posProductDetailBeans);
                }
                posProductDetailBeans.add(productDetail);
            } else {
                baseInventoryBeans.setPosProductDetailBean(productDetail);
            }
        }
        return result;
    }

    /**
     * 判断是否相同的效期批次
     *
     * @param productDetailBean 商品信息
     * @param batchInfo         效期批次信息
     * @return true为相同批次
     */
    public static boolean isSameExpiryBatch(PosProductDetailBean productDetailBean, PosInventoryExpiryBatchInfoResponse.ResultBean batchInfo) {
        // All three fields must match; TextUtils.equals treats two nulls as equal, so two records
        // with no batch data count as the same batch.
        return TextUtils.equals(productDetailBean.getBatchNum(), batchInfo.getBatchNum()) &&
                TextUtils.equals(productDetailBean.getExpireDate(), batchInfo.getExpireDate()) &&
                TextUtils.equals(productDetailBean.getProductDate(), batchInfo.getProductDate());
    }

    /**
     * 判断是否相同的批次
     *
     * @param productDetailBean1 商品信息1
     * @param productDetailBean2 商品信息2
     * @return true为相同批次
     */
    public static boolean isSameBatch(PosProductDetailBean productDetailBean1, PosProductDetailBean productDetailBean2) {
        // Same three-field rule as isSameExpiryBatch, applied to two detail beans.
        return TextUtils.equals(productDetailBean1.getBatchNum(), productDetailBean2.getBatchNum()) &&
                TextUtils.equals(productDetailBean1.getExpireDate(), productDetailBean2.getExpireDate()) &&
                TextUtils.equals(productDetailBean1.getProductDate(), productDetailBean2.getProductDate());
    }

    /**
     * 判断是否相同的商品
     *
     * @param checkIfLocation 检查货位码
     * @param checkIfShelf    检查货架码
     * @param attBatchNo      货架码
     * @param productInfo1    商品信息1
     * @param productInfo2    商品信息2
     * @return true为相同商品
     */
    public static boolean isSameGoods(boolean checkIfLocation, boolean checkIfShelf, String attBatchNo, PosProductDetailBean productInfo1, PosInventoryGoodsInfoResponse.ResultBean productInfo2) {
        // The checks are exclusive and location comes first: when checkIfLocation is true, the
        // shelf flag and attBatchNo are ignored. Each side is one concatenated string, so goods
        // "G1" at location "L2" becomes "G1L2".
        if (checkIfLocation) {
            return TextUtils.equals(productInfo1.getGoodsCode() + productInfo1.getLocationCode(), productInfo2.getGoodsCode() + productInfo2.getLocationCode());
        } else if (checkIfShelf) {
            // The second item's shelf comes from attBatchNo, not from the response bean.
            return TextUtils.equals(productInfo1.getGoodsCode() + productInfo1.getGoodsShelf(), productInfo2.getGoodsCode() + attBatchNo);
        } else {
            return TextUtils.equals(productInfo1.getGoodsCode(), productInfo2.getGoodsCode());
        }
    }

    /**
     * 转为商品详情
     *
     * @param bean 商品信息
     * @return 商品详情信息
     */
    public static PosProductDetailBean toProductDetail(PosInventoryGoodsInfoResponse.ResultBean bean) {
        // Like copyProductDetail but reads a goods-info response: SkuId comes from getSpuid and
        // BasicUnit from getBaseUnit. Stock is taken from the response while amount starts at "0",
        // and the shelf is left unset.
        PosProductDetailBean productDetailBean = new PosProductDetailBean();
        productDetailBean.setBarCode(bean.getBarCode());
        productDetailBean.setGoodsCode(bean.getGoodsCode());
        productDetailBean.setGoodsName(bean.getGoodsName());
        productDetailBean.setSkuId(bean.getSpuid());
        productDetailBean.setGoodsSpec(bean.getGoodsSpec());
        productDetailBean.setBasicUnit(bean.getBaseUnit());
        productDetailBean.setSaleMod(bean.getSaleMod());
        productDetailBean.setUnitRate(bean.getUnitRate());
        productDetailBean.setTaxRate(bean.getTaxRate());
        productDetailBean.setAmount("0");
        productDetailBean.setPurchPrice(bean.getPurchPrice());
        productDetailBean.setIsDecimalControl(bean.getIsDecimalControl());
        productDetailBean.setPgoodsCode(bean.getPgoodsCode());
        productDetailBean.setGoodsNo(bean.getGoodsNo());
        productDetailBean.setStockAmount(bean.getStockAmount());

        productDetailBean.setSpuFlag(bean.getSpuFlag());
        productDetailBean.setBatchGoodsIs(bean.getBatchGoodsIs());
        productDetailBean.setSubGroupName1(bean.getSubGroupName1());
        productDetailBean.setSubGroupName2(bean.getSubGroupName2());
        productDetailBean.setAttrName1(bean.getAttrName1());
        productDetailBean.setAttrName2(bean.getAttrName2());

        productDetailBean.setBatchNumIs(bean.getBatchNumIs());
        productDetailBean.setProductDateIs(bean.getProductDateIs());
        productDetailBean.setExpireDateIs(bean.getExpireDateIs());

        productDetailBean.setLocationName(bean.getLocationName());
        productDetailBean.setLocationCode(bean.getLocationCode());
        return productDetailBean;
    }
}
