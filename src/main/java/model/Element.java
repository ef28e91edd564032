package model;

/**
 * Represents a single part of the circuit that has a position,
 * a resistance, a voltage and a current, and can be drawn and selected
 */
public abstract class Element implements Locatable, Drawable, Selectable {

	private int x, y, width, height;
	private double resistance, voltage, current;
	private boolean isWorking = true;
	private boolean isOn, isSelected;
	private Element container;

	/**
	 * Checks whether or not a point is on top of this
	 * @param x The x value of the point to test
	 * @param y The y value of the point to test
	 * @return The element at the point, or null if there is none
	 */
	public abstract Element contains(int x, int y);

	@Override
	public int getX() {
		return this.x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public boolean setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		return true;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public boolean getSelected() {
		return this.isSelected;
	}

	@Override
	public void setSelected(boolean s) {
		this.isSelected = s;
	}

	/**
	 * @return The resistance of the element
	 */
	public double getResistance() {
		return this.resistance;
	}

	/**
	 * Changes the resistance of the element
	 * resistance The new resistance
	 */
	public void setResistance(double resistance) {
		this.resistance = resistance;
	}

	/**
	 * @return The voltage across the element
	 */
	public double getVoltage() {
		return this.voltage;
	}

	/**
	 * Changes the voltage across the element
	 * voltage The new voltage
	 */
	public void setVoltage(double voltage) {
		this.voltage = voltage;
	}

	/**
	 * @return The current through the element
	 */
	public double getCurrent() {
		return this.current;
	}

	/**
	 * Changes the current through the element
	 * current The new current
	 */
	public void setCurrent(double current) {
		this.current = current;
	}

	/**
	 * @return Whether or not the element is working, true unless marked broken
	 */
	public boolean getWorking() {
		return this.isWorking;
	}

	/**
	 * Changes the working state of the element
	 * working The new working state
	 */
	public void setWorking(boolean working) {
		this.isWorking = working;
	}

	/**
	 * @return Whether or not the circuit holding the element is on
	 */
	public boolean getOn() {
		return this.isOn;
	}

	/**
	 * Changes the on state of the element
	 * isOn The new on state
	 */
	public void setOn(boolean isOn) {
		this.isOn = isOn;
	}

	/**
	 * @return The group that holds the element, or null if it is in none
	 */
	public Element getContainer() {
		return this.container;
	}

	/**
	 * Changes the group that holds the element
	 * container The new group, or null
	 */
	public void setContainer(Element container) {
		this.container = container;
	}

}
