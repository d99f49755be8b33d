/*
 * Base view manager for NLModal. React calls the final receive methods on prop updates, and each
 * forwards to the subclass's abstract set method. Subclasses report back through the emit helpers,
 * which send the direct events registered in getExportedCustomDirectEventTypeConstants.
 */
package com.cyrivia.taro.nlmodal;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

/**
 * View manager base for {@code <NLModal>}. The {@code receive*} methods carry {@code @ReactProp}
 * to register props with their types; the abstract {@code set*} hooks hold the actual logic.
 */
public abstract class NLModalSpec<T extends ViewGroup> extends ViewGroupManager<T> {
  /**
   * This serves both as the view manager name and as the log tag for setter failures.
   */
  public static final String NAME = "NLModal";

  // Bodies wrapped in try/catch so an exception from a setter is logged instead of
  // escaping the prop update.

  @ReactProp(name = "pageId")
  public final void receivePageId(T view, String pageId) {
    // A null pageId, as sent when the prop is cleared, skips the setter, so the view keeps its
    // previous page id.
    if (pageId == null) return;
    try {
      setPageId(view, pageId);
    } catch (Throwable error) {
      Log.e(NAME, "pageId", error);
    }
  }

  /**
   * This is a primitive prop: when JS removes it, the setter is called with ReactProp's default of
   * false rather than skipped.
   */
  @ReactProp(name = "visible")
  public final void receiveVisible(T view, boolean visible) {
    try {
      setVisible(view, visible);
    } catch (Throwable error) {
      Log.e(NAME, "visible", error);
    }
  }

  /** A null {@code animationType} is ignored and the setter is not called. */
  @ReactProp(name = "animationType")
  public final void receiveAnimationType(T view, String animationType) {
    if (animationType == null) return;
    try {
      setAnimationType(view, animationType);
    } catch (Throwable error) {
      Log.e(NAME, "animationType", error);
    }
  }

  /**
   * The color arrives as a double, and a removed prop reaches the setter as 0.0.
   */
  @ReactProp(name = "backdropColor")
  public final void receiveBackdropColor(T view, double backdropColor) {
    try {
      setBackdropColor(view, backdropColor);
    } catch (Throwable error) {
      Log.e(NAME, "backdropColor", error);
    }
  }

  public abstract void setPageId(T view, String pageId);

  public abstract void setVisible(T view, boolean visible);

  public abstract void setAnimationType(T view, String animationType);

  public abstract void setBackdropColor(T view, double backdropColor);

  /**
   * Each event carries an empty map and is sent through ViewEvent under its top-prefixed name.
   */
  protected final void emitRequestClose(T view) {
    ViewEvent.emit(view, "topNLRequestClose", Arguments.createMap());
  }

  protected final void emitShow(T view) {
    ViewEvent.emit(view, "topNLShow", Arguments.createMap());
  }

  protected final void emitDismiss(T view) {
    ViewEvent.emit(view, "topNLDismiss", Arguments.createMap());
  }

  /**
   * Registers the direct events: each {@code top*} event name dispatched by {@link ViewEvent} maps
   * to the {@code onNL*} prop that receives it on the JS side.
   */
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    Map<String, Object> base = super.getExportedCustomDirectEventTypeConstants();
    // Copies the inherited map instead of writing into it, and handles super returning null.
    Map<String, Object> events = base == null ? new HashMap<>() : new HashMap<>(base);
    events.put("topNLRequestClose", MapBuilder.of("registrationName", "onNLRequestClose"));
    events.put("topNLShow", MapBuilder.of("registrationName", "onNLShow"));
    events.put("topNLDismiss", MapBuilder.of("registrationName", "onNLDismiss"));
    return events;
  }

  @Override
  public final String getName() {
    return NAME;
  }
}
