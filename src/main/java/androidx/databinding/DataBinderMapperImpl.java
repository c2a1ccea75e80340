package androidx.databinding;

/**
 * The app's entry point into the data binding runtime: DataBindingUtil creates this class by name
 * and asks it for the binding of each inflated layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.lanbetec.photoeditor.picturelock.DataBinderMapperImpl());
    }
}
