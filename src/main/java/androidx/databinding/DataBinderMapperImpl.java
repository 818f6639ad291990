// Stands in for the aggregator that the data-binding compiler generates for an app (no such compiler
// runs in this build): DataBindingUtil loads androidx.databinding.DataBinderMapperImpl by name, and this
// one merges the app's own mapper and, through its collectDependencies, the libraries' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.Belnofen.WoodenLetter.DataBinderMapperImpl());
  }
}
