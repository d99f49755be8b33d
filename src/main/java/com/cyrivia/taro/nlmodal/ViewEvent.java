/*
 * emit finds the React context from the view, then the dispatcher by view id, and tags the event
 * with the view's surface id. getEventName and getEventData return the stored name and map when
 * the dispatcher delivers it.
 */
package com.cyrivia.taro.nlmodal;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Non-coalescing event with a given name and payload, dispatched through the event dispatcher
 * resolved for the view's tag.
 */
public final class ViewEvent extends Event<ViewEvent> {

  private final String name;
  private final WritableMap data;

  private ViewEvent(int surfaceId, int viewId, String name, WritableMap data) {
    super(surfaceId, viewId);
    this.name = name;
    this.data = data;
  }

  public static void emit(View view, String eventName, WritableMap data) {
    ReactContext reactContext = UIManagerHelper.getReactContext(view);
    EventDispatcher dispatcher =
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, view.getId());
    // If no dispatcher is found for the id, the event is silently dropped.
    if (dispatcher != null) {
      dispatcher.dispatchEvent(
          new ViewEvent(UIManagerHelper.getSurfaceId(view), view.getId(), eventName, data));
    }
  }

  @Override
  public String getEventName() {
    return name;
  }

  @Override
  protected WritableMap getEventData() {
    return data;
  }

  @Override
  public boolean canCoalesce() {
    // A second event with the same name for the same view, such as two topNLShow events in quick
    // succession, is delivered separately rather than merged into the first.
    return false;
  }
}
