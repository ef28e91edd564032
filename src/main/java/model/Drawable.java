package model;

import java.awt.Graphics;

/**
 * Represents the interface for an object that can
 * be drawn
 */
public interface Drawable {

	/**
	 * Draws the object
	 * @param g Graphics context being drawn on
	 */
	public void draw(Graphics g);

}
