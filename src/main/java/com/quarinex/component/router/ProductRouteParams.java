/*
 * Passes product-route values between screens in an Android Bundle: toBundle stores six strings
 * and one boolean under ProductKeys names, and fromBundle reads them into a fresh instance without
 * touching the receiver. Every setter returns this, so a sender can build and serialize in one
 * chained expression.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public class ProductRouteParams implements RouteParams<ProductRouteParams> {

    private String skuId;
    private String entityId;
    private String channelId;
    private String fromEntityId;
    private String sourceType;
    private String sourceId;
    private boolean showSpec;

    @Override
    public ProductRouteParams fromBundle(Bundle extras) {
        ProductRouteParams params = new ProductRouteParams();
        // skuId travels under the key "product_id", not a key named after the field, so code
        // reading this bundle directly must use productIdKey.
        params.setSkuId(extras.getString(ProductKeys.productIdKey));
        params.setEntityId(extras.getString(ProductKeys.entityIdKey));
        params.setChannelId(extras.getString(ProductKeys.channelIdKey));
        params.setFromEntityId(extras.getString(ProductKeys.fromEntityIdKey));
        params.setSourceId(extras.getString(ProductKeys.sourceIdKey));
        params.setSourceType(extras.getString(ProductKeys.sourceTypeKey));
        // A missing "show_spec" reads as false and any missing string as null; extras must be
        // non-null.
        params.setShowSpec(extras.getBoolean(ProductKeys.showSpecKey));
        return params;
    }

    public ProductRouteParams setChannelId(String channelid) {
        this.channelId = channelid;
        return this;

    }

    public ProductRouteParams setEntityId(String entityid) {
        this.entityId = entityid;
        return this;
    }

    public ProductRouteParams setFromEntityId(String fromEntityId) {
        this.fromEntityId = fromEntityId;
        return this;
    }

    public ProductRouteParams setShowSpec(boolean showSpec) {
        this.showSpec = showSpec;
        return this;
    }

    /**
     * Example: new ProductRouteParams().setSkuId(s).setShowSpec(true).toBundle() gives a bundle
     * with product_id set, show_spec true and the other five keys present with null values.
     */
    public ProductRouteParams setSkuId(String skuid) {
        this.skuId = skuid;
        return this;
    }

    public String getChannelid() {
        return channelId;
    }

    public String getEntityid() {
        return entityId;
    }

    public String getFromEntityId() {
        return fromEntityId;
    }

    public String getSkuid() {
        return skuId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public ProductRouteParams setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public ProductRouteParams setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public boolean isShowSpec() {
        return showSpec;
    }

    @Override
    public Bundle toBundle() {
        // All seven fields are written even when null or false, so fromBundle on this output
        // reproduces every value.
        Bundle bundle = new Bundle();
        bundle.putString(ProductKeys.productIdKey, skuId);
        bundle.putString(ProductKeys.entityIdKey, entityId);
        bundle.putString(ProductKeys.channelIdKey, channelId);
        bundle.putString(ProductKeys.fromEntityIdKey, fromEntityId);
        bundle.putString(ProductKeys.sourceIdKey, sourceId);
        bundle.putString(ProductKeys.sourceTypeKey, sourceType);
        bundle.putBoolean(ProductKeys.showSpecKey, showSpec);
        return bundle;
    }

    /**
     * Changing any of these strings breaks reading of bundles written with the old literal.
     */
    public interface ProductKeys {
        String productIdKey = "product_id";
        String entityIdKey = "entity_id";
        String channelIdKey = "channel_id";
        String fromEntityIdKey = "from_entity_id";
        String sourceTypeKey = "source_type";
        String sourceIdKey = "source_id";
        String showSpecKey = "show_spec";
    }
}
