package product;

import com.daldenia.component.productpool.model.ProductInfo;

/**
 * Posted on the event bus when the user picked a product (sku) for a decoration link.
 */
public class SkuInfo {

    private ProductInfo info;

    public ProductInfo getInfo() {
        return info;
    }

    public void setInfo(ProductInfo info) {
        this.info = info;
    }
}
