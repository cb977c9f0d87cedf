/*
 * Collects the binding mappers of the app's two modules into one merged mapper, so a layout lookup
 * is answered by whichever module declares that layout.
 */
package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil instantiates by this name. Each
 * added mapper brings in the mappers it lists in collectDependencies (the ui_components mapper and
 * the base adapters mapper), so every layout of the app and its modules is found here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brinobex.businessapp.DataBinderMapperImpl());
    addMapper(new com.seldavio.ev_charging.android_manifest.DataBinderMapperImpl());
  }
}
