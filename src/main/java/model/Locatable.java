package model;

/**
 * Represents any structure that has a vector position
 * and/or is restricted to two
 * dimensions
 */
public interface Locatable {

	/**
	 * Returns the object's x coordinate
	 * @return Integer value of the x coordinate
	 */
	public int getX();

	/**
	 * Returns the object's y coordinate
	 * @return Integer value of the y coordinate
	 */
	public int getY();

	/**
	 * Sets the object's x value
	 * @param x New x value to set the component to
	 */
	public void setX(int x);

	/**
	 * Sets the object's y value
	 * @param y New y value to set the component to
	 */
	public void setY(int y);

	/**
	 * Sets the object's (x,y) value
	 * @param x New x value to set the component to
	 * @param y New y value to set the component to
	 */
	public boolean setLocation(int x, int y);

	/**
	 * Sets the object's width value
	 * @param width New width value
	 */
	public void setWidth(int width);

	/**
	 * Sets the object's height value
	 * @param height New height value
	 */
	public void setHeight(int height);

	/**
	 * Returns the object's height value
	 * @return integer height value of the component
	 */
	public int getHeight();

	/**
	 * Returns the object's width value
	 * @return integer width value of the component
	 */
	public int getWidth();

}
