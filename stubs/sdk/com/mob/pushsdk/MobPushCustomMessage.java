/* Stand-in for MobPush (com.mob.pushsdk), which no registry serves: a pass-through (custom) message. */
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushCustomMessage implements Serializable {
}
