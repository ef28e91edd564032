package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/** 
 * Class that represents a Circuit Object
 */


public class Circuit implements Locatable, Drawable {

	// Offset applied to a tested point so that a drop near an element
	// still counts as a drop on the circuit
	final int DRAGGABLE_ERROR = 30;

	private ElementGroup elements;
	private Battery battery;
	private int x, y, height, width;
	
	/**
	 * Constructor for Circuit
	 * Width and height are set to default values.
	 * The circuit is initialized with an empty ElementGroup that takes up all of the top portion
	 * Battery is initialized to null
	 * 
	 */
	public Circuit() {
		this.elements = new ElementGroup(true);
		this.battery = null;
		this.height = 180;
		this.width = 940;
		this.x = 703;
		this.y = 473;
		// The group runs along the top wire. With the defaults its centre is at y = 473 - 90 =
		// 383, and it spans the full 940 width.
		this.elements.setLocation(x, y-height/2);
		this.elements.setWidth(width);
		this.elements.setHeight(60);

	}
	
	/**
	 * Tries completing the circuit if it has a battery
	 * Updates the working state of all elements in the circuit
	 * Sets all elements in the circuit onto off or on
	 * Updates the resistances of all elements in the circuit
	 * Updates the voltages of all elements in the circuit
	 * If the total resistance is not zero, updates the current of all elements in the circuit
	 * 
	 * @param voltState On or Off state
	 */
	public void tryCircuit(boolean voltState) {
		// Without a battery nothing is recalculated, and elements keep their previous values.
		if (this.hasBattery()) {
			// Order matters. Working states come first, since resistance only counts working
			// elements. Resistances come before voltages, since voltages are split by resistance.
			// Voltages come before currents, since groups derive current as voltage over
			// resistance.
			this.elements.updateWorking();
			this.elements.setOn(voltState);
			// The argument is ignored; ElementGroup recomputes the whole tree's resistance.
			this.elements.setResistance(0);
			this.elements.setVoltage(this.battery.getVoltage());
			// A zero total leaves all currents unchanged instead of dividing by zero.
			if(this.elements.getResistance()!=0)
				this.elements.setCurrent(this.battery.getVoltage()/this.elements.getResistance());
		}
	}

	/**
	 * Gets the total resistance of the circuit
	 * @return the total resistance
	 */
	public double getTotalResistance() {
		return this.elements.getResistance();
	}

	/**
	 * Sets the circuit battery to a battery
	 * @param battery sets the battery to new battery
	 */
	public void setBattery(Battery battery) {
		this.battery = battery;
	}

	
	/**
	 * Gets whether or not there's a battery in the circuit
	 * @return true or false according to battery
	 */
	public boolean hasBattery() {
		if (this.battery == null)
			return false;

		return true;
	}

	/**
	 * Checks if the circuit is correctly set up
	 * @return true or false based on working states of elements and if battery exists
	 */
	public boolean isSetCorrectly() {
		if (this.elements.getWorking() == true && this.hasBattery())
			return true;

		return false;
	}

	/**
	 * Sets the circuit elements
	 * @param e the new circuit elements
	 */
	public void setElements(ElementGroup e) {
		this.elements = e;
	}

	/**
	 * Gets the ElementGroup of all the elements
	 * @return the ElementGroup of all the elements
	 */
	public ElementGroup getElements() {
		return this.elements;
	}

