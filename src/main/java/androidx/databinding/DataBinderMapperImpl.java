package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads: it merges the mappers of the app's modules, here
 * only the app module's own (what a data-binding build generates).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galteno.zmjc.DataBinderMapperImpl());
    }
}
