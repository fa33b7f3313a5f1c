// Stands for the class the data-binding compiler generates in a real build: DataBindingUtil loads
// androidx.databinding.DataBinderMapperImpl by name, and it merges in the app's mapper.
package androidx.databinding;

/** The merged mapper DataBindingUtil looks up: the app's mapper, com.elmerio.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so it is built only from within androidx.databinding.
     */
    DataBinderMapperImpl() {
        // Every binding lookup goes through the app's mapper added here; without it no layout
        // would be resolved.
        addMapper(new com.elmerio.DataBinderMapperImpl());
    }
}