	/**
	 * Checks if an element can be added to the circuit at a certain point
	 * Adds the element if it can be checked
	 * @param e element to be added to the circuit, null is ignored
	 * @param x x location to check for possible addition of the element
	 * @param y y location to check for possible addition of the element
	 * @return whether or not the element was successfully added
	 */
	public boolean addElement(Element e, int x, int y) {
		
		if (e != null) {
			if (e instanceof Battery) {
				// The battery never joins the group. It replaces any earlier battery and sits in
				// the gap of the bottom wire, at (703, 563) with the defaults, whatever point was
				// given.
				this.battery = (Battery) e;
				e.setLocation(this.x, this.y + this.height/2);
				return true;
			}

			//CHECKS TO SEE WHERE THE ELEMENT IS LOCATED IN RELATION TO THE CIRCUIT
			Element containPoint = this.elements.contains(x, y);

			
			//ADDS AN ELEMENT TO THE CIRCUIT
			if (containPoint != null) {
				if (containPoint instanceof ElementGroup) {
					if (((ElementGroup) containPoint).getIsSerial()) {
						((ElementGroup) containPoint).addElement(e);
						// Recalculate x and y position since it changed with
						// item dropped
						this.elements.updateLocation();
						return true;
					}
				} else if (containPoint instanceof Bulb || containPoint instanceof Voltmeter || containPoint instanceof Ammeter) {
					ElementGroup newECont = new ElementGroup(true);
					newECont.addElement(e);
					// Assumes every container is an ElementGroup.
					ElementGroup containerOfPoint = (ElementGroup) containPoint.getContainer();
					if (containerOfPoint != null && containerOfPoint.getIsSerial()) {
						// Element is alone in a branch of a parallel group,
						// so the new element becomes another branch
						if (containerOfPoint.size() == 1 &&
								containerOfPoint.getContainer() != null &&
								!((ElementGroup) containerOfPoint.getContainer()).getIsSerial()) {
								((ElementGroup) containerOfPoint.getContainer()).addElement(newECont);
								// Recalculate x and y position since it changed with
								// parallel dropped
								this.elements.updateLocation();
								return true;
						} else {
							// Replace the element with a new parallel group holding
							// the element and the new element in separate branches
							ElementGroup newParallel = new ElementGroup(false);
							// The new parallel group is appended, so the original component moves
							// to the end of its serial branch.
							containerOfPoint.removeElement(containPoint);
							ElementGroup newSerial = new ElementGroup(true);
							newSerial.addElement(containPoint);
							newParallel.addElement(newSerial);
							newParallel.addElement(newECont);
							containerOfPoint.addElement(newParallel);
						
							
							// Recalculate x and y position since it changed with
							// parallel dropped
							this.elements.updateLocation();
							return true;
						}
					}
				}
			}
		}
		// False for null, for a point on no element, or for a target that is neither a serial
		// group nor a component inside a serial group.
		return false;
	}

	/**
	 * Removes e from Circuit
	 * @param e the element to remove from the circuit
	 */
	public void removeElement(Element e) {

		if (e != null) {
			if (e instanceof Battery) {
				// The battery is never put in a group by addElement, so usually only this field
				// changes.
				this.battery = null;
			}
			ElementGroup cont = (ElementGroup) e.getContainer();
			if (cont != null) {
				// As element is being removed, need to update container
				// information for the properties
				cont.removeElement(e);
				// Empty groups are removed first, so a parallel group that lost a branch has size
				// 1 when destroyParallel collapses it. Working states and layout are then
				// recomputed for the new shape.
				this.elements.checkNotEmpty();
				this.elements.destroyParallel();
				this.elements.updateWorking();
				this.elements.updateLocation();
			}
		}
	}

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

	/**
	 * Draws the circuit wires, leaving a gap for the battery
	 * if there is one, and its elements
	 */
	public void draw(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);
		g2.setStroke(new BasicStroke(3));
		g2.drawLine(this.getX() - this.getWidth()/2, this.getY() - this.getHeight()/2, this.getX() - this.getWidth()/2,
				this.getY() + this.getHeight()/2);

		g2.drawLine(this.getX() + this.getWidth()/2, this.getY() - this.getHeight()/2, this.getX() + this.getWidth()/2,
		this.getY() + this.getHeight()/2);
		
		if (this.battery == null)
			g2.drawLine(this.getX() - this.getWidth()/2, this.getY() + this.getHeight()/2, this.getX() + this.getWidth()/2,
					this.getY() + this.getHeight()/2);

		else {

			// The gap equals the battery width centred on x, matching where addElement puts the
			// battery.
			g2.drawLine(this.getX() - this.getWidth()/2, this.getY() + this.getHeight()/2, this.getX() - this.battery.getWidth()/2,
					this.getY() + this.getHeight()/2);

			g2.drawLine(this.getX() + this.battery.getWidth()/2, this.getY() + this.getHeight()/2, this.getX() + this.getWidth()/2,
					this.getY() + this.getHeight()/2);
		}

		this.elements.draw(g);

	}

	/**
	 * Simple containment test
	 * @param x x location for containment test
	 * @param y y location for containment test
	 * @return 1 if the point is on an element, 2 if the point is within the circuit's area, -1 otherwise
	 */
	
	public int containsPoint(int x, int y) {

		// The point is shifted 30 right and 30 down before testing elements.
		if (this.elements.size() >= 0)

			if (this.elements.contains(x+this.DRAGGABLE_ERROR, y + this.DRAGGABLE_ERROR) != null)

				return 1;
		
		// There is no lower y bound. Any point above the bottom wire within the horizontal span
		// counts: x from 233 to 1173 and y up to 563 with the defaults.
		if (x >= this.getX()-this.getWidth()/2
				&& x <= this.getX()+this.getWidth()/2
				&& y <= this.getY()+this.getHeight()/2)

			return 2;

		return -1;

		}

   }
