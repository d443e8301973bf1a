// Stand-in for the app-level mapper the data-binding compiler generates (androidx.databinding.DataBinderMapperImpl),
// whose runtime no registry serves: it merges the mapper of the transit module, which it loads by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elterix.transit.ui");
    }
}
