// Stand-in for the host program's Swing action type: the bundle calls none of its own members.
package com.ur.swing;

import javax.swing.AbstractAction;

public abstract class InterceptableAction extends AbstractAction {
}
