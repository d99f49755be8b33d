/* Stand-in for EasyWindow's BaseDraggable (see com.hjq.window.EasyWindow): the type only. */
package com.hjq.window.draggable;

public abstract class BaseDraggable {
}
