/*
 * The single hook through which Block and RowButton are lit or let go.
 */
package com.mirevex.abracadabra.ui;

/**
 * An entity that MenuLightSpot tells when it is lit (true) and when it is left (false).
 */
public interface SelectableEntity {
	public void setSelected(boolean selected);
}
