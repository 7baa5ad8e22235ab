package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler (it is in no artifact).
 * DataBindingUtil instantiates this class by name; it chains the app's own mapper, which in turn
 * lists the library mappers (databinding-adapters) in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app's mapper is added here; the library mappers are reached through its
     * collectDependencies(), so adding them again would list them twice.
     */
    DataBinderMapperImpl() {
        addMapper(new com.lanlabex.glasscutter.DataBinderMapperImpl());
    }
}
