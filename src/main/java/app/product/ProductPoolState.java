/*
 * Same shape as a single-item-plus-list holder: one ProductInfo and a ProductInfo list, null until
 * set, with the list kept by reference rather than copied.
 */
package app.product;

import com.daldenia.component.productpool.model.ProductInfo;

import java.util.List;

public class ProductPoolState {
    private ProductInfo product;
    private List<ProductInfo> products;

    public ProductInfo getInfo() {
        return product;
    }

    public void setInfo(ProductInfo product) {
        this.product = product;
    }

    public List<ProductInfo> getList() {
        return products;
    }

    public void setList(List<ProductInfo> products) {
        this.products = products;
    }
}
