/*
 * Declares a callback through which implementers receive a single boolean status value.
 */
package org.pelribex.player.impl;

public interface ControlStatusListener {
	void status(boolean status);
}
