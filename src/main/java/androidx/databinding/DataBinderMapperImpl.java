package androidx.databinding;

/**
 * The root mapper. DataBindingUtil instantiates this class by name when it is first used and
 * asks it for every binding. It merges the app module's mapper, which in turn brings in the
 * mappers of the libraries through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rendalin.miiread.DataBinderMapperImpl());
  }
}
