package registry;

import java.util.List;
import java.util.Map;

import model.PageRule;

/**
 * The page monitoring rules in force, by page class name. The rule loaders replace the whole map
 * when a load succeeds; it is null until the first load.
 */
public final class PageRuleRegistry {

    public static volatile Map<String, List<PageRule>> rules;

    private PageRuleRegistry() {
    }
}
