package model;

/**
 * Interface that represents the methods that any object per clicking would use
 */
public interface Selectable {

	/**
	 * Whether or not the item is selected
	 * @return true or false
	 */
	public boolean getSelected();
	
	/**
	 * Changes the selection state of the object
	 * @param s new selection state (true/false);
	 */
	public void setSelected(boolean s);
}
