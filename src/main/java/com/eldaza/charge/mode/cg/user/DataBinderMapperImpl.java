package com.eldaza.charge.mode.cg.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.databinding.ActivityGyloginBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.ActivityGyloginNewBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityBindPhoneBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCameraNewBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCarCertificationGuideBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCarNumCertifyBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityIdcardCertificationBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityMyCarCertifyBindingImpl;
import com.eldaza.charge.mode.cg.user.databinding.UsActivityOrdinaryCarBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the user module: its binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGYLOGIN = 1;
  private static final int LAYOUT_ACTIVITYGYLOGINNEW = 2;
  private static final int LAYOUT_USACTIVITYBINDPHONE = 3;
  private static final int LAYOUT_USACTIVITYCARNUMCERTIFY = 4;
  private static final int LAYOUT_USACTIVITYMYCARCERTIFY = 5;
  private static final int LAYOUT_USACTIVITYCARCERTIFICATIONGUIDE = 6;
  private static final int LAYOUT_USACTIVITYIDCARDCERTIFICATION = 7;
  private static final int LAYOUT_USACTIVITYORDINARYCAR = 8;
  private static final int LAYOUT_USACTIVITYCAMERANEW = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gylogin, LAYOUT_ACTIVITYGYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gylogin_new, LAYOUT_ACTIVITYGYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_bind_phone, LAYOUT_USACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_car_num_certify, LAYOUT_USACTIVITYCARNUMCERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_my_car_certify, LAYOUT_USACTIVITYMYCARCERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_car_certification_guide, LAYOUT_USACTIVITYCARCERTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_idcard_certification, LAYOUT_USACTIVITYIDCARDCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_ordinary_car, LAYOUT_USACTIVITYORDINARYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.us_activity_camera_new, LAYOUT_USACTIVITYCAMERANEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGYLOGIN: {
          if ("layout/activity_gylogin_0".equals(tag)) {
            return new ActivityGyloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gylogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGYLOGINNEW: {
          if ("layout/activity_gylogin_new_0".equals(tag)) {
            return new ActivityGyloginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gylogin_new is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYBINDPHONE: {
          if ("layout/us_activity_bind_phone_0".equals(tag)) {
            return new UsActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYCARNUMCERTIFY: {
          if ("layout/us_activity_car_num_certify_0".equals(tag)) {
            return new UsActivityCarNumCertifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_car_num_certify is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYMYCARCERTIFY: {
          if ("layout/us_activity_my_car_certify_0".equals(tag)) {
            return new UsActivityMyCarCertifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_my_car_certify is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYCARCERTIFICATIONGUIDE: {
          if ("layout/us_activity_car_certification_guide_0".equals(tag)) {
            return new UsActivityCarCertificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_car_certification_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYIDCARDCERTIFICATION: {
          if ("layout/us_activity_idcard_certification_0".equals(tag)) {
            return new UsActivityIdcardCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_idcard_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYORDINARYCAR: {
          if ("layout/us_activity_ordinary_car_0".equals(tag)) {
            return new UsActivityOrdinaryCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_ordinary_car is invalid. Received: " + tag);
        }
        case  LAYOUT_USACTIVITYCAMERANEW: {
          if ("layout/us_activity_camera_new_0".equals(tag)) {
            return new UsActivityCameraNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for us_activity_camera_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_gylogin_0", R.layout.activity_gylogin);
      sKeys.put("layout/activity_gylogin_new_0", R.layout.activity_gylogin_new);
      sKeys.put("layout/us_activity_bind_phone_0", R.layout.us_activity_bind_phone);
      sKeys.put("layout/us_activity_car_num_certify_0", R.layout.us_activity_car_num_certify);
      sKeys.put("layout/us_activity_my_car_certify_0", R.layout.us_activity_my_car_certify);
      sKeys.put("layout/us_activity_car_certification_guide_0", R.layout.us_activity_car_certification_guide);
      sKeys.put("layout/us_activity_idcard_certification_0", R.layout.us_activity_idcard_certification);
      sKeys.put("layout/us_activity_ordinary_car_0", R.layout.us_activity_ordinary_car);
      sKeys.put("layout/us_activity_camera_new_0", R.layout.us_activity_camera_new);
    }
  }
}
