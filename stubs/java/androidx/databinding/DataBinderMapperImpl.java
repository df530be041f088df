/*
 * Stand-in for the class the data binding compiler generates in the application module (it is
 * not in any served library). DataBindingUtil creates it to find the binding class of a layout;
 * it hands on to the app's mapper, which lists the module mappers (found by name: the build
 * compiles only the part of the app that compiles for now).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.daldenia.app.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // the app's mapper is not in the build
        }
    }
}
