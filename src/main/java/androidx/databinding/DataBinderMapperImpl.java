package androidx.databinding;

/**
 * The app's merged binding mapper, as data binding generates it: one mapper per module that has
 * binding layouts in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eldaza.charge.DataBinderMapperImpl());
    addMapper(new com.zenrilix.android.rn.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.cg.charge.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.promotions.DataBinderMapperImpl());
    addMapper(new com.zenvafen.czb.mode.pay.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.cg.user.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.message.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.order.DataBinderMapperImpl());
    addMapper(new com.eldaza.charge.mode.route.DataBinderMapperImpl());
  }
}
