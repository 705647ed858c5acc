/* Stand-in for Cling (org.fourthline.cling), which no registry serves: an action to run through the control point, and
   its outcome. */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/**
 * Invokes the service itself, without a control point; a refusal reaches failure with a null
 * response.
 */
public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    @Override
    public void run() {
        try {
            actionInvocation.getService().invoke(actionInvocation);
        } catch (RuntimeException refused) {
            failure(actionInvocation, null, refused.getMessage());
            return;
        }
        success(actionInvocation);
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
