package model;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * Represents a set of one or more object that are either in serial or parallel
 * Acts as a single object but is a container of multiple
 */
public class ElementGroup extends Element {

	/**
	 * This is half an element's 60 width. Serial wires stop this far from an element's centre, and
	 * parallel rails sit this far inside the group's edges.
	 */
	final int PARALLEL_EXTRA = 30;

	private ArrayList<Element> elements;
	private boolean isSerial;

	/**
	 * Creates an empty ElementGroup, either serial or parallel
	 * isSerial Whether or not the group is in serial
	 */
	public ElementGroup(boolean isSerial) {
		super();
		this.elements = new ArrayList<Element>();
		this.isSerial = isSerial;
		this.setHeight(60);
		this.setWidth(60);
	}

	/**
	 * Adds an element into the group, is a container so updates its container
	 * values e The element to add
	 */
	public void addElement(Element e) {
		if (e != null) {
			this.elements.add(e);
			// Only the new container is recorded. The element is not removed from an earlier group
			// here, so callers remove it first.
			e.setContainer(this);
			this.updateResistance();
			this.updateLocation();
		}
	}

	/**
	 * Removes an item from the group by comparing references
	 * e The element to remove
	 * @return If the object was successfully removed
	 */
	public boolean removeElement(Element e) {
		if (e != null) {
			for (int i = 0; i < this.elements.size(); i++) {
				// Matches by reference, not equals, and removes only the first occurrence.
				if (this.elements.get(i) == e) {
					this.elements.remove(i);
					e.setContainer(null);
					this.updateResistance();
					this.updateLocation();
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * 
	 * @return Whether or not the group is in serial or parallel
	 */
	public boolean getIsSerial() {
		return this.isSerial;
	}

	/**
	 * Changes whether or not the group is in serial or parallel
	 * isSerial Whether or not the group is in serial or parallel (true/false)
	 */
	public void setIsSerial(boolean isSerial) {
		this.isSerial = isSerial;
	}

	/**
	 * Changes the group's resistance based on the my individual resistances,
	 * whether they are serial, and if they're working Cant actually change
	 * resistance because it's not a single object
	 */
	public void setResistance(double resistance) {
		// The argument is ignored; the value is always recomputed from the elements.
		this.updateResistance();
	}

	private void updateResistance() {
		double totalResistance = 0.0;

		if (this.isSerial) {
			for (Element e : this.elements) {
				// Nested groups are recomputed first, so one call on the root refreshes the whole
				// tree bottom-up. Non-working elements add nothing.
				if (e instanceof ElementGroup)
					e.setResistance(0);
				if (e.getWorking()) {
					totalResistance += e.getResistance();

				}
			}

		} else {
			for (Element e : this.elements) {
				if (e instanceof ElementGroup)
					e.setResistance(0);
				double eResist = e.getResistance();
				// Zero-resistance branches are skipped. Example: 10 and 20 ohms give 1 / (0.1 +
				// 0.05) = 6.67.
				if (eResist != 0 && e.getWorking())
					totalResistance += 1 / eResist;
			}

			// With no counted branch this is 1 / 0.0, which gives Infinity in double arithmetic,
			// not an exception.
			totalResistance = 1 / totalResistance;

		}
		super.setResistance(totalResistance);
	}

	/**
	 * Recursively checks for a serial branch that holds only an ammeter
	 */
	public boolean containsFaultyAmmeter() {
		// A serial branch holding only an ammeter is faulty. A parallel group checks only its
		// direct child groups.
		if (this.isSerial && this.elements.size() == 1 && this.elements.get(0) instanceof Ammeter)
			return true;

		if (!this.isSerial) {
			for(Element e : this.elements) {
				if(e instanceof ElementGroup && ((ElementGroup)e).containsFaultyAmmeter()){
					return true;
				}
			}
			return false;
		}
		return false;
	}

	private boolean containsFaultyVoltmeter() {

		// A voltmeter alone in its serial group is fine; sharing the group with any other element
		// marks the group faulty.
		if (this.isSerial && this.size() > 1) {
			for(Element e : this.elements) {
				if(e instanceof Voltmeter) {
					return true;

				}
			}

		}
		return false;
	}

	/**
	 * 
	 * Cycles through container to check if group is working
	 */
	public void updateWorking() {
		// Every descendant is reset to working first, and then the children are re-evaluated. A
		// faulty group finally marks all its own descendants not working, overriding the
		// children's results.
		this.setWorking(true);
		for (Element e : this.elements) {
				if (e instanceof ElementGroup){
					((ElementGroup) e).updateWorking();
			}
		}
		if ((this.isSerial && this.containsFaultyVoltmeter()) || (!this.isSerial && this.containsFaultyAmmeter()))
			this.setWorking(false);

	}

	/**
	 * Updates the working state of the container's items
	 * working Sets the working state of the container
	 */
	public void setWorking(boolean working) {
		// A group keeps no flag of its own; the state lives in its leaves, and getWorking is true
		// for an empty group.
		for (Element e : this.elements) {
			e.setWorking(working);
		}
	}

	/**
	 * Checks if the element and its sub elements are in working state
	 * @return If the element is broken or not
	 */
	public boolean getWorking() {
		for (Element e : this.elements) {
			if(!e.getWorking()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Changes the state of state of the container and its sub-elements, for use
	 * when circuit changes state isOn The isOn state to set to
	 */
	public void setOn(boolean isOn) {	
		super.setOn(isOn);
		for (Element e : this.elements) {
			e.setOn(isOn);
		}
	}

	/**
	 * Changes the current that the group gets and recalculates the currents
	 * of its elements current The new current value
	 */
	public void setCurrent(double current) {	
		
		// This must come first, because ammeters in this group copy the group's current.
		super.setCurrent(current);
		this.updateCurrent(current);
		
	}

	private void updateCurrent(double current) {
		// Expects voltages to be set already, as tryCircuit does. Voltmeters get no current here.
		for (Element e : this.elements) {
			
			//Bulbs and nested groups get current from their own voltage and resistance
			if(e instanceof Bulb || e instanceof ElementGroup){
				//Avoids division by zero
				if(e.getResistance()!=0)
					e.setCurrent(e.getVoltage()/e.getResistance());
				
				}
			
			else if(e instanceof Ammeter && e.getContainer()!=null){
				e.setCurrent(e.getContainer().getCurrent());

			}
			
		}
		
	}

	/**
	 * Splits the voltage between the elements by their resistances if in
	 * serial, otherwise gives every element the whole voltage
	 * voltage A new total voltage
	 */
	public void setVoltage(double voltage) {
		// This is read before the voltage is stored. In serial each element gets a share by
		// resistance: 12 V over 4 and 8 ohms gives 4 V and 8 V. With zero total resistance, or in
		// parallel, each element gets the full voltage.
		double totalResistance = this.getResistance();

		super.setVoltage(voltage);
		if (this.isSerial && totalResistance != 0) {

			for (Element e : this.elements) {
				e.setVoltage(
						(voltage / totalResistance) * e.getResistance());

			}
		} else
			for (Element e : this.elements) {
				e.setVoltage(voltage);

			}

	}

	/**
	 * Checks if container's elements or it contain a clicked point x The x
	 * position of the point y The y position of the point return The element
	 * containing the point, this serial group, or null if not in container
	 */
	public Element contains(int x, int y) {
		Element temp;
		// Children are tested first so the innermost element wins; only serial groups return
		// themselves.
		for (Element e : this.elements) {
			temp = e.contains(x, y);
			if (temp != null)
				return temp;
		}

		if (this.isSerial && x <= this.getX() + (this.getWidth()/2) && x >= this.getX() - (this.getWidth()/2)
				&& y <= this.getY() + (this.getHeight()/2) && y >= this.getY() - (this.getHeight()/2))
			return this;
		

		return null;

	}

	public int size() {
		return this.elements.size();
	}

	@Override
	public String toString() {
		return this.elements.toString() + this.isSerial;
	}

	/**
	 * Removes parallel groups that are left with a single branch,
	 * moving that branch's elements into the enclosing group
	 */

	public void destroyParallel() {
		// The loop runs backwards because a collapsing child removes itself from this list and
		// appends its elements at the end; neither change shifts an unvisited index.
		for (int i = this.elements.size() - 1; i >= 0; i--) {
			if (this.elements.get(i) instanceof ElementGroup) {

				((ElementGroup) this.elements.get(i)).destroyParallel();

			}

		}

		// Assumes a container exists and the sole branch is an ElementGroup. Its elements go to
		// the end of the container, not into the removed group's place.
		if (!this.isSerial && this.size() == 1) {
			ElementGroup cont = (ElementGroup) this.getContainer();
			cont.removeElement(this);

			ArrayList<Element> newElements = ((ElementGroup) this.elements.get(0)).returnElements();
			while (newElements.size() > 0) {
				cont.addElement(newElements.remove(0));
			}

		}

	}

	/**
	 * Removes all the lower level containers if they have no elements
	 */

	public void checkNotEmpty() {
		for (int i = 0; i < this.elements.size(); i++) {
			if (this.elements.get(i) instanceof ElementGroup) {
				((ElementGroup) this.elements.get(i)).checkNotEmpty();
				if (((ElementGroup) this.elements.get(i)).size() == 0){
					this.removeElement(this.elements.get(i));
						}
			}

		}
	}

	/**
	 * Draws the wires of the group and its nested groups
	 */
	public void draw(Graphics g) {
		int interval = 0;

		if (elements.size() == 0) {
			g.setColor(Color.BLACK);
			
			g.drawLine(this.getX() - this.getWidth()/2, this.getY(), this.getX() + this.getWidth()/2, this.getY());
			g.setColor(Color.black);
		} else if (this.isSerial) {
			// The width is cut into two intervals per element, and element i is centred between
			// intervals 2i and 2i+1. Example: width 940 and 2 elements give interval 235. Nested
			// groups draw their own wires.
			interval = this.getWidth() / (this.size() * 2);
			for (int i = 0; i < this.size() * 2; i++) {
				if (!(this.elements.get(i / 2) instanceof ElementGroup)) {
					if (i % 2 == 0) {

						g.drawLine(this.getX() - this.getWidth()/2 + i * interval, this.getY(),
								this.getX() - this.getWidth()/2 + ((i + 1) * interval) - PARALLEL_EXTRA, this.getY());
	
					} else {
						g.drawLine(this.getX() - this.getWidth()/2 + (i * interval) + PARALLEL_EXTRA, this.getY(),
								this.getX() - this.getWidth()/2 + ((i + 1) * interval), this.getY());
				
					}
				}
			}
		} else {

			// Rails run between the first and last branch centres, with stubs out to the group's
			// edges.
			if (this.size() > 1) {
				g.drawLine(this.getX() - this.getWidth()/2 + PARALLEL_EXTRA, (this.elements.get(0)).getY(),
						this.getX() - this.getWidth()/2 + PARALLEL_EXTRA, (this.elements.get(this.size() - 1)).getY());
				g.drawLine(this.getX() + this.getWidth()/2 - PARALLEL_EXTRA, (this.elements.get(0)).getY(),
						this.getX() + this.getWidth()/2 - PARALLEL_EXTRA, (this.elements.get(this.size() - 1)).getY());
			}
			g.drawLine(this.getX() - this.getWidth()/2, this.getY(), this.getX() - this.getWidth()/2 + PARALLEL_EXTRA, this.getY());
			g.drawLine(this.getX() + this.getWidth()/2, this.getY(), this.getX() + this.getWidth()/2 - PARALLEL_EXTRA, this.getY());
		}

		for (int i = 0; i < this.elements.size(); i++) {
			if (this.elements.get(i) instanceof ElementGroup)
				this.elements.get(i).draw(g);

		}

	}

	/**
	 * Updates the position of the elements based on if it's the list of
	 * elements and how it is in serial of parallel its position and recursively
	 * call for nested containers
	 */
	public void updateLocation() {
		int height;
		
		if (!this.isSerial) {
			height = 0;
			// Heights are read before the children are re-laid out, so a child's new height only
			// shows up on the next call.
			for (int i = 0; i < this.elements.size(); i++)
				height += this.elements.get(i).getHeight();

			this.setHeight(height);

			for (int i = 0; i < this.elements.size(); i++) {
				if(this.elements.get(i) instanceof ElementGroup)
						this.elements.get(i).setWidth(this.getWidth()-60);

				this.elements.get(i).setX(this.getX());
				// Branches are stacked evenly: two 60-high branches give height 120 and centres at
				// y - 30 and y + 30.
				this.elements.get(i).setY((this.getY() - this.getHeight()/2 )+ (2 * i + 1) * (this.getHeight() / (2 * this.elements.size())));

				if (this.elements.get(i) instanceof ElementGroup)
					((ElementGroup) this.elements.get(i)).updateLocation();

			}
		} else {
			height = 60;
			for (int i = 0; i < this.elements.size(); i++) {
				if(height < this.elements.get(i).getHeight())
						height = this.elements.get(i).getHeight();
				
				}

			this.setHeight(height);

			for (int i = 0; i < this.elements.size(); i++) {
				if (this.elements.get(i) instanceof ElementGroup)
					this.elements.get(i).setWidth(this.getWidth() / this.elements.size());

				this.elements.get(i).setY(this.getY());
				// Example: width 940 and 2 elements give centres at x - 235 and x + 235.
				this.elements.get(i).setX((this.getX() -this.getWidth()/2) + (2 * i + 1) * (this.getWidth() / (2 * this.elements.size())));
				if (this.elements.get(i) instanceof ElementGroup)
					((ElementGroup) this.elements.get(i)).updateLocation();

			}
		}

	}

	/**
	 * 
	 * @return The elements, for use when a single container with no items is to
	 *         be destroyed
	 */

	protected ArrayList<Element> returnElements() {
		// Returns the live list, not a copy.
		return this.elements;
	}

}
