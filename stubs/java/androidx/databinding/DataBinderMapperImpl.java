/*
 * Stand-in for the class the data binding compiler generates in the application module (it is
 * not in any served library). DataBindingUtil creates it to find the binding class of a layout;
 * it hands on to the app's mapper, which lists the module mappers. While the app's mapper is not
 * in the build (some module mappers do not compile yet), the packages of the module mappers
 * that it lists are named instead, as a feature module's are: each mapper is loaded when a layout
 * is first looked up, and those not in the build are skipped.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_PACKAGES = {
            "androidx.databinding.library.baseAdapters",
            "com.quarinex.component",
            "com.quarinex.decoration",
            "com.quarinex.pandian",
            "com.quarinex.printer",
            "com.daldenia.android.flutter",
            "com.daldenia.app.component",
            "com.daldenia.app.flutter",
            "com.daldenia.app.home",
            "com.daldenia.app.live",
            "com.daldenia.app.login",
            "com.daldenia.app.mine",
            "com.daldenia.app.officialaccounts",
            "com.daldenia.app.pda",
            "com.daldenia.app.pick",
            "com.daldenia.component",
            "com.daldenia.component.live",
            "com.daldenia.component.productpool",
            "com.daldenia.material",
    };

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.daldenia.app.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // the app's mapper is not in the build: the packages of its module mappers
            for (String name : MODULE_PACKAGES) {
                addMapper(name);
            }
        }
    }
}
