package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up: it asks the looke layouts' mapper, and through
 * it the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new br.com.fennobex.looke.DataBinderMapperImpl());
  }
}
