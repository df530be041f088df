/*
 * Mutable pair of one ProductInfo and a ProductInfo list, both null until set; setList stores the
 * caller's list itself, so later changes show through getList.
 */
package app.product;

import com.daldenia.component.productpool.model.ProductInfo;

import java.util.List;

public class ProductPoolSnapshot {
    private ProductInfo info;
    private List<ProductInfo> products;

    public ProductInfo getInfo() {
        return info;
    }

    public void setInfo(ProductInfo info) {
        this.info = info;
    }

    public List<ProductInfo> getList() {
        return products;
    }

    public void setList(List<ProductInfo> products) {
        this.products = products;
    }
}
