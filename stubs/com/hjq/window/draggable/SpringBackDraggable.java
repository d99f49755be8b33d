/* Stand-in for EasyWindow's SpringBackDraggable (see com.hjq.window.EasyWindow): the type only. */
package com.hjq.window.draggable;

public class SpringBackDraggable extends BaseDraggable {
}
