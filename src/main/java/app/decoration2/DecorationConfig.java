/*
 * Groups the decoration page code strings in a nested interface, where every field is implicitly
 * public, static and final.
 */
package app.decoration2;

public interface DecorationConfig {

    interface DecorationCodes{
        // 直播装修页
        String liveDecorationCode = "livedecoration";
        String b2bLiveDecorationCode = "b2blivedecoration";
        // 微商城关键字搜索页装修	
        String decorationSearchProductCode = "decoration_search_product";
        // 微商城分类搜索页装修	
        String keywordProductCode = "kwproduct";
    }
}
