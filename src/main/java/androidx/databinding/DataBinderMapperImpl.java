/*
 * Registers the app module's layout mapper so merged lookups reach the app's generated bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drabenix.rccar.DataBinderMapperImpl());
    }
}
